/*
 * Declares five flag setters; four take nullable Booleans and one takes a primitive boolean.
 */
package com.jakewharton.picnic;

public interface CellStyleDsl {
    void a(Boolean value);

    void b(Boolean value);

    void c(boolean value);

    void d(Boolean value);

    void e(Boolean value);
}
