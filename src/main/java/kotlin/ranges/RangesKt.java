/*
 * Every method forwards its arguments in order to a same-named static method and returns the
 * result. b goes to RangesKt__RangesKt and all the others go to RangesKt___RangesKt. The overloads
 * are split three ways: by primitive type, by whether they take two or three arguments, and by
 * range types such as ClosedRange, IntRange and IntProgression.
 */
package kotlin.ranges;

import kotlin.random.Random;

public abstract class RangesKt extends RangesKt___RangesKt {
    public static ClosedFloatingPointRange b(float f, float f2) {
        return RangesKt__RangesKt.b(f, f2);
    }

    /**
     * Java generics cannot cover primitive types with one method. Separate int, long, float and
     * double overloads therefore keep values unboxed through this layer.
     */
    public static float c(float f, float f2) {
        return RangesKt___RangesKt.c(f, f2);
    }

    public static int d(int i, int i2) {
        return RangesKt___RangesKt.d(i, i2);
    }

    public static long e(long j, long j2) {
        return RangesKt___RangesKt.e(j, j2);
    }

    /**
     * The Comparable forms pass object references as received, so any handling of null or
     * mismatched types is left to the delegate.
     */
    public static Comparable f(Comparable t, Comparable t2) {
        return RangesKt___RangesKt.f(t, t2);
    }

    public static double g(double d, double d2) {
        return RangesKt___RangesKt.g(d, d2);
    }

    public static float h(float f, float f2) {
        return RangesKt___RangesKt.h(f, f2);
    }

    public static int i(int i, int i2) {
        return RangesKt___RangesKt.i(i, i2);
    }

    public static long j(long j, long j2) {
        return RangesKt___RangesKt.j(j, j2);
    }

    /**
     * The three-argument overloads follow the same per-type pattern, and arguments keep their
     * positions.
     */
    public static double k(double d, double d2, double d3) {
        return RangesKt___RangesKt.k(d, d2, d3);
    }

    public static float l(float f, float f2, float f3) {
        return RangesKt___RangesKt.l(f, f2, f3);
    }

    public static int m(int i, int i2, int i3) {
        return RangesKt___RangesKt.m(i, i2, i3);
    }

    public static int n(int i, ClosedRange range) {
        return RangesKt___RangesKt.n(i, range);
    }

    public static long o(long j, long j2, long j3) {
        return RangesKt___RangesKt.o(j, j2, j3);
    }

    public static Comparable p(Comparable t, Comparable t2, Comparable t3) {
        return RangesKt___RangesKt.p(t, t2, t3);
    }

    public static IntProgression r(int i, int i2) {
        return RangesKt___RangesKt.r(i, i2);
    }

    public static int s(IntRange intRange, Random random) {
        return RangesKt___RangesKt.s(intRange, random);
    }

    public static IntProgression t(IntProgression step) {
        return RangesKt___RangesKt.t(step);
    }

    public static IntProgression u(IntProgression step, int i) {
        return RangesKt___RangesKt.u(step, i);
    }

    public static IntRange v(int i, int i2) {
        return RangesKt___RangesKt.v(i, i2);
    }
}
