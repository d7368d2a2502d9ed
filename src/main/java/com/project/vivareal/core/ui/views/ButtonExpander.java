/*
 * Holds a label and an index, both set once in the constructor and only read back;
 * ExpanderItems.getItems adds one as the last row of a collapsed group.
 */
package com.project.vivareal.core.ui.views;

/**
 * The "more" entry of a collapsed search group: its text and the group's index in the adapter.
 */
public class ButtonExpander {

    private String text;
    private int index;

    public ButtonExpander(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }
}
