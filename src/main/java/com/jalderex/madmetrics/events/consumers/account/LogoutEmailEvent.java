/*
 * Logout event for the email method: passes "EMAIL" to LogoutEvent and reports event version 5
 * through getVersion.
 */
package com.jalderex.madmetrics.events.consumers.account;

import com.jalderex.madmetrics.model.common.EventVersion;

public final class LogoutEmailEvent extends LogoutEvent {
   public final EventVersion version = new EventVersion(5);

   public LogoutEmailEvent() {
      super("EMAIL");
   }

   @Override
   public EventVersion getVersion() {
      return this.version;
   }
}
