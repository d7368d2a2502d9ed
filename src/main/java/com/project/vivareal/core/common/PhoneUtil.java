/*
 * Checks Brazilian phone strings by pattern or by length and attaches a formatting watcher to an
 * EditText.
 */
package com.project.vivareal.core.common;

import android.text.TextUtils;
import android.widget.EditText;

import com.project.vivareal.core.ui.watchers.CustomPhoneNumberFormattingTextWatcher;

import java.util.Locale;

public class PhoneUtil {

    // Celular: DDD de dois dígitos seguido de número iniciado em 9
    public static final String MOBILE_REGEX = "\\(?\\d\\d\\)?\\s?9(\\d{0,4})-?(\\d{0,4})";

    /**
     * matches needs the whole string to fit, so "(11) 91234-5678" and "11912345678" pass but extra
     * text does not; null gives false.
     */
    public static boolean isMobilePhoneNumber(String telephone) {
        if (telephone != null) {
            return telephone.matches(MOBILE_REGEX);
        }
        return false;
    }

    /**
     * Expects digits only: index 2 follows the two-digit area code, so "11912345678" needs 11
     * digits and "1132345678" needs 10.
     */
    public static boolean isValidPhoneNumber(String ddiAndPhoneNumber) {
        if (!TextUtils.isEmpty(ddiAndPhoneNumber) && ddiAndPhoneNumber.length() >= 3) {
            char numberIndex = ddiAndPhoneNumber.charAt(2);
            return numberIndex == '9' && ddiAndPhoneNumber.length() == 11 || numberIndex != '9' && ddiAndPhoneNumber.length() == 10;
        }
        return false;
    }

    public static void setBrazilianPhoneFormattingTextWatcher(EditText editText) {
        editText.addTextChangedListener(new CustomPhoneNumberFormattingTextWatcher(editText,
                new Locale("PT", "BR").getCountry()));
    }
}
