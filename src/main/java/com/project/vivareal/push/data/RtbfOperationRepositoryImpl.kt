/*
 * Keeps the state of one RTBF operation in private SharedPreferences as a boolean flag and an
 * operation id. The flag defaults to false and the operation counts as completed once a non-null
 * id has been stored.
 */
package com.project.vivareal.push.data

import android.content.Context
import android.content.SharedPreferences

class RtbfOperationRepositoryImpl(
    context: Context
) : RtbfOperationRepository {

    val preferences: SharedPreferences =
        context.getSharedPreferences(RTBF_OPERATION_PREFERENCES, Context.MODE_PRIVATE)

    override fun isPending(): Boolean {
        return preferences.getBoolean(RTBF_OPERATION_KEY, false)
    }

    override fun isCompleted(): Boolean {
        // Both checks are needed: a key stored with a null value still passes contains, but reads
        // back as null.
        return preferences.contains(RTBF_OPERATION_ID) && preferences.getString(
            RTBF_OPERATION_ID,
            null
        ) != null
    }

    override fun getOperationId(): String? {
        return preferences.getString(RTBF_OPERATION_ID, null)
    }

    override fun cancelOperation() {
        preferences.edit().putBoolean(RTBF_OPERATION_KEY, true).apply()
    }

    override fun setOperationId(operationId: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getOperationId sees the new id right away.
        preferences.edit().putString(RTBF_OPERATION_ID, operationId).apply()
    }

    companion object {
        private const val RTBF_OPERATION_PREFERENCES = "rtbf_operation"
        private const val RTBF_OPERATION_ID = "rtbf_operation_id"
        private const val RTBF_OPERATION_KEY = "rtbf_removal"
    }
}
