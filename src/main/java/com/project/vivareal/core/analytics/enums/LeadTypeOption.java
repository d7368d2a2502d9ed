/*
 * GenerateLead sends the constant's name, such as "WHATSAPP", as lead_type.
 */
package com.project.vivareal.core.analytics.enums;

/**
 * The channel a lead was sent through.
 */
public enum LeadTypeOption {
    PHONE,
    CHAT,
    EMAIL,
    WHATSAPP
}
