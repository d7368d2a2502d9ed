/*
 * Formats up to eleven typed characters as a phone mask, with the first two in parentheses and a
 * hyphen before the last four. It also maps cursor offsets both ways between raw and masked text.
 * Only the display changes, and the field value keeps the raw characters.
 */
package com.brimeria.zap.views.validatortextfield.transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class PhoneNumberTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return phoneNumberFilter(text)
    }

    fun phoneNumberFilter(string: AnnotatedString): TransformedText {
        var text = string.text

        // Input longer than eleven characters is cut to its first eleven for display.
        if (string.text.length >= 11) {
            text = text.slice(0..10)
        }

        // Formats the phone number
        // Example: 12345678123 -> (12) 34567-8123
        var newText = ""
        for (i in text.indices) {
            if (i == 0) newText += "("
            if (i == 2) newText += ") "
            if (i == 7) newText += "-"

            newText += text[i]
        }

        val phoneNumberOffsetTranslator = object : OffsetMapping {
            override fun transformedToOriginal(offset: Int): Int {
                if (offset <= 0) return offset
                if (offset <= 3) return offset - 1
                // Offsets 4 and 5, inside the ") " pair, both map to raw offset 2, right after the
                // area code.
                if (offset <= 5) return 2
                if (offset <= 10) return offset - 3
                if (offset <= 15) return offset - 4
                return 11
            }

            override fun originalToTransformed(offset: Int): Int {
                if (offset <= 0) return offset
                if (offset <= 2) return offset + 1
                // Raw offset 7 maps to 10, after "(12) 34567", because "(" and ") " add three
                // characters before it.
                if (offset <= 7) return offset + 3
                if (offset <= 11) return offset + 4
                return 15
            }
        }

        return TransformedText(AnnotatedString(newText), phoneNumberOffsetTranslator)
    }
}
