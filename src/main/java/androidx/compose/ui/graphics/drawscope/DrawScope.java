/*
 * A Density-extending drawing interface that exposes layout direction and a DrawContext, plus draw
 * calls for lines, rectangles, rounded rectangles, circles, paths, images and arcs. Every draw
 * call takes an alpha, a ColorFilter and an int blend mode, and most also take a DrawStyle. The
 * nested Companion supplies the default blend mode and filter quality as ints.
 */
package androidx.compose.ui.graphics.drawscope;

import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.FilterQuality;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface DrawScope extends Density {

	/**
	 * Points at the single Companion instance, so the defaults can be reached through the
	 * interface itself.
	 */
	Companion f0 = Companion.a;

	LayoutDirection getLayoutDirection();

	DrawContext k0();

	long b();

	long C0();

	/**
	 * Positions and sizes arrive as long values, the packed form of Compose Offset and Size,
	 * rather than as separate floats.
	 */
	void o0(Brush brush, long start, long end, float strokeWidth, int cap, PathEffect pathEffect, float alpha, ColorFilter colorFilter, int blendMode);

	void G(Brush brush, long offset, long size, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

	void H0(long color, long offset, long size, long cornerRadius, DrawStyle style, float alpha, ColorFilter colorFilter, int blendMode);

	void b0(Brush brush, long offset, long size, long cornerRadius, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

	void N(long color, float radius, long center, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

	void K(long color, long offset, long size, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

	void I(androidx.compose.ui.graphics.Path path, long color, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

	void g0(androidx.compose.ui.graphics.Path path, Brush brush, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

	void E(ImageBitmap image, long offset, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

	/**
	 * The only draw call that takes a filter quality, whose default is Companion.b().
	 */
	void E0(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode, int filterQuality);

	void R(long color, float startAngle, float sweepAngle, boolean useCenter, long offset, long size, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode);

	final class Companion {
		public static final Companion a = new Companion();
		/**
		 * Both defaults are computed once, during class initialization, so every caller reading
		 * a() or b() gets the same value.
		 */
		public static final int b = BlendMode.b.B();
		public static final int c = FilterQuality.a.a();

		// Default blend mode
		public final int a() {
			return b;
		}

		// Default filter quality
		public final int b() {
			return c;
		}
	}
}
