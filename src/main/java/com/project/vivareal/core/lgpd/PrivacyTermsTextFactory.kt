/*
 * Formats the notice with the two labels, then makes each label clickable: the first occurrence of
 * the terms label and the last occurrence of the privacy label.
 */
package com.project.vivareal.core.lgpd

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.project.vivareal.core.common.Util

/**
 * The privacy-terms notice with its terms and privacy-policy names as links to those pages.
 */
class PrivacyTermsTextFactory(private val provider: LGPDStringProvider) {

    fun create(): CharSequence {
        val terms = provider.termsLabel()
        val privacy = provider.privacyLabel()
        val text = String.format(provider.notice(), terms, privacy)
        return SpannableStringBuilder(text).apply {
            link(text.indexOf(terms), terms.length) { Util.showTermsOfUseTab(provider.context) }
            // Searching from the end picks the privacy label's last occurrence, which matches the
            // %2$s slot when it follows %1$s in the notice.
            link(text.lastIndexOf(privacy), privacy.length) { Util.showPrivacPolicyTab(provider.context) }
        }
    }

    private fun SpannableStringBuilder.link(start: Int, length: Int, open: () -> Unit) {
        // A label absent from the formatted text gives -1, and the span is then skipped instead of
        // setSpan failing on a negative start.
        if (start < 0) return
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link; the TextView
        // still needs a link movement method for clicks to reach onClick.
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = open()
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
