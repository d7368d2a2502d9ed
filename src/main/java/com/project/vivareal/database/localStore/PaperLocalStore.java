/*
 * Implements LocalStore on top of Paper: each instance reads, writes and deletes only its own key
 * in the default book, so two stores built with the same key share one stored value.
 */
package com.project.vivareal.database.localStore;

import org.jetbrains.annotations.Nullable;

import io.paperdb.Paper;

/**
 * Keeps one value under its own key in Paper's default book; writing null or clearing the cache
 * deletes it.
 */
public class PaperLocalStore<T> extends LocalStore<T> {
    private final String key;

    public PaperLocalStore(String key) {
        this.key = key;
    }

    @Nullable
    @Override
    public T get() {
        return Paper.book().read(key);
    }

    @Override
    public void write(@Nullable T value) {
        // A null write goes through clearCache and deletes the key, so a later get() reads what
        // Paper gives for a missing key instead of a stored null.
        if (value == null) {
            clearCache();
        } else {
            Paper.book().write(key, value);
        }
    }

    @Override
    public void clearCache() {
        Paper.book().delete(key);
    }
}
