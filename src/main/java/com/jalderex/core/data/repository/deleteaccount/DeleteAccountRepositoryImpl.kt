/*
 * Passes an account-deletion request body straight to the cloud source and returns its result.
 * Nothing is cached, mapped or caught along the way.
 */
package com.jalderex.core.data.repository.deleteaccount

import com.jalderex.core.data.datasource.cloud.deleteaccount.DeleteAccountCloudRepository
import com.jalderex.core.domain.entity.deleteaccount.DeleteAccountBody
import com.jalderex.core.domain.repository.deleteaccount.DeleteAccountRepository

class DeleteAccountRepositoryImpl(
    private val cloud: DeleteAccountCloudRepository
) : DeleteAccountRepository {

    override suspend fun deleteAccount(body: DeleteAccountBody) = cloud.deleteAccount(body)
}
