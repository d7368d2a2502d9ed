package com.project.vivareal.di

import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.project.vivareal.core.controllers.UserController
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The signed-in user and the account interactors.
 */
class AccountModuleImpl {

    fun module(): Module = module {
        single { UserController(get()) }
        factory { LoadProfileInteractor(get()) }
    }
}
