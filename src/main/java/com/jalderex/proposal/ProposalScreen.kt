/*
 * Draws the whole proposal flow from the view model's ProposalState, read with collectAsState so
 * that each new state recomposes the column. The tenant form keeps its text in remembered
 * MutableStates seeded from viewModel.tenantInfo, and shares some of them with the validation
 * status. It copies them back through saveFormData only when the user customizes or sends. The
 * host's resource provider draws the validated fields, which report validity into the status
 * through a Boolean adapter over its nullable states.
 */
package com.jalderex.proposal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalderex.R
import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.proposal.model.HouseHold
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.OfferProposal
import com.jalderex.proposal.model.OutlineValidatorConfig
import com.jalderex.proposal.model.ProposalInfo
import com.jalderex.proposal.model.ProposalState
import com.jalderex.proposal.model.TenantInfoData
import com.jalderex.proposal.model.TenantInfoFormStatus
import com.jalderex.proposal.model.TenantInfoRemember
import com.jalderex.proposal.model.ValidatorType

/**
 * The proposal flow for one listing, drawn by state: the tenant form, the listing changes asked
 * for, the proposal sent (with follow) or the failure; onClose runs once the flow is finished.
 */
@Composable
fun ProposalScreen(
    viewModel: ProposalViewModel,
    listingDetail: ListingDetail,
    resourceProvider: TransactionComposableResourceProvider,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.padding(16.dp)) {
        // Close asks the view model instead of calling onClose directly; onClose runs only once
        // the state becomes FinishProposal.
        IconButton(onClick = { viewModel.finishProposal() }, content = closeButton)
        // Edit and FinishCustomizeProposal share one branch, so the form stays composed when
        // moving between those two states.
        when (val state = viewModel.proposalState.collectAsState().value) {
            is ProposalState.Loading -> CircularProgressIndicator()
            is ProposalState.Edit, is ProposalState.FinishCustomizeProposal ->
                TenantForm(viewModel, listingDetail, resourceProvider)
            is ProposalState.OpenCustomizedProposal -> {
                // Seeded once from the saved changes. Typing updates only this local state until
                // Done passes it to finishCustomizeProposal.
                val changes = remember { mutableStateOf(viewModel.modificationListing) }
                OutlinedTextField(
                    value = changes.value,
                    onValueChange = { changes.value = it },
                    label = { Text(stringResource(R.string.proposal_changes)) }
                )
                resourceProvider.GetPrimaryButton(Modifier.fillMaxWidth(), stringResource(R.string.proposal_done), false) {
                    viewModel.finishCustomizeProposal(changes.value)
                }
            }
            is ProposalState.SentProposalSuccess -> {
                Text(stringResource(R.string.proposal_sent))
                resourceProvider.GetPrimaryButton(Modifier.fillMaxWidth(), stringResource(R.string.proposal_follow), false) {
                    // Follows the negotiation id carried by this success state.
                    viewModel.followProposal(state.negotiationId, context)
                }
            }
            is ProposalState.OpenProposalDetail -> Text(stringResource(R.string.proposal_already_sent))
            is ProposalState.Error -> {
                Text(stringResource(R.string.proposal_error))
                resourceProvider.GetPrimaryButton(Modifier.fillMaxWidth(), stringResource(R.string.scheduler_retry), false) {
                    viewModel.finishCustomizeProposal(viewModel.modificationListing)
                }
            }
            is ProposalState.FinishProposal -> LaunchedEffect(Unit) { onClose() }
        }
    }
}

/**
 * Tenant details form. Its field states are remembered only while it stays composed, so they
 * survive recomposition but are seeded again from tenantInfo whenever the form returns after
 * another state.
 */
@Composable
private fun TenantForm(
    viewModel: ProposalViewModel,
    listingDetail: ListingDetail,
    resourceProvider: TransactionComposableResourceProvider,
) {
    val tenant = viewModel.tenantInfo
    val form = remember {
        TenantInfoRemember(
            mutableStateOf(tenant.name), mutableStateOf(tenant.phoneNumber), mutableStateOf(tenant.document),
            mutableStateOf(tenant.moreInfo), mutableStateOf(tenant.moreInfoPet), mutableStateOf(tenant.hasPet),
            mutableStateOf(tenant.liveWith), mutableStateOf(tenant.numberPeopleLiveWith)
        )
    }
    // liveWith, numberPeopleLiveWith, moreInfoPet and hasPet are the very MutableState objects
    // held in form, so the status sees edits to them as they happen. The remaining states start
    // null or false.
    val status = remember {
        TenantInfoFormStatus(
            mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), form.liveWith,
            form.numberPeopleLiveWith, form.moreInfoPet, form.hasPet, mutableStateOf(false)
        )
    }
    // A lambda rather than a value, so each click snapshots the fields as they are at that moment.
    val data = {
        TenantInfoData(
            name = form.name.value, phoneNumber = form.phoneNumber.value, document = form.document.value,
            liveWith = form.liveWith.value, hasPet = form.hasPet.value, moreInfoPet = form.moreInfoPet.value,
            moreInfo = form.moreInfo.value, numberPeopleLiveWith = form.numberPeopleLiveWith.value
        )
    }

    // These max lengths go to the host's validating field: 80 characters for the name and 11 each
    // for document and phone.
    ValidatedField(resourceProvider, ValidatorType.EMPTY, form.name, R.string.proposal_name, R.string.proposal_name_error, 80, status, status.isNameValid)
    ValidatedField(resourceProvider, ValidatorType.CPF, form.document, R.string.rentals_scheduler_cpf, R.string.rentals_scheduler_cpf_error, 11, status, status.isDocumentValid)
    ValidatedField(resourceProvider, ValidatorType.PHONE_NUMBER, form.phoneNumber, R.string.rentals_scheduler_phone, R.string.rentals_scheduler_phone_error, 11, status, status.isPhoneNumberValid)
    // Options appear in HouseHold declaration order, and clicking a row stores that option's value
    // string in liveWith.
    HouseHold.values().forEach { houseHold ->
        val selected = form.liveWith.value == houseHold.value
        Row(modifier = Modifier.selectable(selected) { form.liveWith.value = houseHold.value }) {
            // onClick is null, so the whole row takes the click through selectable, not the radio
            // button alone.
            RadioButton(selected = selected, onClick = null)
            Text(stringResource(houseHold.label))
        }
    }
    // Both an empty liveWith and ALONE hide the count. A hidden count keeps its text in form and
    // still goes into data().
    if (form.liveWith.value.isNotEmpty() && form.liveWith.value != HouseHold.ALONE.value) {
        OutlinedTextField(
            value = form.numberPeopleLiveWith.value,
            onValueChange = { form.numberPeopleLiveWith.value = it.filter(Char::isDigit) },
            label = { Text(stringResource(R.string.proposal_people)) }
        )
    }
    Row {
        Checkbox(checked = form.hasPet.value, onCheckedChange = { form.hasPet.value = it })
        Text(stringResource(R.string.proposal_pet))
    }
    // Like the count, the pet notes keep their text while hidden and go into data() either way.
    if (form.hasPet.value) {
        OutlinedTextField(value = form.moreInfoPet.value, onValueChange = { form.moreInfoPet.value = it },
            label = { Text(stringResource(R.string.proposal_pet_info)) })
    }
    OutlinedTextField(value = form.moreInfo.value, onValueChange = { form.moreInfo.value = it },
        label = { Text(stringResource(R.string.proposal_about)) })
    // Saving first matters because this form leaves composition while customizing and is reseeded
    // from viewModel.tenantInfo when it comes back.
    resourceProvider.GetSecondaryButton(Modifier.fillMaxWidth(), stringResource(R.string.proposal_customize), false) {
        viewModel.saveFormData(data())
        viewModel.openProposalCustomized()
    }
    // A send with a field that fails shows the fields' errors and sends nothing
    resourceProvider.GetPrimaryButton(Modifier.fillMaxWidth(), stringResource(R.string.proposal_send), false) {
        // The offered value is always the listing's asked price, and saveFormData runs before
        // viewModel.tenantInfo is read for the proposal.
        if (status.isFormValid()) {
            viewModel.saveFormData(data())
            viewModel.sendProposal(listingDetail, ProposalInfo(OfferProposal(listingDetail.price, viewModel.modificationListing), viewModel.tenantInfo))
        } else {
            // shouldValidate is the one state that every validated field shares, so this single
            // write reaches all of them.
            status.shouldValidate.value = true
        }
    }
}

/**
 * Wraps the host's validating field with this form's settings. The focus and error callbacks are
 * empty, so validity comes back only through valid.
 */
@Composable
private fun ValidatedField(
    resourceProvider: TransactionComposableResourceProvider,
    type: ValidatorType,
    text: MutableState<String>,
    label: Int,
    error: Int,
    maxLength: Int,
    status: TenantInfoFormStatus,
    valid: MutableState<Boolean?>,
) {
    resourceProvider.GetOutlineValidatorTextField(
        OutlineValidatorConfig(
            modifier = Modifier.fillMaxWidth(),
            validatorType = type,
            text = text,
            label = stringResource(label),
            messageError = stringResource(error),
            maxLength = maxLength,
            shouldValidate = status.shouldValidate,
            isFieldValid = remember { valid.checked() },
            onFocusEvent = {},
            errorListener = {},
        )
    )
}

/**
 * The field's validity as the form status keeps it: null until the field is first checked.
 */
private fun MutableState<Boolean?>.checked() = object : MutableState<Boolean> {
    // Null reads as false, so a field not yet checked reports invalid. Writes go straight to the
    // nullable state, which is never null again after one.
    override var value: Boolean
        get() = this@checked.value == true
        set(checked) {
            this@checked.value = checked
        }

    // Destructuring gives the value and a setter that writes through the same path; for example,
    // val (v, set) = state; set(true) stores true in the status.
    override fun component1() = value

    override fun component2(): (Boolean) -> Unit = { value = it }
}
