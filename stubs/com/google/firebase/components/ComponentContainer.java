// Stand-in for Firebase components (not served): what a component registrar reads its dependencies from.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Qualified<T> type);

    <T> Provider<T> getProvider(Qualified<T> type);

    <T> Set<T> setOf(Qualified<T> type);

    <T> Provider<Set<T>> setOfProvider(Qualified<T> type);
}
