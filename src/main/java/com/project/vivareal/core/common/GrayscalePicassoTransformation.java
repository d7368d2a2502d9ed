/*
 * Picasso transformation that redraws a bitmap in grayscale, applying a color matrix with
 * saturation 0 while drawing the source onto a new ARGB_8888 bitmap of the same size.
 */
package com.project.vivareal.core.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class GrayscalePicassoTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {

        Bitmap bmpGrayscale = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(source, 0, 0, paint);
        // Picasso expects the source to be recycled when a new bitmap is returned, so the source
        // must not be used after this.
        source.recycle();

        return bmpGrayscale;
    }

    @Override
    public String key() {
        // Picasso uses this string in its cache keys, so it must stay fixed for this output and
        // differ from other transformations' keys.
        return "GrayscaleTransformation()";
    }
}
