/*
 * A closed set of three choice modes; any when over it must cover all three.
 */
package com.github.midatro.advancedrecyclerview.core.enums

enum class ChoiceMode {
    NONE, SINGLE, MULTIPLE
}
