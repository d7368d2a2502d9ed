/*
 * release is an empty static method, so a call changes no state.
 */
package unnamed;

public abstract class ReleaseHelperTwo {

    public static void release() {
    }

}
