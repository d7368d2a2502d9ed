/*
 * Every method forwards its arguments in order to a same-named static method and returns that
 * result. Four go to IntrinsicsKt__IntrinsicsJvmKt, and the one with no parameters goes to
 * IntrinsicsKt__IntrinsicsKt.
 */
package kotlin.coroutines.intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class IntrinsicsKt extends IntrinsicsKt__IntrinsicsKt {
    public static Continuation a(Function1 function1, Continuation continuation) {
        return IntrinsicsKt__IntrinsicsJvmKt.a(function1, continuation);
    }

    public static Continuation b(Function2 function2, Object r, Continuation continuation) {
        return IntrinsicsKt__IntrinsicsJvmKt.b(function2, r, continuation);
    }

    public static Continuation d(Continuation continuation) {
        return IntrinsicsKt__IntrinsicsJvmKt.d(continuation);
    }

    /**
     * Unlike the three methods above, which return a Continuation, e returns a plain Object, so
     * callers get the delegate's value with no static type.
     */
    public static Object e(Function3 function3, Object t, Object r, Continuation continuation) {
        return IntrinsicsKt__IntrinsicsJvmKt.e(function3, t, r, continuation);
    }

    public static Object f() {
        return IntrinsicsKt__IntrinsicsKt.f();
    }
}
