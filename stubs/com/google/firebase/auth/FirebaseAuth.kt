// Stand-in for Firebase Authentication: signs in with a custom token (a JWT whose payload names the uid) and keeps the signed-in user.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        val parts = token.split('.')
        // Unlike Firebase, where the server verifies the token's signature, this reads the uid
        // from the payload without checking it and signs in locally at once.
        val claimed = if (parts.size == 3) runCatching {
            JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
                    .optString("uid")
        }.getOrNull() else null
        if (claimed.isNullOrEmpty()) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect."))
        }
        val signedIn = object : FirebaseUser() {
            override val uid: String = claimed
        }
        currentUser = signedIn
        return Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser = signedIn
        })
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

abstract class FirebaseUser {
    abstract val uid: String
}

interface AuthResult {
    val user: FirebaseUser?
}

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
