/*
 * Lists the four ways to reply to a lead, each carrying a fixed string returned by getValue, and
 * exposes all constants through getEntries.
 */
package com.jalderex.madmetrics.events.consumers.lead.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReplyType {
   CALL("reply_call"),
   SHOW_PHONE("reply_show_phone"),
   EMAIL("reply_email"),
   WHATSAPP("reply_whatsapp");

   private static final EnumEntries<ReplyType> $ENTRIES;

   private final String value;

   @NotNull
   public static EnumEntries<ReplyType> getEntries() {
      return $ENTRIES;
   }

   static {
      // Built once during class initialization from values(), so getEntries returns the constants
      // in declaration order.
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   ReplyType(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
