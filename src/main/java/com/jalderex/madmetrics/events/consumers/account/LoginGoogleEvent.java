/*
 * Login event for the Google method: passes "GOOGLE" to LoginEvent and reports event version 5
 * through getVersion.
 */
package com.jalderex.madmetrics.events.consumers.account;

import com.jalderex.madmetrics.model.common.EventVersion;

public final class LoginGoogleEvent extends LoginEvent {
   public final EventVersion version = new EventVersion(5);

   public LoginGoogleEvent() {
      super("GOOGLE");
   }

   @Override
   public EventVersion getVersion() {
      return this.version;
   }
}
