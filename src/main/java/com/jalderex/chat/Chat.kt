/*
 * Wraps Firebase Auth and Firestore calls in callbacks and RxJava types. A document in "chats"
 * holds a "members" array, a map of names and one unread count per member. Each chat's messages
 * sit in its "messages" subcollection with text, date and sender fields. The private adapters turn
 * each Task into a Single or Completable. The live query becomes an Observable whose listener is
 * removed on dispose.
 */
package com.jalderex.chat

import app.common.FailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

/**
 * Entry point of the chat module: signs the hub user in to the chat backend, reads their chats and
 * each chat's messages, sends messages and marks a chat read.
 */
object Chat {

    // Messages a page holds
    const val PAGE = 20L

    /**
     * Once signed in, the user's last visit is stored before onReady runs; a failure at either step
     * goes to onFailure.
     */
    fun signIn(token: String, onReady: () -> Unit, onFailure: (Exception) -> Unit) {
        // onFailure is attached to the listener too, so the later lastSeen write can report
        // through it; sign-in errors reach onFailure directly below.
        val listener = AuthSuccessListener(onReady).apply { failureCallback = onFailure }
        FirebaseAuth.getInstance().signInWithCustomToken(token)
                .addOnSuccessListener(listener)
                .addOnFailureListener { onFailure(it) }
    }

    // The chats the hub user takes part in
    fun chats(hubId: String): Single<List<DocumentSnapshot>> =
            FirebaseFirestore.getInstance().collection("chats").whereArrayContains("members", hubId).get().toSingle()

    // One chat's page of messages that ends just before `before` (the newest page without it), oldest first
    fun messages(chatId: String, before: Date? = null): Single<List<DocumentSnapshot>> =
            messagesOf(chatId).orderBy("date").let { if (before == null) it else it.endBefore(before) }
                    .limitToLast(PAGE).get().toSingle()

    // The chat's messages after `after`, again each time a message is written
    fun newMessages(chatId: String, after: Date): Observable<List<DocumentSnapshot>> = Observable.create { emitter ->
        val registration = messagesOf(chatId).orderBy("date").startAfter(after).addSnapshotListener { snapshot, error ->
            if (snapshot != null) emitter.onNext(snapshot.documents) else emitter.tryOnError(error!!)
        }
        // Disposing the Observable removes the Firestore listener; otherwise snapshots would keep
        // arriving.
        emitter.setCancellable { registration.remove() }
    }

    /**
     * The date comes from the device clock at send time, and the messages and newMessages queries
     * order by that field.
     */
    fun send(chatId: String, sender: String, text: String): Completable =
            messagesOf(chatId).add(mapOf("text" to text, "date" to Date(), "sender" to sender)).toCompletable()

    // The member has read the chat: their unread count goes back to 0
    fun read(chatId: String, member: String): Completable =
            FirebaseFirestore.getInstance().collection("chats").document(chatId).update("unread.$member", 0).toCompletable()

    private fun messagesOf(chatId: String) =
            FirebaseFirestore.getInstance().collection("chats").document(chatId).collection("messages")

    private fun Task<*>.toCompletable(): Completable =
            Completable.create { emitter ->
                addOnSuccessListener { emitter.onComplete() }
                // Only one of the two listeners fires for a Task, so the emitter gets exactly one
                // terminal event.
                addOnFailureListener { emitter.onError(it) }
            }

    /**
     * A successful query emits its document list, which is empty when nothing matches; only a
     * failure signals an error.
     */
    private fun Task<QuerySnapshot>.toSingle(): Single<List<DocumentSnapshot>> =
            Single.create { emitter ->
                addOnSuccessListener { emitter.onSuccess(it.documents) }
                addOnFailureListener { emitter.onError(it) }
            }

    class AuthSuccessListener(private val onReady: () -> Unit) : OnSuccessListener<AuthResult> {

        /**
         * JvmField exposes failureCallback to Java callers as a plain field.
         */
        @JvmField
        var failureCallback: ((Exception) -> Unit)? = null

        override fun onSuccess(result: AuthResult) {
            // With no user on the result nothing is written, and neither onReady nor a failure
            // callback is called.
            val uid = result.user?.uid ?: return
            // set without merge replaces the whole user document with just lastSeen.
            FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("lastSeen" to Date()))
                    .addOnSuccessListener { onReady() }
                    .addOnFailureListener(FailureListener(this, result))
        }
    }
}
