/*
 * Unit tests for the validator text field's validators and visual transformations. Validators
 * return a boolean and report each failure to a listener. Transformations insert mask characters
 * and map cursor offsets both ways between the typed digits and the masked text.
 */
package com.brimeria.zap.views.validatortextfield

import androidx.compose.ui.text.AnnotatedString
import com.brimeria.zap.views.validatortextfield.transformation.CPFTransformation
import com.brimeria.zap.views.validatortextfield.transformation.PhoneNumberTransformation
import com.brimeria.zap.views.validatortextfield.validator.CPFValidator
import com.brimeria.zap.views.validatortextfield.validator.EmptyValidator
import com.brimeria.zap.views.validatortextfield.validator.PhoneNumberValidator
import com.brimeria.zap.views.validatortextfield.validator.ValidationError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorTest {

    @Test
    fun cpfValidatorChecksBothCheckDigits() {
        val validator = CPFValidator("CPF inválido")
        // A valid CPF passes with or without its dots and dash. The next two lines change the
        // second and then the first check digit, and both fail.
        assertTrue(validator.validate("529.982.247-25"))
        assertTrue(validator.validate("52998224725"))
        assertFalse(validator.validate("52998224726"))
        assertFalse(validator.validate("52998224735"))
        // Eleven equal digits are rejected even though their check digits work out (1 and 1). A
        // ten-digit input and an empty one fail as well.
        assertFalse(validator.validate("111.111.111-11"))
        assertFalse(validator.validate("5299822472"))
        assertFalse(validator.validate(""))
    }

    @Test
    fun failedValidationReachesTheListenerOnce() {
        val errors = mutableListOf<ValidationError>()
        val validator = EmptyValidator("Campo obrigatório")
        validator.setErrorListener { errors.add(it) }

        // A single space counts as filled, so only the empty string fails, and the listener is
        // called exactly once.
        assertTrue(validator.validate(" "))
        assertFalse(validator.validate(""))
        assertEquals(1, errors.size)
        // The error carries the validator that raised it as its origin.
        assertSame(validator, errors[0].origin)
    }

    @Test
    fun phoneValidatorTakesMobileAndLandlineDigitsOnly() {
        val validator = PhoneNumberValidator("Telefone inválido")
        // Eleven-digit mobiles with 9 after the area code and ten-digit landlines pass. A 1 in
        // that place fails, as do formatted and short input.
        assertTrue(validator.validate("11987654321"))
        assertTrue(validator.validate("1132654321"))
        assertFalse(validator.validate("11187654321"))
        assertFalse(validator.validate("(11) 98765-4321"))
        assertFalse(validator.validate("119876"))
    }

    @Test
    fun cpfTransformationMasksWhileTyping() {
        val transformation = CPFTransformation()
        // Four digits already show the first dot after the third: 5299 becomes 529.9.
        assertEquals("529.9", transformation.filter(AnnotatedString("5299")).text.text)

        // Thirteen digits are typed, but the mask shows only the first eleven.
        val full = transformation.filter(AnnotatedString("5299822472512"))
        assertEquals("529.982.247-25", full.text.text)
        // Original offset 7 moves past two dots to 9, and transformed 9 maps back to 7.
        assertEquals(9, full.offsetMapping.originalToTransformed(7))
        assertEquals(7, full.offsetMapping.transformedToOriginal(9))
        // A transformed offset past the mask's end maps back to the 11 digits shown.
        assertEquals(11, full.offsetMapping.transformedToOriginal(20))
        // The cursor after the thirteenth typed digit stays inside the 14-character mask.
        assertEquals(14, full.offsetMapping.originalToTransformed(13))
    }

    @Test
    fun phoneTransformationMasksWhileTyping() {
        val transformation = PhoneNumberTransformation()
        // The area code gets its parentheses and trailing space as soon as the third digit
        // arrives.
        assertEquals("(11) 9", transformation.filter(AnnotatedString("119")).text.text)

        val full = transformation.filter(AnnotatedString("11987654321"))
        assertEquals("(11) 98765-4321", full.text.text)
        // Five digits map past the two parentheses and the space to 8. Transformed 4 is the space
        // and maps back to 2.
        assertEquals(8, full.offsetMapping.originalToTransformed(5))
        assertEquals(2, full.offsetMapping.transformedToOriginal(4))
        // Original offset 12 is past the 11 digits and maps to the full masked length of 15.
        assertEquals(15, full.offsetMapping.originalToTransformed(12))
    }
}
