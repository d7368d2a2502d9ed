/*
 * Creates an account by passing the UserRequest unchanged to AccountRepository.signUp; the
 * Observable emits Unit, not a session.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class SignUpInteractor(private val accountRepository: AccountRepository) {
    fun execute(userRequest: UserRequest): Observable<Unit> = accountRepository.signUp(userRequest)
}
