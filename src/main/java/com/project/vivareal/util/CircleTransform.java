/*
 * Picasso transformation that crops a bitmap to its centered square and draws that square as an
 * antialiased circle on a new bitmap, freeing the intermediate copies.
 */
package com.project.vivareal.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // Centers the crop: for a 300x200 source, size is 200, x is 50 and y is 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers all of it, and recycling
        // it then would destroy the bitmap still needed below.
        if (squaredBitmap != source) {
            source.recycle();
        }

        // source may already be recycled here, so take the config from the cropped copy
        Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // The shader has already drawn the square into bitmap, so the cropped copy can be freed.
        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // A constant key, as the output depends only on the input bitmap.
        return "circle";
    }
}
