/*
 * Formats phone input in an EditText by running the platform phone formatter and then forcing an
 * area-code prefix in parentheses. Once the text reaches five characters, it caps the field at 15
 * characters for numbers that PhoneUtil calls mobile and 14 for the rest.
 */
package com.project.vivareal.core.ui.watchers;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.EditText;

import com.project.vivareal.core.common.PhoneUtil;

public class CustomPhoneNumberFormattingTextWatcher extends PhoneNumberFormattingTextWatcher {
    private EditText editTextPhone;

    /**
     * Maximum length of the formatted field for a mobile number; the `(` and `)` count toward it.
     */
    private static final int LENGTH_OF_FORMATTED_MOBILE_PHONE = 15;
    private static final int LENGTH_OF_FORMATTED_LAND_LINE_PHONE = 14;

    public CustomPhoneNumberFormattingTextWatcher(EditText editTextPhone) {
        this.editTextPhone = editTextPhone;
    }

    public CustomPhoneNumberFormattingTextWatcher(EditText editTextPhone, String countryCode) {
        super(countryCode);
        this.editTextPhone = editTextPhone;
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (s == null) {
            return;
        }
        // The platform formatter runs first, so the parenthesis checks below see its output.
        super.afterTextChanged(s);
        if (s.length() >= 5) {
            if ((PhoneUtil.isMobilePhoneNumber(s.toString()) && editTextPhone != null && editTextPhone.length() != LENGTH_OF_FORMATTED_MOBILE_PHONE)
                    || (editTextPhone != null && editTextPhone.length() != LENGTH_OF_FORMATTED_LAND_LINE_PHONE)) {
                // The filter length is chosen from the current text, so the cap can switch between
                // 14 and 15 as the number is edited.
                editTextPhone.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(!PhoneUtil.isMobilePhoneNumber(s.toString()) ? LENGTH_OF_FORMATTED_LAND_LINE_PHONE : LENGTH_OF_FORMATTED_MOBILE_PHONE)});
            }
        }
        if (s.length() > 0 && s.charAt(0) != '(') {
            s.insert(0, "(");
        }
        // Worked example: `1198` becomes `(1198` at the step above, and here becomes `(11)98`.
        if (s.length() >= 4 && s.charAt(3) != ')') {
            s.insert(3, ")");
        }
    }
}
