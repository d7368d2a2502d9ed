/*
 * Declares a canvas with two int queries and one method taking x, y and text.
 */
package com.jakewharton.picnic;

public interface TextCanvas {
    int a();

    int b();

    void c(int x, int y, String text);
}
