package com.jakewharton.picnic;

public abstract class a_2 {

    /**
     * Wraps the given canvas in a clipped canvas.
     */
    public static TextCanvas a(TextCanvas canvas, int x, int y, int width, int height) {
        // Coordinates and size are passed through unchanged; no bounds are checked here.
        return new ClippedTextCanvas(canvas, x, y, width, height);
    }
}
