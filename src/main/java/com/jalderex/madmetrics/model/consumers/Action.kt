/*
 * User gestures with the values they send, each equal to its constant name.
 */
package com.jalderex.madmetrics.model.consumers

enum class Action(val value: String) {
    CLICK("CLICK"),
    SWIPE("SWIPE")
}
