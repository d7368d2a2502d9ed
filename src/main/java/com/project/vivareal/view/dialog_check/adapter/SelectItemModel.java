package com.project.vivareal.view.dialog_check.adapter;

import androidx.databinding.BaseObservable;

/**
 * Model of one row of the check dialog; the select-item bindings watch it for changes.
 */
public class SelectItemModel extends BaseObservable {
}
