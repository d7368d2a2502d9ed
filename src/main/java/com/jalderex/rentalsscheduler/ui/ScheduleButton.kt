/*
 * Shows a secondary schedule button whose label and spinner follow the card state of a
 * Koin-resolved view model, and opens the scheduler activity when schedule data arrives. The view
 * model's cardState flow drives a when block that sets the label, starts the first card-state
 * load, or builds an intent carrying scheduleInfo with the loaded id and date. When that activity
 * returns, card state is reloaded for the same listing. Callers set shouldLoadScheduleInfo to true
 * to ask for one loadScheduleInfo call, and the flag is reset here before the call is made.
 */
package com.jalderex.rentalsscheduler.ui

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.jalderex.R
import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.rentalsscheduler.models.CardState
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

@OptIn(KoinInternalApi::class)
@Composable
fun ScheduleButton(
    modifier: Modifier = Modifier,
    scheduleInfo: MutableState<ScheduleInfo>,
    shouldLoadScheduleInfo: MutableState<Boolean>,
    resourceProvider: TransactionComposableResourceProvider,
) {
    val context = LocalContext.current

    // Resolves the view model through Koin, preferring navigation arguments as extras when present
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Default extras from the owner, used only when the owner is not a NavBackStackEntry with
    // arguments.
    val extras = defaultExtras(viewModelStoreOwner)
    // Root scope of the global Koin context, so Koin must be started before this composable runs
    // or GlobalContext.get() throws.
    val scope = GlobalContext.get().scopeRegistry.rootScope
    val navExtras = (viewModelStoreOwner as? NavBackStackEntry)?.arguments?.toExtras(viewModelStoreOwner)
    // With no key or qualifier, the instance is stored in the owner's store under its class, so
    // later recompositions on the same owner get the same view model.
    val rentalsCardViewModel: RentalsCardViewModel = resolveViewModel(
        RentalsCardViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        navExtras ?: extras,
        null,
        scope,
        null,
    )

    val cardState = rentalsCardViewModel.cardState.collectAsState()
    // Label resource id survives recompositions and starts as schedule_visit until a card state
    // changes it.
    var secondaryButtonText: Int by remember { mutableStateOf(R.string.schedule_visit) }
    var secondaryButtonIsLoading: Boolean by remember(cardState.value) {
        // Recomputed whenever the card state changes, so Loading transitions update the spinner.
        mutableStateOf(cardState.value is CardState.Loading)
    }

    // Any result, whatever its code or data, triggers a card-state reload for the listing
    // currently in scheduleInfo.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            rentalsCardViewModel.loadCardState(scheduleInfo.value.listingId)
        }
    )

    resourceProvider.GetSecondaryButton(
        modifier = modifier,
        text = stringResource(secondaryButtonText),
        isLoading = secondaryButtonIsLoading,
        onClick = {
            rentalsCardViewModel.onScheduleClick(context)
        },
    )

    // Runs on every recomposition, not once per state change; the Initial branch calls into the
    // view model again each time it recomposes while that state holds.
    when (val state = cardState.value) {
        is CardState.Initial -> {
            rentalsCardViewModel.loadCardState(scheduleInfo.value.listingId)
        }

        is CardState.UserNotLogged -> {
            secondaryButtonText = R.string.schedule_visit
        }

        is CardState.UserScheduleState -> {
            // For example, a state with hasSchedule true shows the see-details label, and false
            // shows schedule_visit.
            secondaryButtonText = if (state.hasSchedule) {
                R.string.schedule_see_schedule_details
            } else {
                R.string.schedule_visit
            }
        }

        is CardState.ScheduleDataLoaded -> {
            secondaryButtonText = if (state.scheduleData != null) {
                R.string.schedule_see_schedule_details
            } else {
                R.string.schedule_visit
            }
            // The extra copies scheduleInfo with id from the first and date from the second
            // element of scheduleData; when scheduleData is null, both become null.
            val newIntent = Intent(context, RentalsSchedulerActivity::class.java).apply {
                putExtra(
                    "SCHEDULE_INFO",
                    scheduleInfo.value.copy(
                        date = state.scheduleData?.second,
                        id = state.scheduleData?.first,
                    )
                )
            }
            // Keyed on the state, so recompositions with the same ScheduleDataLoaded value do not
            // launch again; only a different state value restarts the effect.
            LaunchedEffect(state) {
                launcher.launch(newIntent)
            }
        }

        else -> {}
    }

    val data = scheduleInfo.value
    if (shouldLoadScheduleInfo.value) {
        // Cleared before the load so a recomposition during loading does not request it a second
        // time.
        shouldLoadScheduleInfo.value = false
        rentalsCardViewModel.loadScheduleInfo(data.listingId)
    }
}
