/*
 * Converts between pixels, dp and sp for a given Compose Density, as static calls that Java code
 * can also reach through @JvmStatic. Dp becomes px by multiplying by density.density, and sp
 * becomes px by also multiplying by fontScale. Px becomes dp by dividing by density.density. The
 * rounding helpers return whole pixels. The size helpers pass the Unspecified value through
 * unchanged instead of converting its sides.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

object DensityConverter {
    @JvmStatic
    fun toRoundedPx(density: Density, sp: TextUnit): Int {
        // roundToInt picks the nearest whole pixel, and a halfway value goes up, so a result of
        // 22.5 px becomes 23.
        return with(density) { sp.toPx() }.roundToInt()
    }

    @JvmStatic
    fun toRoundedPxOrMax(density: Density, dp: Dp): Int {
        val sp = with(density) { dp.toPx() }
        // Infinity cannot be rounded to an int, so an infinite result maps to Integer.MAX_VALUE.
        return if (sp.isInfinite()) Int.MAX_VALUE else sp.roundToInt()
    }

    @JvmStatic
    fun toDpFromPx(density: Density, sp: Float): Dp {
        // Example: 30 px at density 2 gives 15 dp.
        return (sp / density.density).dp
    }

    @JvmStatic
    fun toDpFromIntPx(density: Density, sp: Int): Dp {
        // The Int is divided by the float density, so the fraction is kept: 3 px at density 2
        // gives 1.5 dp, not 1.
        return (sp / density.density).dp
    }

    @JvmStatic
    fun sizeToDpSize(density: Density, sz: Size): DpSize {
        // When sz equals Size.Unspecified, this returns DpSize.Unspecified without converting either
        // dimension.
        return if (sz != Size.Unspecified) DpSize(
                with(density) { sz.width.toDp() },
                with(density) { sz.height.toDp() } ) else DpSize.Unspecified
    }

    @JvmStatic
    fun spToPx(density: Density, sp: TextUnit): Float {
        // Only units of type TextUnitType.Sp are accepted; any other unit throws
        // IllegalStateException.
        if (sp.type != TextUnitType.Sp) {
            throw IllegalStateException("Only Sp can convert to Px".toString())
        }

        // Example: a value of 10, with fontScale of 1.5 and density 2, gives 10 * 1.5 * 2 = 30 px.
        return sp.value * density.fontScale * density.density
    }

    @JvmStatic
    fun dpToPx(density: Density, dp: Dp): Float {
        // Example: 16 dp at density 2.5 gives 40 px.
        return dp.value * density.density
    }

    @JvmStatic
    fun dpSizeToSize(density: Density, dpSz: DpSize): Size {
        // This reverses sizeToDpSize, with DpSize.Unspecified mapping to Size.Unspecified.
        // Otherwise each side is scaled on its own, so 10 x 20 dp at density 3 gives 30 x 60 px.
        return if (dpSz != DpSize.Unspecified) Size(with(density) { dpSz.width.toPx() }, with(density) { dpSz.height.toPx() }) else Size.Unspecified
    }
}
