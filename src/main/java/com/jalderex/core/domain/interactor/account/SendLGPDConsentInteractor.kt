/*
 * Delegates to AccountRepository.sendLGPDConsent with no arguments and returns its Observable
 * unchanged.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

/**
 * Records on the account that the user accepted the privacy terms.
 */
class SendLGPDConsentInteractor(private val accountRepository: AccountRepository) {
    fun execute(): Observable<Unit> = accountRepository.sendLGPDConsent()
}
