/*
 * Builds the five fragments of the main tab bar in a fixed order: main list, discover, bookmarks,
 * advertise and account. Only the main list fragment receives the deep link, which is stored in
 * its arguments under "extra_deep_url".
 */
package com.project.vivareal.factories;

import android.os.BaseBundle;
import android.os.Bundle;

import com.project.vivareal.advertise.AdvertiseFragment;
import com.project.vivareal.core.adapters.main.MainTabListener;
import com.project.vivareal.core.mainlist.MainListFragment;
import com.project.vivareal.fragment.AccountFragment;
import com.project.vivareal.fragment.BookmarkedPropertiesFragment;
import com.project.vivareal.fragment.DiscoverFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MainTabFragmentFactory {
    public static final MainTabFragmentFactory instance = new MainTabFragmentFactory();

    public static final List<MainTabListener> createTabFragments(String deepLink) {
        MainTabListener[] listeners = new MainTabListener[5];
        MainListFragment mainListFragment = new MainListFragment();
        // A new empty Bundle is attached first so the deep link can be written into it; a null
        // deepLink is stored as null.
        mainListFragment.setArguments(new Bundle());
        BaseBundle arguments = mainListFragment.getArguments();
        if (arguments != null) {
            arguments.putString("extra_deep_url", deepLink);
        }
        listeners[0] = mainListFragment;
        listeners[1] = new DiscoverFragment();
        listeners[2] = new BookmarkedPropertiesFragment();
        listeners[3] = new AdvertiseFragment();
        listeners[4] = new AccountFragment();
        return CollectionsKt.listOf(listeners);
    }
}
