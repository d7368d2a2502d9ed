/*
 * Formats up to eleven typed characters as a CPF mask for a Compose text field and maps cursor
 * offsets both ways between raw and masked text. The dots and hyphen appear only on screen, and
 * the field value keeps the raw characters.
 */
package com.brimeria.zap.views.validatortextfield.transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class CPFTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return cpfFilter(text)
    }

    fun cpfFilter(string: AnnotatedString): TransformedText {
        var text = string.text

        // Only the first eleven characters are shown, because slice(0..10) keeps indices 0 through
        // 10 inclusive.
        if (string.text.length >= 11) {
            text = text.slice(0..10)
        }

        // Formats the CPF
        // Example: 12345678912 -> 123.456.789-12
        var newText = ""
        for (i in text.indices) {
            if (i == 3 || i == 6) newText += "."
            if (i == 9) newText += "-"

            newText += text[i]
        }

        val cpfOffsetTranslator = object : OffsetMapping {
            override fun transformedToOriginal(offset: Int): Int {
                // A cursor just after a separator maps back to the digit before it. For example,
                // offset 4, after "123.", maps to 3.
                if (offset <= 3) return offset
                if (offset <= 7) return offset - 1
                if (offset <= 11) return offset - 2
                if (offset <= 14) return offset - 3
                return 11
            }

            // Each separator before the cursor shifts it right by one. Raw offset 7 lands at 9,
            // after "123.456.7". Offsets past 11 go to the end of the 14-character mask.
            override fun originalToTransformed(offset: Int): Int {
                if (offset <= 3) return offset
                if (offset <= 6) return offset + 1
                if (offset <= 9) return offset + 2
                if (offset <= 11) return offset + 3
                return 14
            }
        }

        return TransformedText(AnnotatedString(newText), cpfOffsetTranslator)
    }
}
