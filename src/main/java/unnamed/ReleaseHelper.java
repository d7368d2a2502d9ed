/*
 * release has an empty body, so calling it has no effect.
 */
package unnamed;

public abstract class ReleaseHelper {

    public static void release() {
    }

}
