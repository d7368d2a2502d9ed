/*
 * Forwards an e-mail and an optional signed request to AccountRepository.confirmFacebookEmail and
 * returns its session Observable as it is.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class ConfirmFacebookEmailInteractor(private val accountRepository: AccountRepository) {
    fun execute(email: String, signedRequest: String?): Observable<SessionResponse> =
        accountRepository.confirmFacebookEmail(email, signedRequest)
}
