/*
 * Loads the user's profile through AccountRepository; forceRefresh defaults to false and is passed
 * to loadProfile unchanged.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.UserResponse
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class LoadProfileInteractor(private val accountRepository: AccountRepository) {
    fun execute(forceRefresh: Boolean = false): Observable<UserResponse> = accountRepository.loadProfile(forceRefresh)
}
