/*
 * Declares a layout with two int queries and one method taking a TextCanvas.
 */
package com.jakewharton.picnic;

public interface TextLayout {
    int a();

    int b();

    void c(TextCanvas canvas);
}
