/*
 * Logout event for the Google method: passes "GOOGLE" to LogoutEvent and reports event version 5
 * through getVersion.
 */
package com.jalderex.madmetrics.events.consumers.account;

import com.jalderex.madmetrics.model.common.EventVersion;

public final class LogoutGoogleEvent extends LogoutEvent {
   public final EventVersion version = new EventVersion(5);

   public LogoutGoogleEvent() {
      super("GOOGLE");
   }

   @Override
   public EventVersion getVersion() {
      return this.version;
   }
}
