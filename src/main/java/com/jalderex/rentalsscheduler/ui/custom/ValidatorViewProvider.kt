/*
 * Finds the edit text and text input layout by id inside the given view, each only on its first
 * access, and returns those same instances on every later call.
 */
package com.jalderex.rentalsscheduler.ui.custom

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalderex.R

class ValidatorViewProvider(view: View) {

    fun getEditText(): TextInputEditText = this.editText.value
    fun getTextInputLayout(): TextInputLayout = this.textInputLayout.value

    private val editText: Lazy<TextInputEditText> =
        lazy {
            view.findViewById(R.id.edit_text)
        }

    private val textInputLayout: Lazy<TextInputLayout> =
        lazy {
            view.findViewById(R.id.text_input_layout)
        }
}
