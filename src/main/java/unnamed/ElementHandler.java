/*
 * checkNull throws ClassCastException for any non-null argument and returns only for null.
 */
package unnamed;

public abstract class ElementHandler {
    public static void checkNull(Object child) {
        if (child != null) throw new ClassCastException();
    }
}
