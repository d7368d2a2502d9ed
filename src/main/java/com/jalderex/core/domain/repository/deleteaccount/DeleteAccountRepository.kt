/*
 * A single suspending call with no result, so success simply means it returns normally.
 */
package com.jalderex.core.domain.repository.deleteaccount

import com.jalderex.core.domain.entity.deleteaccount.DeleteAccountBody

/**
 * Removes the signed-in user's account on the API.
 */
interface DeleteAccountRepository {
    suspend fun deleteAccount(body: DeleteAccountBody)
}
