/*
 * Main-screen tabs implement this so that opening one sends its own analytics event.
 */
package com.project.vivareal.core.adapters.main;

/**
 * A tab of the main screen, told when the user opens it.
 */
public interface MainTabListener {
    void trackOpenFragmentEvent();
}
