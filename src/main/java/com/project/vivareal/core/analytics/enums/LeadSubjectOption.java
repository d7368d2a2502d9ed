/*
 * Sent by name in LeadClicked's subject field, as "FULL_ADDRESS_ON_MAP".
 */
package com.project.vivareal.core.analytics.enums;

/**
 * What the user asked the advertiser about in a lead.
 */
public enum LeadSubjectOption {
    FULL_ADDRESS_ON_MAP
}
