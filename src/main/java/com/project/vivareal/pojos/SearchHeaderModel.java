/*
 * Holds a title fixed at construction; it never changes, so the BaseObservable base has nothing to
 * notify.
 */
package com.project.vivareal.pojos;

import androidx.databinding.BaseObservable;

/**
 * Binding model for the title row of a group of search suggestions.
 */
public class SearchHeaderModel extends BaseObservable {

    private String title;

    public SearchHeaderModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
