/*
 * Holds the string keys under which remote configuration values are read, as public constants on a
 * class that cannot be subclassed.
 */
package com.project.vivareal.core.common;

import org.jetbrains.annotations.NotNull;

/**
 * Keys to be used in different remote configurations where strings are necessary
 */
public final class RemoteConfigKeys {
    /**
     * A single shared instance; the constants are static, so code can reach them through the class
     * or through INSTANCE.
     */
    @NotNull
    public static final RemoteConfigKeys INSTANCE = new RemoteConfigKeys();

    /**
     * Each constant's value is the exact key string, so renaming a field is harmless but changing
     * its value points to a different remote entry.
     */
    @NotNull
    public static final String schedulerAndroid = "scheduler_android";

    @NotNull
    public static final String rentalsSchedulerAndroid = "ldp_schedule_rentals_enabled";

    @NotNull
    public static final String chatAndroid = "chat_android";

    @NotNull
    public static final String userShowInAppReview = "user_show_inapp_review";

    @NotNull
    public static final String leadUserConsentActive = "lead_userConsent_active";

    @NotNull
    public static final String userUserConsentDaysToExpire = "user_userConsent_daysToExpire";

    @NotNull
    public static final String favoriteLoginDialog = "favorite_login_dialog_enabled";

    @NotNull
    public static final String analyticsSdkEnabled = "analytics_sdk_enabled";

    @NotNull
    public static final String rpCardTierLayoutEnabled = "rp_card_tier_layout_enabled";

    @NotNull
    public static final String rpCardLeadButtonVisible = "rp_card_lead_button_visible";

    @NotNull
    public static final String rpCardDiamondTierName = "rp_card_diamond_tier_name";

    @NotNull
    public static final String rpCardPlatinumTierName = "rp_card_platinum_tier_name";

    @NotNull
    public static final String ldpWhatsappLeadVisible = "ldp_whatsapp_lead_visible";

    @NotNull
    public static final String phoneLeadLoginEnabled = "phone_lead_login_enabled";

    @NotNull
    public static final String ldpMortgageSimulationEnabled = "ldp_mortgage_simulation_enabled";

    @NotNull
    public static final String mcsdkRtbfRemovalOperationId = "mcsdk_rtbf_removal_operation_id";

    /**
     * Private, so no instance can exist besides INSTANCE.
     */
    private RemoteConfigKeys() {}
}
