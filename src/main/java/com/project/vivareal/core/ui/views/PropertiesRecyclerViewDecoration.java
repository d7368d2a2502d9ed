/*
 * An item decoration that pads every card by the same amount on all four sides, whatever its
 * position or the list's state.
 */
package com.project.vivareal.core.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space in pixels around every card of a property list.
 */
public class PropertiesRecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public PropertiesRecyclerViewDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each side of every item gets the same inset, so neighbouring cards end up two spaces
        // apart while edge cards sit one space from the list's edge; with space 8, cards are 16 px
        // apart.
        outRect.set(space, space, space, space);
    }
}
