/*
 * Logout event for the Facebook method: passes "FACEBOOK" to LogoutEvent and reports event version
 * 5 through getVersion override.
 */
package com.jalderex.madmetrics.events.consumers.account;

import com.jalderex.madmetrics.model.common.EventVersion;

public final class LogoutFacebookEvent extends LogoutEvent {
   public final EventVersion version = new EventVersion(5);

   public LogoutFacebookEvent() {
      super("FACEBOOK");
   }

   @Override
   public EventVersion getVersion() {
      return this.version;
   }
}
