/*
 * A binding with no view fields: its only input is the e-mail string passed to setUserEmail and
 * held in mUserEmail for the layout's expressions, and its constructor only forwards the data
 * binding arguments.
 */
package com.project.vivareal.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for facebook_email_confirmation: the e-mail the Facebook account gave, in a sentence.
 */
public abstract class FacebookEmailConfirmationBinding extends ViewDataBinding {

    @Bindable
    public String mUserEmail;

    public FacebookEmailConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUserEmail(String userEmail);
}
