package com.project.vivareal.database.localStore;

import org.jetbrains.annotations.Nullable;

/**
 * A store for one optional value, with a cache the subclass can drop through clearCache.
 */
public abstract class LocalStore<T> {
    @Nullable
    public final T read() {
        try {
            return get();
        } catch (Exception ex) {
            // a failed read drops the cached value before the error is passed on
            clearCache();
            throw ex;
        }
    }

    @Nullable
    public abstract T get();

    public abstract void write(@Nullable T value);

    public abstract void clearCache();
}
