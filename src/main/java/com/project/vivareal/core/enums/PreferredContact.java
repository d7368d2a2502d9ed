/*
 * Two choices with no data; the constant itself is the value callers store or compare.
 */
package com.project.vivareal.core.enums;

/**
 * How the user wants the advertiser to answer a lead.
 */
public enum PreferredContact {
    EMAIL,
    PHONE
}
