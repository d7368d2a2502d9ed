package com.jalderex.madmetrics.events.consumers.marketing.ext

import java.text.Normalizer
import java.util.Locale

/**
 * Lower case, without accents, with spaces turned into underscores: "São Paulo" → "sao_paulo".
 */
fun String.normalizeString(): String =
    Normalizer.normalize(trim(), Normalizer.Form.NFD)
        .replace(Regex("\\p{Mn}+"), "")
        .lowercase(Locale.ROOT)
        .replace(Regex("\\s+"), "_")
