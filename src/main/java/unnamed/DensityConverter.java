package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import kotlin.math.MathKt;

public abstract class DensityConverter {
    public static int toRoundedPx(Density density, long sp) {
        return MathKt.c(density.I0(sp));
    }

    public static int toRoundedPxOrMax(Density density, float dp) {
        var sp = density.i0(dp);
        // Infinity cannot be rounded to an int, so an infinite result maps to Integer.MAX_VALUE.
        return Float.isInfinite(sp) ? Integer.MAX_VALUE : MathKt.c(sp);
    }

    public static float toDpFromPx(Density density, float sp) {
        // Example: 30 px at density 2 gives 15 dp.
        return Dp.i(sp / density.getDensity());
    }

    public static float toDpFromIntPx(Density density, int sp) {
        return Dp.i(sp / density.getDensity());
    }

    public static long sizeToDpSize(Density density, long sz) {
        // When sz equals Size.b.a(), this returns DpSize.b.a() without converting either
        // dimension.
        return sz != Size.b.a() ? DpKt.b(
                density.Z(Size.i(sz)),
                density.Z(Size.g(sz)) ) : DpSize.b.a();
    }

    public static float spToPx(Density density, long sp) {
        // Only units of type TextUnitType.b.b() are accepted; any other unit throws
        // IllegalStateException.
        if (!TextUnitType.g(TextUnit.g(sp), TextUnitType.b.b())) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }

        // Example: a value of 10, with d0() of 1.5 and density 2, gives 10 * 1.5 * 2 = 30 px.
        return TextUnit.h(sp) * density.d0() * density.getDensity();
    }

    public static float dpToPx(Density density, float dp) {
        // Example: 16 dp at density 2.5 gives 40 px.
        return dp * density.getDensity();
    }

    public static long dpSizeToSize(Density density, long dpSz) {
        return dpSz != DpSize.b.a() ? SizeKt.a(density.i0(DpSize.h(dpSz)), density.i0(DpSize.g(dpSz))) : Size.b.a();
    }
}
