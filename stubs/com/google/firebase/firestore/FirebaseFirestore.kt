// Stand-in for Cloud Firestore: an in-memory document store with the chat rules (a user reads and writes only the chats they are a member of, and their own user document) and a network switch.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class FirebaseFirestore private constructor() {

    // Document path -> fields
    private val documents = HashMap<String, Map<String, Any?>>()
    private var online = true

    fun collection(path: String) = CollectionReference(this, path)

    fun disableNetwork(): Task<Void?> = Tasks.forResult<Void?>(null).also { online = false }

    fun enableNetwork(): Task<Void?> = Tasks.forResult<Void?>(null).also { online = true }

    internal fun write(path: String, data: Map<String, Any?>): Task<Void?> = guard<Void?> {
        val segments = path.split('/')
        val allowed = when (segments[0]) {
            "users" -> segments[1] == uid()
            "chats" -> isMember(if (segments.size == 2) data else documents["chats/${segments[1]}"])
            else -> false
        }
        if (!allowed) throw denied()
        documents[path] = HashMap(data)
        null
    }

    internal fun read(query: Query): Task<QuerySnapshot> = guard {
        val segments = query.path.split('/')
        val allowed = when {
            segments.size == 1 && segments[0] == "chats" ->
                query.filters.any { (field, value) -> field == "members" && value == uid() }
            segments.size == 3 && segments[0] == "chats" -> isMember(documents["chats/${segments[1]}"])
            else -> false
        }
        if (!allowed) throw denied()
        val prefix = query.path + "/"
        var found = documents.filterKeys { it.startsWith(prefix) && !it.removePrefix(prefix).contains('/') }
                .map { DocumentSnapshot(it.key.removePrefix(prefix), it.value) }
                .filter { doc -> query.filters.all { (field, value) -> (doc.get(field) as? List<*>)?.contains(value) == true } }
                .sortedBy { it.id }
        query.order?.let { field -> found = found.sortedWith(compareBy { it.get(field) as Comparable<Any>? }) }
        QuerySnapshot(found)
    }

    private fun uid() = FirebaseAuth.getInstance().currentUser?.uid

    private fun isMember(chat: Map<String, Any?>?) = uid() != null && (chat?.get("members") as? List<*>)?.contains(uid()) == true

    private fun denied() = FirebaseFirestoreException("Missing or insufficient permissions.", FirebaseFirestoreException.Code.PERMISSION_DENIED)

    private fun <T> guard(block: () -> T): Task<T> = try {
        if (!online) throw FirebaseFirestoreException("Failed to get document because the client is offline.",
                FirebaseFirestoreException.Code.UNAVAILABLE)
        Tasks.forResult(block())
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

open class Query internal constructor(
        internal val firestore: FirebaseFirestore,
        internal val path: String,
        internal val filters: List<Pair<String, Any>> = emptyList(),
        internal val order: String? = null) {

    fun whereArrayContains(field: String, value: Any) = Query(firestore, path, filters + (field to value), order)

    fun orderBy(field: String) = Query(firestore, path, filters, field)

    fun get(): Task<QuerySnapshot> = firestore.read(this)
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {

    fun document(id: String) = DocumentReference(firestore, "$path/$id")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {

    fun collection(name: String) = CollectionReference(firestore, "$path/$name")

    fun set(data: Map<String, Any?>): Task<Void?> = firestore.write(path, data)
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>) {

    // A dotted path reads into nested maps, as Firestore field paths do
    fun get(field: String): Any? = field.split('.').fold(data as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

    fun getString(field: String) = get(field) as String?

    fun getDate(field: String) = get(field) as java.util.Date?
}

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {

    enum class Code { PERMISSION_DENIED, UNAVAILABLE }
}
