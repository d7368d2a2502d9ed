/*
 * A Density-extending interface of float, long, int and boolean getters and setters for a graphics
 * layer, plus setters taking a Shape and a RenderEffect.
 */
package androidx.compose.ui.graphics;

import androidx.compose.ui.unit.Density;

public interface GraphicsLayerScope extends Density {

	float y();

	void i(float scaleX);

	float n0();

	void g(float f);

	float P();

	void u(float value);

	float K0();

	void k(float value);

	float U();

	void h(float value);

	float e0();

	void x(float value);

	float r0();

	void d(float value);

	float u0();

	void p(float value);

	void j0(long value);

	long t0();

	void z(float value);

	void l(int value);

	void r(float value);

	void s0(boolean value);

	void w0(long value);

	void c0(Shape shape);

	void y0(long value);

	void q(RenderEffect renderEffect);
}
