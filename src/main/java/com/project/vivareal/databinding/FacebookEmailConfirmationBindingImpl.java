/*
 * Shows the user's email inside a formatted confirmation string within a scroll view. setUserEmail
 * stores the value and sets bit 0x1, and invalidateAll sets bit 0x2 for a full rebind.
 * executeBindings then formats the string resource with the email and puts the result in the text
 * view. The layout registers no observables, so these two calls are the only ones that schedule
 * work.
 */
package com.project.vivareal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.project.vivareal.R;

public class FacebookEmailConfirmationBindingImpl extends FacebookEmailConfirmationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView emailTextView;
    /**
     * Starts at -1L so the binding is pending at once; the constructor's invalidateAll then sets
     * it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FacebookEmailConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the scroll view root and 1 the email text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FacebookEmailConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange returns false for
        // every id.
        super(bindingComponent, root, 0
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.emailTextView = (android.widget.TextView) bindings[1];
        this.emailTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone selects both the formatting and the text blocks, so prior bits are
                // overwritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is cast to String before use, so a value of another type throws
        // ClassCastException here.
        if (4 == variableId) {
            setUserEmail((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserEmail(java.lang.String UserEmail) {
        // The value is stored before the flag is set, so the next executeBindings reads the new
        // email.
        this.mUserEmail = UserEmail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setUserEmail that races
            // with binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userEmail = mUserEmail;
        java.lang.String javaLangStringEmailTextViewResourcesGetStringR1stringFacebookEmailConfirmationUserEmailTextUserEmail = null;

        // Mask 0x3 means either a new email or a full rebind reformats the text; for example,
        // setUserEmail sets 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read @string/facebook_email_confirmation_user_email_text, userEmail
                    javaLangStringEmailTextViewResourcesGetStringR1stringFacebookEmailConfirmationUserEmailTextUserEmail = emailTextView.getResources().getString(R.string.facebook_email_confirmation_user_email_text, userEmail);
        }
        // Uses the same mask as the formatting step, so the text is set only when a fresh string
        // was built.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, javaLangStringEmailTextViewResourcesGetStringR1stringFacebookEmailConfirmationUserEmailTextUserEmail);
        }
    }
    /* flag mapping
        flag 0 (0x1L): userEmail
        flag 1 (0x2L): null
    */
}
