/*
 * Enumerates remote config keys, each carrying the literal key string that both getActualKey and
 * toString return, plus a cached list of all constants.
 */
package com.project.vivareal.remoteconfig.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RemoteConfigKeys {
    ANALYTICS_SDK_ENABLED("analytics_sdk_enabled");

    /**
     * Built once from values() when the class initializes, so getEntries returns the same list on
     * every call.
     */
    private static final EnumEntries<RemoteConfigKeys> $ENTRIES = EnumEntriesKt.enumEntries(values());

    RemoteConfigKeys(String actualKey) {
        this.actualKey = actualKey;
    }

    @NotNull
    private final String actualKey;

    @NotNull
    public final String getActualKey() {
        return actualKey;
    }

    @Override
    @NotNull
    public String toString() {
        return actualKey;
    }

    @NotNull
    public static EnumEntries<RemoteConfigKeys> getEntries() {
        return $ENTRIES;
    }
}
