/*
 * Wraps support FragmentManager calls: attachFragment replaces whatever is in a container with a
 * tagged fragment, optionally adding a back-stack entry under the same tag, and getCurrentFragment
 * returns what that container holds.
 */
package com.project.vivareal.core.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtil {
    public static void attachFragment(int containerViewId, FragmentActivity fragmentActivity, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        // commit is asynchronous, so getCurrentFragment called right after attachFragment can
        // still return the previous fragment.
        fragmentTransaction.commit();
    }

    public static Fragment getCurrentFragment(int containerViewId, FragmentActivity fragmentActivity) {

        return fragmentActivity.getSupportFragmentManager().findFragmentById(containerViewId);
    }
}
