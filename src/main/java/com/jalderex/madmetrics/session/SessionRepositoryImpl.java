/*
 * Keeps one session id and replaces it with a fresh randomUUID value when a call to
 * resolveSessionId comes too long after the previous one.
 */
package com.jalderex.madmetrics.session;

public final class SessionRepositoryImpl implements SessionRepository {

    public long lastAccess;

    public long timeout;

    public String sessionId;

    public SessionRepositoryImpl(long timeout) {
        super();
        this.timeout = timeout;
        this.sessionId = RandomUUIDKt.randomUUID();
    }

    // Starts a new session when more than the timeout has passed since the last access
    @Override
    public String resolveSessionId(long now) {
        // Compare the current time with the previous access: with timeout 30000 and lastAccess
        // 100000, now 130000 keeps the id (difference equals timeout) and now 130001 makes a new
        // one; lastAccess starts at 0.
        if (now - lastAccess > timeout) {
            sessionId = RandomUUIDKt.randomUUID();
        }
        // Updated on every call, so steady activity keeps pushing the expiry forward.
        lastAccess = now;
        return sessionId;
    }

    public long getLastAccess() {
        return lastAccess;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setLastAccess(long lastAccess) {
        this.lastAccess = lastAccess;
    }
}
