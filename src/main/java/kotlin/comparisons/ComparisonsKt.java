/*
 * Every static method forwards its arguments unchanged to a same-named method in a sibling class
 * and returns the result.
 */
package kotlin.comparisons;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public abstract class ComparisonsKt extends ComparisonsKt___ComparisonsKt {
    public static Comparator b(Function1... functions) {
        return ComparisonsKt__ComparisonsKt.b(functions);
    }

    public static int d(Comparable first, Comparable second) {
        return ComparisonsKt__ComparisonsKt.d(first, second);
    }

    public static Comparator f() {
        return ComparisonsKt__ComparisonsKt.f();
    }

    /**
     * Varargs pass through as one array, so a call with no extras sends a zero-length array.
     */
    public static float g(float f, float... other) {
        return ComparisonsKt___ComparisonsJvmKt.g(f, other);
    }

    public static float h(float f, float... other) {
        return ComparisonsKt___ComparisonsJvmKt.h(f, other);
    }
}
