// Stand-in for Firebase components (not served): a provider of one instance.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
