/*
 * Lists the chat action kinds; getEntries returns the constants as a Kotlin EnumEntries list,
 * built once from values() when the class loads.
 */
package com.project.vivareal.core.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChatActionType {
    LOGIN, CHAT_DIALOG, CHAT_DIALOG_EXIT, CHAT_DIALOG_SEND;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ChatActionType> getEntries() {
        return $ENTRIES;
    }
}
