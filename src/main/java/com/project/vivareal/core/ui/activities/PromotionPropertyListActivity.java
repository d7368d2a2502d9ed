/*
 * Screen that places one promotion list fragment in the content view, built from the parcelable
 * listings carried in the launch intent.
 */
package com.project.vivareal.core.ui.activities;

import android.os.Bundle;

import com.project.vivareal.core.ui.fragments.PromotionPropertyListFragment;

/**
 * Hosts the promotion list opened by Navigation.navPromotion, showing the listings it carries.
 */
public class PromotionPropertyListActivity extends TrackableActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a restore the fragment manager brings the fragment back,
        // and replacing it again would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, PromotionPropertyListFragment.newInstance(
                            getIntent().getParcelableArrayListExtra(PromotionPropertyListFragment.PROPERTIES_EXTRA)))
                    .commit();
        }
    }

    @Override
    public String getScreenName() {
        return "promotionPropertiesScreen";
    }
}
