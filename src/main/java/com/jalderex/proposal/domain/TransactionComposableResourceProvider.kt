/*
 * Proposal screens call these slots instead of concrete widgets, so the host decides how the
 * validated field and both buttons look.
 */
package com.jalderex.proposal.domain

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jalderex.proposal.model.OutlineValidatorConfig

/**
 * Lets a host supply the composables used by proposal screens.
 */
interface TransactionComposableResourceProvider {

    @Composable
    fun GetOutlineValidatorTextField(outlineValidatorConfig: OutlineValidatorConfig)

    @Composable
    fun GetPrimaryButton(
        modifier: Modifier,
        text: String,
        isLoading: Boolean,
        onClick: () -> Unit
    )

    /**
     * Takes the same parameters as the primary button, so a caller can swap the two by changing
     * only the name.
     */
    @Composable
    fun GetSecondaryButton(
        modifier: Modifier,
        text: String,
        isLoading: Boolean,
        onClick: () -> Unit
    )
}
