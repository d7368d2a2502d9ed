/*
 * Wraps AccountRepository.checkFacebook, passing the access token through and returning its
 * Observable unchanged.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class CheckFacebookInteractor(private val accountRepository: AccountRepository) {
    fun execute(accessToken: String): Observable<Unit> = accountRepository.checkFacebook(accessToken)
}
