/*
 * Builds the flat row list for one suggestion group, mixing a String title, SearchLocation entries
 * and at most one trailing ButtonExpander, so whoever shows the rows must tell them apart by type.
 * The expanded flag starts false, so a new group shows collapsed until setExpanded(true) is
 * called, and getItems builds a new list on each call.
 */
package com.project.vivareal.core.ui.views;

import com.project.vivareal.pojos.SearchLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * One titled group of search suggestions. Collapsed, it shows its first locations and, when it
 * holds more, a button that expands it; expanded, it shows them all.
 */
public class ExpanderItems {

    /**
     * A group with this many locations or fewer never gets a button, because all of them already
     * fit.
     */
    private static final int COLLAPSED_SIZE = 3;

    private String title;
    private List<SearchLocation> locations;
    private String buttonText;
    private int index;
    private boolean expanded;

    public ExpanderItems(String title, List<SearchLocation> locations, String buttonText, int index) {
        this.title = title;
        this.locations = locations;
        this.buttonText = buttonText;
        this.index = index;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * The rows of the group in display order: the title, the locations shown, then the button.
     */
    public List<Object> getItems() {
        List<Object> items = new ArrayList<>();
        items.add(title);
        // Example with COLLAPSED_SIZE 3: five locations, collapsed, give the title, the first
        // three locations and a button, five rows in all; three locations give the title and all
        // three locations, with no button, whether expanded or not.
        if (expanded || locations.size() <= COLLAPSED_SIZE) {
            items.addAll(locations);
        } else {
            // addAll copies the elements of the subList view, so the returned list doesn't share
            // storage with locations.
            items.addAll(locations.subList(0, COLLAPSED_SIZE));
            items.add(new ButtonExpander(buttonText, index));
        }
        return items;
    }
}
