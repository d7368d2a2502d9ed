/*
 * File helpers reached through one class. Every method forwards its arguments in order to a
 * same-named method in one of three sibling classes and returns that result.
 */
package kotlin.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FilesKt extends FilesKt__UtilsKt {
    /**
     * Nothing here catches anything, so checked exceptions from the delegate reach the caller
     * unchanged.
     */
    public static String d(File file, Charset charset, int i, Object obj) throws FileNotFoundException {
        return FilesKt__FileReadWriteKt.d(file, charset, i, obj);
    }

    public static void g(File file, String str, Charset charset, int i, Object obj) throws IOException {
        FilesKt__FileReadWriteKt.g(file, str, charset, i, obj);
    }

    public static FileTreeWalk j(File file) {
        return FilesKt__FileTreeWalkKt.j(file);
    }

    public static boolean k(File file) {
        return FilesKt__UtilsKt.k(file);
    }

    public static String l(File file) {
        return FilesKt__UtilsKt.l(file);
    }

    public static File n(File file, String str) {
        return FilesKt__UtilsKt.n(file, str);
    }
}
