/*
 * Binds DiscoverHeaderAdapter's single header row by hand, once logged out and once logged in, and
 * checks which block shows and whether the enter button reaches the login callback. header()
 * creates a holder with a bare FrameLayout as parent and binds position 0, so no activity or
 * RecyclerView is involved.
 */
package com.project.vivareal.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.project.vivareal.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The discover header: the login call to action when logged out, the user's name when logged in. */
@RunWith(RobolectricTestRunner::class)
class DiscoverHeaderAdapterTest {

    private fun header(loggedIn: Boolean, onLogin: () -> Unit): View {
        val context = RuntimeEnvironment.getApplication()
        val adapter = DiscoverHeaderAdapter(context, loggedIn, "Ana", onLogin)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun showsLoginWhenLoggedOutAndTheNameWhenLoggedIn() {
        var logins = 0
        // logins counts callback calls across both headers.
        val anonymous = header(false) { logins++ }
        assertEquals(View.VISIBLE, anonymous.findViewById<View>(R.id.include_anonymous).visibility)
        assertEquals(View.GONE, anonymous.findViewById<View>(R.id.include_logged).visibility)
        anonymous.findViewById<View>(R.id.btn_enter).performClick()
        // One click while logged out calls onLogin once.
        assertEquals(1, logins)

        val logged = header(true) { logins++ }
        assertEquals(View.GONE, logged.findViewById<View>(R.id.include_anonymous).visibility)
        assertEquals("Ana", logged.findViewById<TextView>(R.id.tv_user_name).text.toString())
        logged.findViewById<View>(R.id.btn_enter).performClick()
        // Still 1, because the enter button on the logged-in header doesn't call onLogin.
        assertEquals(1, logins)
    }
}
