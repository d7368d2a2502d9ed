/*
 * A Density-extending scope for reading pointer events: it exposes a PointerEvent getter, the
 * ViewConfiguration, and suspending calls that take either a PointerEventPass or a time limit in
 * milliseconds together with a block.
 */
package androidx.compose.ui.input.pointer;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface AwaitPointerEventScope extends Density {

	long a();

	long l0();

	PointerEvent C();

	Object B0(long timeMillis, Function2 block, Continuation continuation);

	Object Q(long timeMillis, Function2 block, Continuation continuation);

	ViewConfiguration getViewConfiguration();

	Object B(PointerEventPass pass, Continuation continuation);
}
