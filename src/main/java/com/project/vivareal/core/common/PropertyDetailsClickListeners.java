package com.project.vivareal.core.common;

/**
 * Clicks on the listing page that its host handles.
 */
public interface PropertyDetailsClickListeners {

    /**
     * @param buttonCenter x and y of the button's center on screen
     */
    void onGalleryLeadButtonClicked(int[] buttonCenter);
}
