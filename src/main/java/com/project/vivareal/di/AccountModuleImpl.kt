/*
 * Builds a Koin module; every call to module() makes a new Module, which does nothing until it is
 * loaded into Koin. Each get() is resolved by parameter type when the object is first requested,
 * so every constructor argument here must be bound in some loaded module, or that request fails at
 * that moment rather than at start-up.
 */
package com.project.vivareal.di

import com.jalderex.core.domain.interactor.account.CheckFacebookInteractor
import com.jalderex.core.domain.interactor.account.ConfirmFacebookEmailInteractor
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.jalderex.core.domain.interactor.account.LoginFacebookInteractor
import com.jalderex.core.domain.interactor.account.LoginGoogleInteractor
import com.jalderex.core.domain.interactor.account.LoginInteractor
import com.jalderex.core.domain.interactor.account.LogoutInteractor
import com.jalderex.core.domain.interactor.account.SignUpInteractor
import com.jalderex.core.domain.interactor.common.ValidatePasswordInteractor
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.AccountViewModel
import com.project.vivareal.changePassword.ChangePasswordViewModel
import com.project.vivareal.core.net.services.AccountService
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.login.LoginViewModel
import com.project.vivareal.newAccount.NewAccountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The signed-in user, the account interactors and API and the account screens' view models.
 */
class AccountModuleImpl {

    fun module(): Module = module {
        // single, so every injection gets the same UserController, unlike the interactors below,
        // which as factories are built anew on each request.
        single { UserController(get()) }
        factory { LoadProfileInteractor(get()) }
        factory { LoginInteractor(get()) }
        factory { LoginFacebookInteractor(get()) }
        factory { LoginGoogleInteractor(get()) }
        factory { CheckFacebookInteractor(get()) }
        factory { ConfirmFacebookEmailInteractor(get()) }

        // Bound through viewModel, so the instance is kept in its owner's ViewModelStore and
        // survives configuration changes; LoginViewModel takes no constructor arguments.
        viewModel { LoginViewModel() }

        factory { LogoutInteractor(get()) }
        factory { SignUpInteractor(get()) }
        factory { ValidatePasswordInteractor() }
        // A new AccountService proxy on each request, made from the account rest adapter of the
        // application instance, which must exist before this binding is first resolved.
        factory { VivaApplication.getInstance().accountApiRestAdapter.create(AccountService::class.java) }
        // The three get() calls are each resolved by the type of the matching AccountViewModel
        // constructor parameter.
        viewModel { AccountViewModel(get(), get(), get()) }
        viewModel { NewAccountViewModel(get(), get()) }
        viewModel { ChangePasswordViewModel(get()) }
    }
}
