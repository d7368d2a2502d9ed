/*
 * Sent by constant name, such as "RESULT_PAGE", in the lead events' screen field.
 */
package com.project.vivareal.core.analytics.enums;

/**
 * The screen an action came from, as the analytics events name it.
 */
public enum ScreenOption {
    RESULT_PAGE,
    NOTIFICATION_PAGE,
    SIMILAR_PROPERTIES_PAGE
}
