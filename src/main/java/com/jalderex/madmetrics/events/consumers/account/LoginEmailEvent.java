/*
 * Login event for the email method: passes "EMAIL" to LoginEvent and reports event version 5
 * through getVersion.
 */
package com.jalderex.madmetrics.events.consumers.account;

import com.jalderex.madmetrics.model.common.EventVersion;

public final class LoginEmailEvent extends LoginEvent {
   public final EventVersion version = new EventVersion(5);

   public LoginEmailEvent() {
      super("EMAIL");
   }

   @Override
   public EventVersion getVersion() {
      return this.version;
   }
}
