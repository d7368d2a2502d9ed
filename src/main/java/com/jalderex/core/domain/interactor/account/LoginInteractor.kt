/*
 * Signs in with e-mail and password through AccountRepository.login; no validation happens here,
 * and both values are passed as given.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class LoginInteractor(private val accountRepository: AccountRepository) {
    fun execute(email: String, password: String): Observable<SessionResponse> =
        accountRepository.login(email, password)
}
