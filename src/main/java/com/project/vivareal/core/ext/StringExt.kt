package com.project.vivareal.core.ext

/**
 * The text without any whitespace: "11 9876 5432" becomes "1198765432".
 */
fun String.removeWhiteSpace(): String = replace("\\s".toRegex(), "")
