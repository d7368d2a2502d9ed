/*
 * Signs in with a Google id token and the account's e-mail, both passed as given to
 * AccountRepository.loginGoogle.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class LoginGoogleInteractor(private val accountRepository: AccountRepository) {
    fun execute(idToken: String, email: String): Observable<SessionResponse> =
        accountRepository.loginGoogle(idToken, email)
}
