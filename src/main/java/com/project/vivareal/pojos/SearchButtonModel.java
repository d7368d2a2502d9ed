/*
 * Keeps the title and listener given at construction; neither changes afterwards, so the
 * BaseObservable base never has a change to notify.
 */
package com.project.vivareal.pojos;

import android.view.View;

import androidx.databinding.BaseObservable;

/**
 * Binding model for the button that expands a collapsed group of search suggestions.
 */
public class SearchButtonModel extends BaseObservable {

    private String title;
    private View.OnClickListener clickListener;

    public SearchButtonModel(String title, View.OnClickListener clickListener) {
        this.title = title;
        this.clickListener = clickListener;
    }

    public String getTitle() {
        return title;
    }

    public void onClick(View view) {
        // A null listener makes the click do nothing.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
