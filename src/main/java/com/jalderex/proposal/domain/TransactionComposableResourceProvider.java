package com.jalderex.proposal.domain;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.jalderex.proposal.model.OutlineValidatorConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lets a host supply the composables used by proposal screens; each method takes the Compose
 * composer and change flags as its final parameters.
 */
public interface TransactionComposableResourceProvider {

    void GetOutlineValidatorTextField(OutlineValidatorConfig data, Composer composer, int changed);

    void GetPrimaryButton(
            Modifier modifier,
            String text,
            boolean enable,
            Function0<Unit> function0,
            Composer composer,
            int changed
    );

    void GetSecondaryButton(
            Modifier modifier,
            String text,
            boolean enable,
            Function0<Unit> function0,
            Composer composer,
            int changed
    );
}
