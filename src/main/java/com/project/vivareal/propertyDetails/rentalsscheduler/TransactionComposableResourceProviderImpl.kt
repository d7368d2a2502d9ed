/*
 * Builds the Compose widgets for a transaction form: an outlined text field whose validation,
 * input mask and keyboard depend on the requested ValidatorType, plus primary and secondary
 * buttons themed with the app's Material colors. GetOutlineValidatorTextField picks a validator,
 * transformation and keyboard type per type and passes them to configOutlineTextField. That method
 * attaches the config's error listener to the validator and packs the three pieces into
 * OutlineTextFieldParams. The params, together with the rest of the caller's config, then go to
 * ValidatorOutlineTextField. The class keeps no state of its own.
 */
package com.project.vivareal.propertyDetails.rentalsscheduler

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.proposal.model.OutlineValidatorConfig
import com.jalderex.proposal.model.ValidatorType
import com.brimeria.zap.views.base.ui.PrimaryButton
import com.brimeria.zap.views.base.ui.SecondaryButton
import com.brimeria.zap.views.validatortextfield.ValidatorOutlineTextField
import com.brimeria.zap.views.validatortextfield.transformation.CPFTransformation
import com.brimeria.zap.views.validatortextfield.transformation.PhoneNumberTransformation
import com.brimeria.zap.views.validatortextfield.validator.CPFValidator
import com.brimeria.zap.views.validatortextfield.validator.EmptyValidator
import com.brimeria.zap.views.validatortextfield.validator.PhoneNumberValidator
import com.brimeria.zap.views.validatortextfield.validator.Validator
import com.brimeria.zap.views.validatortextfield.validator.ValidatorConfig
import com.project.vivareal.commons.ui.theme.Colors

class TransactionComposableResourceProviderImpl: TransactionComposableResourceProvider {

    /**
     * With the defaults, a field gets no visual transformation and a plain text keyboard; only the
     * CPF and phone branches override both.
     */
    private fun configOutlineTextField(
        config: OutlineValidatorConfig,
        validator: Validator,
        transformation: VisualTransformation = VisualTransformation.None,
        keyboardType: KeyboardType = KeyboardType.Text
    ): OutlineTextFieldParams {
        // This replaces the validator's error listener, so each validator instance should be
        // built fresh per field, as every branch below does.
        validator.apply {
            // The lambda looks up config.errorListener when the validator reports an error, not
            // when the listener is set.
            setErrorListener { config.errorListener.invoke() }
        }
        val keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType
        )
        return OutlineTextFieldParams(
            validator,
            transformation,
            keyboardOptions
        )
    }

    @Composable
    override fun GetOutlineValidatorTextField(outlineValidatorConfig: OutlineValidatorConfig) {
        // Because this when is used as an expression, Kotlin requires it to cover every
        // ValidatorType. A new enum value will not compile until it gets a branch here. Validators
        // and transformations are built in the composable body without remember, so each
        // recomposition creates new instances.
        val outlineTextFieldParams = when(outlineValidatorConfig.validatorType){
            // For example, a CPF config yields CPFValidator with the config's messageError,
            // CPFTransformation for display masking and a numeric keyboard.
            ValidatorType.CPF -> {
                configOutlineTextField(
                    outlineValidatorConfig,
                    CPFValidator(messageError = outlineValidatorConfig.messageError),
                    transformation = CPFTransformation(),
                    keyboardType = KeyboardType.Number
                )
            }
            ValidatorType.PHONE_NUMBER -> {
                configOutlineTextField(
                    outlineValidatorConfig,
                    PhoneNumberValidator(outlineValidatorConfig.messageError),
                    transformation = PhoneNumberTransformation(),
                    keyboardType = KeyboardType.Number
                )
            }
            ValidatorType.EMPTY -> {
                configOutlineTextField(
                    outlineValidatorConfig,
                    EmptyValidator(outlineValidatorConfig.messageError)
                )
            }
            // NONE is configured exactly like EMPTY, so such a field still gets an EmptyValidator
            // with the config's message.
            ValidatorType.NONE -> {
                configOutlineTextField(
                    outlineValidatorConfig,
                    EmptyValidator(outlineValidatorConfig.messageError)
                )
            }
        }

        // The validators list always holds exactly the one validator chosen above, read through
        // the params property named validationError. Focus events are forwarded unchanged to the
        // config's onFocusEvent.
        ValidatorOutlineTextField(
            config = ValidatorConfig(
                modifier = outlineValidatorConfig.modifier,
                validators = listOf(outlineTextFieldParams.validationError),
                text = outlineValidatorConfig.text,
                label = outlineValidatorConfig.label,
                visualTransformation = outlineTextFieldParams.visualTransformation,
                keyboardOptions = outlineTextFieldParams.keyboardOptions,
                maxLength = outlineValidatorConfig.maxLength,
                shouldValidate = outlineValidatorConfig.shouldValidate,
                isFieldValid = outlineValidatorConfig.isFieldValid,
                onFocusEvent = {
                    outlineValidatorConfig.onFocusEvent(it)
                }
            )
        )
    }

    @Composable
    override fun GetPrimaryButton(modifier: Modifier, text: String, isLoading: Boolean, onClick: () -> Unit) {
        // Wrapping the button in MaterialTheme makes it use Colors.materialColors() instead of any
        // surrounding theme.
        MaterialTheme(colors = Colors.materialColors()) {
            PrimaryButton(modifier = modifier, text = text, isLoading = isLoading, onClick = onClick)
        }
    }

    @Composable
    override fun GetSecondaryButton(modifier: Modifier, text: String, isLoading: Boolean, onClick: () -> Unit) {
        // The secondary button is themed the same way as the primary one, so both buttons draw
        // from the same color set.
        MaterialTheme(colors = Colors.materialColors()) {
            SecondaryButton(modifier = modifier, text = text, isLoading = isLoading, onClick = onClick)
        }
    }

}
