/*
 * Checks the message badge repository, which keeps one badge per chat id with a count of repeats,
 * and the one-time conversion of an older stored set of ids. The repository reads Paper each time
 * it is called, so an entry written straight into the book before the first call is still taken
 * up.
 */
package com.project.vivareal.database

import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageBadgesTest {

    /**
     * JUnit makes this instance before start runs Paper.init, so the constructor must not touch
     * storage.
     */
    private val badges = MessageBadgeRepositoryImpl()

    @Before
    fun start() {
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().destroy()
    }

    @Test
    fun countIsOnePerMessageAndRepeatsAddUp() {
        assertTrue(badges.add("chat-1"))
        assertTrue(badges.add("chat-1"))
        assertTrue(badges.add("chat-2"))
        // An empty id is refused and returns false.
        assertFalse(badges.add(""))

        // count is the number of chats (2), while each badge's own count adds up repeats: "chat-1"
        // was added twice, so 2.
        assertEquals(2, badges.count())
        assertEquals(2, badges.getBadge("chat-1").count)

        assertFalse(badges.delete("absent"))
        assertTrue(badges.delete("chat-1"))
        assertEquals(setOf("chat-2"), badges.list().keys)

        badges.clear()
        assertEquals(0, badges.count())
    }

    @Test
    fun oldSetOfIdsBecomesBadgesOnce() {
        // Older format: a HashSet of ids under the key "badge". The first read turns each id into
        // a badge with count 1 and deletes the old key.
        Paper.book().write("badge", hashSetOf("a", "b"))

        assertEquals(2, badges.count())
        assertEquals(1, badges.getBadge("a").count)
        assertFalse(Paper.book().contains("badge"))
    }
}
