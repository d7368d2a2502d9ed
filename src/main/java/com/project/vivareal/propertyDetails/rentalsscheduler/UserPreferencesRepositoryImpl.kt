package com.project.vivareal.propertyDetails.rentalsscheduler

import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.jalderex.rentalsscheduler.models.UserInfo
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.controllers.UserController

class UserPreferencesRepositoryImpl(
    private val systemPreferences: SystemPreferences,
    private val userController: UserController
) : UserPreferencesRepository {

    override fun getUserInfo(): UserInfo {
        // Phone, CPF and email come from the stored lead, while the terms flag comes from a separate
        // preference.
        val lead = systemPreferences.loadLead()

        return UserInfo(
            phoneNumber = lead.phoneNumber.orEmpty(),
            cpf = lead.cpf.orEmpty(),
            email = lead.email.orEmpty(),
            isAcceptTerms = systemPreferences.userHasAlreadyConsentedToPrivacyTerms(),
        )
    }

    override fun isLogged(): Boolean {
        return userController.isUserLogged()
    }

    override fun saveUserInfo(user: UserInfo) {
        // Only phone and CPF are written; email and the terms flag in the passed UserInfo are not saved
        // here.
        systemPreferences.updateUserInfo(user.phoneNumber, user.cpf)
    }

}
