/*
 * Declares a suspending POST that deletes the account described by the JSON body. It returns
 * nothing and throws on an error status.
 */
package com.jalderex.core.data.datasource.cloud.deleteaccount

import com.jalderex.core.domain.entity.deleteaccount.DeleteAccountBody
import retrofit2.http.Body
import retrofit2.http.POST

interface DeleteAccountCloudRepository {

    @POST("/v1/accounts/delete")
    suspend fun deleteAccount(@Body body: DeleteAccountBody)
}
