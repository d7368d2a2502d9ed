package com.project.vivareal.di

import com.jalderex.core.domain.interactor.account.CheckFacebookInteractor
import com.jalderex.core.domain.interactor.account.ConfirmFacebookEmailInteractor
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.jalderex.core.domain.interactor.account.LoginFacebookInteractor
import com.jalderex.core.domain.interactor.account.LoginGoogleInteractor
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.login.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The signed-in user, the account interactors and the login view model.
 */
class AccountModuleImpl {

    fun module(): Module = module {
        single { UserController(get()) }
        factory { LoadProfileInteractor(get()) }
        factory { LoginInteractor(get()) }
        factory { LoginFacebookInteractor(get()) }
        factory { LoginGoogleInteractor(get()) }
        factory { CheckFacebookInteractor(get()) }
        factory { ConfirmFacebookEmailInteractor(get()) }

        viewModel { LoginViewModel() }
    }
}
