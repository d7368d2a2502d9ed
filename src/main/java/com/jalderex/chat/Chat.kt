package com.jalderex.chat

import app.common.FailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.Single
import java.util.Date

/**
 * Entry point of the chat module: signs the hub user in to the chat backend and reads their chats
 * and each chat's messages.
 */
object Chat {

    /**
     * Once signed in, the user's last visit is stored before onReady runs; a failure at either step
     * goes to onFailure.
     */
    fun signIn(token: String, onReady: () -> Unit, onFailure: (Exception) -> Unit) {
        val listener = AuthSuccessListener(onReady).apply { failureCallback = onFailure }
        FirebaseAuth.getInstance().signInWithCustomToken(token)
                .addOnSuccessListener(listener)
                .addOnFailureListener { onFailure(it) }
    }

    // The chats the hub user takes part in
    fun chats(hubId: String): Single<List<DocumentSnapshot>> =
            FirebaseFirestore.getInstance().collection("chats").whereArrayContains("members", hubId).get().toSingle()

    // One chat's messages, oldest first
    fun messages(chatId: String): Single<List<DocumentSnapshot>> =
            FirebaseFirestore.getInstance().collection("chats").document(chatId).collection("messages")
                    .orderBy("date").get().toSingle()

    private fun Task<QuerySnapshot>.toSingle(): Single<List<DocumentSnapshot>> =
            Single.create { emitter ->
                addOnSuccessListener { emitter.onSuccess(it.documents) }
                addOnFailureListener { emitter.onError(it) }
            }

    class AuthSuccessListener(private val onReady: () -> Unit) : OnSuccessListener<AuthResult> {

        @JvmField
        var failureCallback: ((Exception) -> Unit)? = null

        override fun onSuccess(result: AuthResult) {
            val uid = result.user?.uid ?: return
            FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("lastSeen" to Date()))
                    .addOnSuccessListener { onReady() }
                    .addOnFailureListener(FailureListener(this, result))
        }
    }
}
