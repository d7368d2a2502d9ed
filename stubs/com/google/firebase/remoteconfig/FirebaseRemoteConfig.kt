// Stand-in for Firebase Remote Config: serves the defaults that the app sets; there is no remote server, so a fetch completes with nothing new to activate.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(defaults) {
            defaults.clear()
            values.forEach { (key, value) -> defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /**
     * The result tells whether newly fetched values were activated.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * Reads a value as Firebase does: "1", "true", "t", "yes", "y" and "on" are true; a missing key is false.
     */
    fun getBoolean(key: String): Boolean =
        synchronized(defaults) { defaults[key] }?.lowercase() in TRUE_VALUES

    /**
     * Reads a value as a string; a missing key is the empty string, as in Firebase.
     */
    fun getString(key: String): String = synchronized(defaults) { defaults[key] }.orEmpty()

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
