package com.project.vivareal.core.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtil {
    /**
     * Replaces whatever fragment is in the container. The tag doubles as the back-stack entry
     * name.
     */
    public static void attachFragment(int containerViewId, FragmentActivity fragmentActivity, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().p();
        fragmentTransaction.t(containerViewId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.g(tag);
        }
        fragmentTransaction.i();
    }

    public static Fragment getCurrentFragment(int containerViewId, FragmentActivity fragmentActivity) {

        return fragmentActivity.getSupportFragmentManager().i0(containerViewId);
    }
}
