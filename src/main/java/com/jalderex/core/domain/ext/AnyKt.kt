/*
 * Small helpers for maps, string lists, JSON objects and classpath resources, plus a function that
 * returns the HMAC-SHA256 of a string as lowercase hex. The helpers don't call each other and
 * share no state. generateHash turns the two JCA setup failures it catches into
 * SignatureException.
 */
package com.jalderex.core.domain.ext

import com.google.gson.JsonObject
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.util.Formatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun MutableMap<String, String>.putNotNullOrEmpty(key: String, value: String?) {
    // Null and empty values are both skipped, so an existing entry for the key is left as it is
    // rather than cleared; orEmpty only satisfies the non-null type.
    if (value.isNullOrEmpty().not()) {
        this[key] = value.orEmpty()
    }
}

fun List<String>?.firstOrEmpty(): String {
    return this?.firstOrNull() ?: ""
}

fun String.formatEscapeCharacterToHtml(): String {
    // Matches the two-character sequence backslash plus n, not a real newline character, so text
    // holding literal escapes gets HTML line breaks.
    return replace("\\n", "<br>")
}

fun JsonObject.formatToHtmlOrReturnOriginal(memberName: String): JsonObject {
    if (this.has(memberName)) {
        try {
            // Works on a deep copy, so the receiver is never changed. If the member value throws
            // UnsupportedOperationException when read as a string, the unchanged receiver is
            // returned instead.
            return this.deepCopy().apply {
                addProperty(
                    memberName,
                    get(memberName)
                        .asString
                        .formatEscapeCharacterToHtml()
                )
            }
        } catch (ex: UnsupportedOperationException) {
            // member value can't be read as a string, keep the original
        }
    }
    return this
}

fun Any.readFile(path: String): String {
    return javaClass
        .classLoader!!
        .getResourceAsStream(path)
        .bufferedReader()
        .use { it.readText() }
}

@Throws(SignatureException::class)
fun generateHash(secretKey: String, data: String): String? {
    try {
        val signingKey: Key = SecretKeySpec(secretKey.toByteArray(), "HmacSHA256")

        // Get an hmac_sha256 Mac instance and initialize with the signing key
        val mac = Mac.getInstance(signingKey.algorithm)
        mac.init(signingKey)

        // Compute the hmac on input data bytes
        val rawHmac = mac.doFinal(
            data.toByteArray()
        )

        // Hex-encode the hmac
        val builder = StringBuilder(rawHmac.size * 2)
        // Each byte is written as two lowercase hex digits, negative bytes included, so the
        // 32-byte HMAC-SHA256 result becomes a 64-character string.
        val formatter = Formatter(builder)
        for (value in rawHmac) {
            formatter.format("%02x", value)
        }
        return builder.toString()
    } catch (ex: NoSuchAlgorithmException) {
        throw SignatureException(
            "error building signature, " +
                "no such algorithm in device " + "HmacSHA256"
        )
    } catch (ex: InvalidKeyException) {
        throw SignatureException(
            "error building signature, " +
                "invalid key " + "HmacSHA256"
        )
    }
}
