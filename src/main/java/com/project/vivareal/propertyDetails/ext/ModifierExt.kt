package com.project.vivareal.propertyDetails.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.SparseBooleanArray
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

// Mapa de visibilidade, indexado pelo hash da composição naquela composição específica
// precisa ser resetado em onDispose manualmente quando o compositionHash muda
internal val seenMap = SparseBooleanArray()

@Composable
private fun Lifecycle.collectState(): Lifecycle.State {
    // Mirrors currentState in Compose state so that lifecycle events cause recomposition.
    val state = remember { mutableStateOf(currentState) }
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, _ ->
            state.value = currentState
        }
        addObserver(observer)
        onDispose {
            removeObserver(observer)
        }
    }
    return state.value
}

/**
 * Walks the ContextWrapper chain to reach the Activity; returns null when none is found.
 */
internal fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/**
 * Every edge must sit inside the window rect of the host view; a partly clipped component returns
 * false.
 */
internal fun LayoutCoordinates.isCompletelyVisible(view: View): Boolean {
    val viewRect = Rect()
    val visibleRect = boundsInWindow()

    return isAttached &&
        view.getGlobalVisibleRect(viewRect) &&
        visibleRect.top >= viewRect.top &&
        visibleRect.left >= viewRect.left &&
        visibleRect.right <= viewRect.right &&
        visibleRect.bottom <= viewRect.bottom
}

/**
 * Dispara [action] quando o componente fica completamente visível na tela
 * com o lifecycle em pelo menos RESUMED.
 */
fun Modifier.onViewFullyVisibile(
    action: () -> Unit,
) = composed {
    val view = LocalView.current
    val isAtLeastResumed = LocalLifecycleOwner.current
        .lifecycle
        .collectState()
        .isAtLeast(Lifecycle.State.RESUMED)

    val compositionHash = currentCompositeKeyHash

    // Null until the first layout pass, so neither branch of the effect runs before the bounds are
    // known.
    val isCompletelyVisible = remember { mutableStateOf<Boolean?>(null) }
    // Keyed on compositionHash so that a new key re-reads seenMap instead of keeping the old flag.
    val wasViewSeen = remember(compositionHash) {
        mutableStateOf(seenMap.get(compositionHash))
    }

    // Only a hidden state resets the flag, so the action fires again after each time the view is
    // hidden and then fully shown.
    DisposableEffect(isAtLeastResumed, isCompletelyVisible.value, wasViewSeen.value, action) {
        if (isAtLeastResumed && isCompletelyVisible.value == true) {
            // Só dispara se a tela estiver visível e resumida
            if (!wasViewSeen.value) {
                // Atualiza o estado e o mapa de visibilidade ANTES de chamar a action
                wasViewSeen.value = true
                // The map is written before action() runs, so a recomposition that action triggers
                // reads true and cannot fire it twice.
                seenMap.put(compositionHash, true)
                action()
            }
        } else if (!isAtLeastResumed || isCompletelyVisible.value == false) {
            // Reseta o mapa apenas quando a view estiver ESCONDIDA.
            // Seja por não estar resumido, seja por não estar totalmente visível
            wasViewSeen.value = false
            seenMap.delete(compositionHash)
        }
        onDispose { }
    }

    DisposableEffect(compositionHash) {
        onDispose {
            val activity = view.context.findActivity()
            // Entries are kept across a configuration change, so a recreated composition with the
            // same key hash still counts as seen and the action does not fire again.
            if (activity != null && !activity.isChangingConfigurations) {
                seenMap.delete(compositionHash)
            }
        }
    }

    onGloballyPositioned {
        isCompletelyVisible.value = it.isCompletelyVisible(view)
    }
}
