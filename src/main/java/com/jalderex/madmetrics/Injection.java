/*
 * Holds one process-wide SessionRepository, built at class load with a timeout produced by
 * toSessionTimeout(30), and hands it out through getSessionRepository.
 */
package com.jalderex.madmetrics;

import com.jalderex.madmetrics.ext.IntExtKt;
import com.jalderex.madmetrics.session.SessionRepository;
import com.jalderex.madmetrics.session.SessionRepositoryImpl;

public final class Injection {
   public static final Injection INSTANCE = new Injection();
   public static SessionRepository sessionRepository = new SessionRepositoryImpl(IntExtKt.toSessionTimeout(30));

   public final SessionRepository getSessionRepository() {
      return sessionRepository;
   }
}
