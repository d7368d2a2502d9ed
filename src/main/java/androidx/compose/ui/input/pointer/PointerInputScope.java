package androidx.compose.ui.input.pointer;

import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A Density-extending scope whose M method takes a two-argument block and a Continuation, Kotlin's
 * suspending-call form.
 */
public interface PointerInputScope extends Density {

	long a();

	Object M(Function2 block, Continuation continuation);
}
