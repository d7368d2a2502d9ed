/*
 * Runs the contacted-properties screen under Robolectric against a Firestore instance whose data
 * lasts across tests. seed() sets the remote-config defaults, signs in, and writes two chats plus
 * three messages in the first one. Each test then opens the screen through open(), waits with
 * until for the asynchronous listeners, and checks adapter row counts, view types and bound text.
 * closeScreen() takes the activity down after each test so its listeners stop before the next
 * seed. The small helpers shorten view lookups, Firestore reads and badge checks.
 */
package app.chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalderex.chat.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.ContactedPropertiesActivity
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.infrastructure.service.VivaFirebaseMessagingService
import com.project.vivareal.manager.BadgeManager
import com.project.vivareal.util.BadgeUtils
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.Date

/** The contacted screen's chat tab (chat on in remote config) for the signed-in user: the chats, one chat's messages, a failed load, badges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class ChatScreensTest : StandInAppTest() {

    /**
     * The single Firestore handle used both to write the seed and to read chats back in chat().
     */
    private val db = FirebaseFirestore.getInstance()
    /**
     * The signed-in user's id, read in seed; the members list, names and unread maps are keyed by
     * it.
     */
    private lateinit var ana: String
    /**
     * Kept so closeScreen can take down the activity; it stays null for a test that never calls
     * open.
     */
    private var screen: ActivityController<ContactedPropertiesActivity>? = null

    @Before
    fun seed() {
        // Both keys are set to true as defaults, so the chat tab shows without fetching any
        // config.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("chat_android" to true, "scheduler_android" to true))
        // Network is turned back on first because several tests turn it off, and the store keeps
        // that state between tests.
        db.enableNetwork()
        signIn()
        val user = KoinJavaComponent.get<UserController>(UserController::class.java)
        ana = user.user.id
        FirebaseAuth.getInstance().signInWithCustomToken(user.accountToken.accessToken)
        // The first chat has an unread count of 2 for the user and an image template. Its preview
        // and date match the newest message, m3.
        db.collection("chats").document("c1").set(mapOf(
                "members" to listOf(ana, "bruno"), "names" to mapOf(ana to "Ana", "bruno" to "Bruno"),
                "listing" to mapOf("price" to "R$ 1.500", "title" to "Apartamento 2 quartos", "address" to "Rua A, 10",
                        "image" to "https://img.test/{action}/{width}x{height}/1.jpg"),
                "preview" to "Pode ser amanhã?", "date" to at(6, 9), "unread" to mapOf(ana to 2)))
        // The second chat has no unread messages and an empty image. Its date is two days before
        // c1's, and the tests expect it at list position 1.
        db.collection("chats").document("c2").set(mapOf(
                "members" to listOf(ana, "carla"), "names" to mapOf(ana to "Ana", "carla" to "Carla"),
                "listing" to mapOf("price" to "R$ 900", "title" to "Kitnet", "address" to "Rua B, 2", "image" to ""),
                "preview" to "Obrigada", "date" to at(4, 18), "unread" to mapOf(ana to 0)))
        val messages = db.collection("chats").document("c1").collection("messages")
        messages.get().result.documents.forEach { messages.document(it.id).delete() } // the store outlives a test
        // The messages are written out of order. Sorted by date, m1 (the user) and m2 (the other
        // member) share one day and m3 falls on the next, which gives the rows checked later.
        messages.document("m3").set(mapOf("text" to "Pode ser amanhã?", "date" to at(6, 9), "sender" to "bruno"))
        messages.document("m1").set(mapOf("text" to "Ainda está disponível?", "date" to at(5, 10), "sender" to ana))
        messages.document("m2").set(mapOf("text" to "Sim, está.", "date" to at(5, 11), "sender" to "bruno"))
    }

    // Ends the screen's chat listeners
    @After
    fun closeScreen() {
        // When screen is null the ?. chain does nothing, so tests that never opened the screen
        // pass through.
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun listsTheChatsAndReadsOneAcrossTwoDays() {
        val activity = open()
        val chats = activity.v<RecyclerView>(R.id.chatsRecyclerView)
        // Waiting for a bound holder at position 1 makes sure both chats are laid out, not just
        // counted by the adapter.
        until { chats.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, chats.adapter!!.itemCount)
        val first = chats.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Apartamento 2 quartos", text(first, R.id.titleView))
        assertEquals("Bruno", text(first, R.id.senderView))
        // c1 shows its badge because its unread entry for the user is 2, while c2's entry is 0, so
        // its badge is gone.
        assertEquals(View.VISIBLE, first.v<View>(R.id.badgeView).visibility)
        assertEquals(View.GONE, chats.findViewHolderForAdapterPosition(1)!!.itemView.v<View>(R.id.badgeView).visibility)

        first.performClick()
        // The lookups are nullable because the messages list does not exist until the chat opens.
        // The 5 rows are the 3 messages plus 2 day sections.
        until { activity.findViewById<RecyclerView?>(R.id.messagesRecyclerView)?.adapter?.itemCount == 5 }
        val messages = activity.v<RecyclerView>(R.id.messagesRecyclerView)
        val rows = (0 until messages.adapter!!.itemCount).map { messages.adapter!!.getItemViewType(it) }
        // section, mine, other | section, other
        assertEquals(listOf(2, 0, 1, 2, 1), rows)
        // View type 0 is a message from the signed-in user. Binding position 1 into a fresh holder
        // shows m1, the oldest message.
        val holder = messages.adapter!!.createViewHolder(messages, 0)
        messages.adapter!!.bindViewHolder(holder, 1)
        assertEquals("Ainda está disponível?", text(holder.itemView, R.id.messageView))
        // Positions 0 and 3 are the two day sections; their labels differ because the messages
        // fall on different days.
        val sections = listOf(0, 3).map {
            messages.adapter!!.createViewHolder(messages, 2).also { h -> messages.adapter!!.bindViewHolder(h, it) }
        }
        assertNotEquals(text(sections[0].itemView, R.id.messageSectionView), text(sections[1].itemView, R.id.messageSectionView))
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetries() {
        // With the network off before the screen opens, the first chat load fails, so the error
        // view shows over an empty list.
        db.disableNetwork()
        val activity = open()
        val error = activity.v<View>(R.id.errorViewGroup)
        until { error.visibility == View.VISIBLE }
        assertEquals(0, activity.v<RecyclerView>(R.id.chatsRecyclerView).adapter!!.itemCount)

        // Retry only works after the network is back. The wait needs both the error to hide and
        // the two chats to load.
        db.enableNetwork()
        activity.v<View>(R.id.retryButton).performClick()
        until { error.visibility == View.GONE && activity.v<RecyclerView>(R.id.chatsRecyclerView).adapter!!.itemCount == 2 }
    }

    @Test
    fun openingAChatReadsItSendsAndShowsArrivingMessages() {
        val activity = open()
        val messages = openChat(activity, 5)
        // The dotted field path reads the user's entry in c1's unread map, which opening the chat
        // reset to 0.
        assertEquals(0, chat("c1").get("unread.$ana"))

        activity.v<EditText>(R.id.messageInput).setText("Amanhã às 10h?")
        activity.v<View>(R.id.sendButton).performClick()
        until { messages.adapter!!.itemCount == 7 } // today's section and the message
        // This message is from the other member and dated one second ahead, so it sorts after the
        // message just sent.
        db.collection("chats").document("c1").collection("messages")
                .add(mapOf("text" to "Combinado", "date" to Date(System.currentTimeMillis() + 1000), "sender" to "bruno"))
        until { messages.adapter!!.itemCount == 8 }
        // Rows 5 to 7 are the new day's section, the sent message (type 0) and the arriving one
        // (type 1).
        assertEquals(listOf(2, 0, 1), (5..7).map { messages.adapter!!.getItemViewType(it) })

        // With the network off, the next send fails, and the test waits for an entry under the
        // ChatsDomain.send log tag.
        db.disableNetwork()
        activity.v<EditText>(R.id.messageInput).setText("Ok")
        activity.v<View>(R.id.sendButton).performClick()
        until { ShadowLog.getLogsForTag("ChatsDomain.send").isNotEmpty() }
    }

    @Test
    fun olderMessagesLoadAtTheTopAndFailuresGoToTheirConsumers() {
        val older = db.collection("chats").document("c1").collection("messages")
        // Twenty older messages go on one earlier day, one minute apart. With the seed's three, c1
        // then holds 23 messages.
        repeat(20) { older.document("o$it").set(mapOf("text" to "$it", "date" to Date(Date.UTC(124, 2, 1, 10, it, 0)), "sender" to "bruno")) }
        val activity = open()
        until { activity.v<RecyclerView>(R.id.chatsRecyclerView).adapter!!.itemCount == 2 }
        // The network goes off only after the list has loaded, so opening the chat fails and
        // openChat waits for 0 rows.
        db.disableNetwork()
        val messages = openChat(activity, 0)
        // The failed load has to be both logged under ChatsDomain.interact and shown in the error
        // view.
        until { ShadowLog.getLogsForTag("ChatsDomain.interact").isNotEmpty() && activity.v<View>(R.id.errorViewGroup).visibility == View.VISIBLE }
        db.enableNetwork()
        activity.v<View>(R.id.retryButton).performClick()
        // the newest 20: 17 of March 1st and the 3 of the seed, each day under its section
        until { messages.adapter!!.itemCount == 23 && messages.findViewHolderForAdapterPosition(22) != null }

        db.disableNetwork()
        // A large upward scroll reaches the top and asks for older messages. Offline, that request
        // fails and is logged under ChatsDomain.previous.
        messages.scrollBy(0, -100000)
        until { ShadowLog.getLogsForTag("ChatsDomain.previous").isNotEmpty() }
        db.enableNetwork()
        // Scrolling down and then back to the top asks for the older page again, now that the
        // network is on.
        messages.scrollBy(0, 100)
        messages.scrollBy(0, -100000)
        // The last 3 older messages join a day that already has its section, so 23 + 3 gives 26
        // rows.
        until { messages.adapter!!.itemCount == 26 }
        // The top is now the older day's section followed by messages from the other member (type
        // 1).
        assertEquals(listOf(2, 1, 1), (0..2).map { messages.adapter!!.getItemViewType(it) })
    }

    @Test
    fun aChatPushAddsItsBadgeOpeningTheChatReadsItAndLogoutClearsThem() {
        BadgeManager.getInstance().clear() // Paper's book outlives a test
        // Each chat gets a messaging event by starting the messaging service directly with the
        // chat id and text as extras.
        listOf("c1", "c2").forEach {
            Robolectric.buildService(VivaFirebaseMessagingService::class.java, Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                    .putExtra("chatId", it).putExtra("text", "Olá")).create().startCommand(0, 1)
        }
        // One push per chat makes both the in-app count and the last launcher broadcast read 2.
        assertEquals(listOf(2, 2), listOf(BadgeManager.getInstance().count(), launcherBadge()))

        // Opening c1 marks it read, which drops both counts to 1.
        openChat(open(), 5)
        assertEquals(listOf(1, 1), listOf(BadgeManager.getInstance().count(), launcherBadge()))

        // Logging out clears the remaining badge and broadcasts a count of 0.
        KoinJavaComponent.get<UserController>(UserController::class.java).logout(app)
        assertEquals(listOf(0, 0), listOf(BadgeManager.getInstance().count(), launcherBadge()))
    }

    /**
     * Reads the count from the latest badge broadcast, or -1 if the extra is missing. last()
     * throws if no such broadcast was sent.
     */
    private fun launcherBadge() = shadowOf(app).broadcastIntents
            .last { it.action == BadgeUtils.ACTION_BADGE_COUNT_UPDATE }.getIntExtra(BadgeUtils.EXTRA_BADGE_COUNT, -1)

    /** Opens the first chat (c1) from the list once it shows, and waits for rows rows. */
    private fun openChat(activity: FragmentActivity, rows: Int): RecyclerView {
        val chats = activity.v<RecyclerView>(R.id.chatsRecyclerView)
        // Waits for position 1 so the list is fully bound before clicking position 0.
        until { chats.findViewHolderForAdapterPosition(1) != null }
        chats.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { activity.findViewById<RecyclerView?>(R.id.messagesRecyclerView)?.adapter?.itemCount == rows }
        return activity.v(R.id.messagesRecyclerView)
    }

    /**
     * Finds chats by membership and picks the one with this id, and single throws if it is absent.
     * result is read at once, so the query task must already be complete.
     */
    private fun chat(id: String) = db.collection("chats").whereArrayContains("members", ana).get().result.documents.single { it.id == id }

    private fun open(): FragmentActivity {
        // setup() takes the activity through creation to visible, and the controller is kept for
        // closeScreen.
        val activity = Robolectric.buildActivity(ContactedPropertiesActivity::class.java).setup().also { screen = it }.get()
        until { activity.findViewById<View?>(R.id.chatsRecyclerView) != null }
        return activity
    }

    /**
     * The !! makes a missing id throw NullPointerException instead of returning null.
     */
    private fun <T : View> FragmentActivity.v(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    private fun text(view: View, id: Int) = view.v<TextView>(id).text.toString()

    // Noon-ish times on days of March 2024, far from any day boundary
    private fun at(day: Int, hour: Int) = Date(Date.UTC(124, 2, day, hour, 0, 0))
}
