/*
 * A press-gesture scope that adds one Continuation-taking method to the Density it extends.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;

public interface PressGestureScope extends Density {

	Object D0(Continuation continuation);
}
