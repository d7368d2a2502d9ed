/*
 * invalidateDrawNode has an empty body, so it leaves the node untouched.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;

public abstract class DrawModifierNodeHelper {
    public static void invalidateDrawNode(DrawModifierNode node) {
        /* No work */
    }
}
