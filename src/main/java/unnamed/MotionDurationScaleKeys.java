package unnamed;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;

public abstract class MotionDurationScaleKeys {
    /**
     * Ignores its argument and always returns the static field MotionDurationScale.Key.
     */
    public static CoroutineContext.Key getKey(MotionDurationScale __) {
        return MotionDurationScale.Key;
    }
}
