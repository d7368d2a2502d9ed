/*
 * Maps an access time to a session id; each implementation decides when a new session begins.
 */
package com.jalderex.madmetrics.session

interface SessionRepository {
    /**
     * The id of the session that the access at [now] (epoch millis) belongs to.
     */
    fun resolveSessionId(now: Long): String
}
