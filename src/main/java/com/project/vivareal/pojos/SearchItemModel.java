/*
 * Binding model for one row of a location search list: it exposes the wrapped SearchLocation's
 * name and subtitle, a visibility value for the delete button, and click handlers that pass the
 * location to optional listeners.
 */
package com.project.vivareal.pojos;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.project.vivareal.core.common.SearchListener;

public class SearchItemModel extends BaseObservable {

    private SearchLocation searchLocation;
    private boolean showBtnDeleteCancel;
    private SearchListener.ClickListener clickListener;
    private SearchListener.DeleteListener deleteListener;

    public SearchItemModel(SearchLocation searchLocation,
                           boolean showBtnDeleteCancel,
                           SearchListener.ClickListener clickListener,
                           SearchListener.DeleteListener deleteListener) {
        this.searchLocation = searchLocation;
        this.showBtnDeleteCancel = showBtnDeleteCancel;
        this.deleteListener = deleteListener;
        this.clickListener = clickListener;
    }

    public String getTitle() {
        // Delegates to SearchLocation.getName, so street-level rows show the address instead of
        // the name.
        return searchLocation.getName();
    }

    public String getSubtitle() {
        return searchLocation.getSubTitle();
    }

    public int isShowBtnDelete() {
        // Returns an Android visibility constant rather than a boolean so a layout can bind it
        // straight to a view's visibility.
        return showBtnDeleteCancel ? View.VISIBLE : View.GONE;
    }

    public void delete(View view) {
        // Both handlers do nothing when their listener is null; the View argument is not read.
        if (deleteListener != null) {
            deleteListener.onClick(searchLocation);
        }
    }

    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(searchLocation);
        }
    }
}
