// Stand-in for Firebase components (not served): a component type with its qualifier annotation; an unqualified one has the Unqualified marker.
package com.google.firebase.components;

import java.lang.annotation.Annotation;

public final class Qualified<T> {

    private @interface Unqualified {
    }

    private final Class<? extends Annotation> qualifier;
    private final Class<T> type;

    public Qualified(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static <T> Qualified<T> unqualified(Class<T> type) {
        return new Qualified<>(Unqualified.class, type);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Qualified)) {
            return false;
        }
        Qualified<?> other = (Qualified<?>) o;
        return type.equals(other.type) && qualifier.equals(other.qualifier);
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + qualifier.hashCode();
    }

    @Override
    public String toString() {
        return qualifier == Unqualified.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }
}
