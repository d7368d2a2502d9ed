/*
 * Ends the session through AccountRepository.logout and returns its Completable unchanged.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Completable

class LogoutInteractor(private val accountRepository: AccountRepository) {
    fun execute(): Completable = accountRepository.logout()
}
