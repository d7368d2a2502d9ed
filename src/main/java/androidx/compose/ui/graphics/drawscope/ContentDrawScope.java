/*
 * Extends DrawScope with one extra no-argument method.
 */
package androidx.compose.ui.graphics.drawscope;

public interface ContentDrawScope extends DrawScope {

	void L0();

}
