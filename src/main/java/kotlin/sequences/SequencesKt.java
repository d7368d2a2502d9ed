/*
 * Every method forwards its arguments in order to a same-named static method and returns the
 * result. b goes to SequencesKt__SequenceBuilderKt and c through g go to SequencesKt__SequencesKt.
 * The rest go to SequencesKt___SequencesKt, and all of those take a Sequence as their first
 * argument.
 */
package kotlin.sequences;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SequencesKt extends SequencesKt___SequencesKt {
    public static Sequence b(Function2 function2) {
        return SequencesKt__SequenceBuilderKt.b(function2);
    }

    public static Sequence c(Iterator it) {
        return SequencesKt__SequencesKt.c(it);
    }

    public static Sequence d(Sequence sequence) {
        return SequencesKt__SequencesKt.d(sequence);
    }

    public static Sequence e() {
        return SequencesKt__SequencesKt.e();
    }

    public static Sequence f(Object t, Function1 function1) {
        return SequencesKt__SequencesKt.f(t, function1);
    }

    /**
     * The varargs array is passed on as one array. An empty call forwards a zero-length array, and
     * a null array forwards null.
     */
    public static Sequence g(Object... tArr) {
        return SequencesKt__SequencesKt.g(tArr);
    }

    public static Iterable h(Sequence sequence) {
        return SequencesKt___SequencesKt.h(sequence);
    }

    public static Sequence i(Sequence sequence, int i) {
        return SequencesKt___SequencesKt.i(sequence, i);
    }

    public static Sequence j(Sequence sequence, Function1 function1) {
        return SequencesKt___SequencesKt.j(sequence, function1);
    }

    public static Sequence k(Sequence sequence) {
        return SequencesKt___SequencesKt.k(sequence);
    }

    public static Object l(Sequence sequence) {
        return SequencesKt___SequencesKt.l(sequence);
    }

    /**
     * All nine arguments, including the trailing int and Object, are forwarded by position.
     * Swapping separator, prefix, postfix or truncated, which are all CharSequence, would still
     * compile.
     */
    public static String o(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int i, CharSequence truncated, Function1 function1, int i2, Object obj) {
        return SequencesKt___SequencesKt.o(sequence, separator, prefix, postfix, i, truncated, function1, i2, obj);
    }

    public static Object p(Sequence sequence) {
        return SequencesKt___SequencesKt.p(sequence);
    }

    public static Sequence q(Sequence sequence, Function1 function1) {
        return SequencesKt___SequencesKt.q(sequence, function1);
    }

    public static Sequence r(Sequence sequence, Function1 function1) {
        return SequencesKt___SequencesKt.r(sequence, function1);
    }

    public static Comparable s(Sequence sequence) {
        return SequencesKt___SequencesKt.s(sequence);
    }

    public static Sequence t(Sequence sequence, Function1 function1) {
        return SequencesKt___SequencesKt.t(sequence, function1);
    }

    /**
     * v and w share one signature but call different delegates, so the compiler cannot catch one
     * being used in place of the other.
     */
    public static List v(Sequence sequence) {
        return SequencesKt___SequencesKt.v(sequence);
    }

    public static List w(Sequence sequence) {
        return SequencesKt___SequencesKt.w(sequence);
    }
}
