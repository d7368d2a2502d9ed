// Stand-in for Cloud Firestore: an in-memory document store with the chat rules (a user reads and writes only the chats they are a member of, and their own user document), query cursors, snapshot listeners and a network switch.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class FirebaseFirestore private constructor() {

    // Document path -> fields
    private val documents = HashMap<String, Map<String, Any?>>()
    private var online = true
    private val listeners = mutableListOf<Pair<Query, EventListener<QuerySnapshot>>>()

    fun collection(path: String) = CollectionReference(this, path)

    fun disableNetwork(): Task<Void?> = Tasks.forResult<Void?>(null).also { online = false }

    fun enableNetwork(): Task<Void?> = Tasks.forResult<Void?>(null).also { online = true }

    // null data deletes the document
    internal fun write(path: String, data: Map<String, Any?>?): Task<Void?> = guard<Void?> {
        val segments = path.split('/')
        // Permission is decided here by fixed checks in the client, and the same holds for reads;
        // Firestore leaves that to its server, which applies the project's deployed security
        // rules.
        val allowed = when (segments[0]) {
            "users" -> segments[1] == uid()
            "chats" -> isMember(if (segments.size == 2) data ?: documents[path] else documents["chats/${segments[1]}"])
            else -> false
        }
        if (!allowed) throw denied()
        if (data == null) documents.remove(path) else documents[path] = HashMap(data)
        // Each listener on the written document's collection gets its query's new result, on the main thread
        listeners.filter { it.first.path == path.substringBeforeLast('/') }.forEach { deliver(it) }
        null
    }

    // A dotted field sets a value inside nested maps; the document must exist
    internal fun update(path: String, field: String, value: Any?): Task<Void?> {
        val data = documents[path] ?: return guard { throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND) }
        return write(path, data.withField(field.split('.'), value))
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.withField(keys: List<String>, value: Any?): Map<String, Any?> = toMutableMap().also {
        it[keys[0]] = if (keys.size == 1) value else (it[keys[0]] as? Map<String, Any?>).orEmpty().withField(keys.drop(1), value)
    }

    internal fun listen(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val entry = query to listener
        listeners.add(entry)
        deliver(entry)
        return ListenerRegistration { listeners.remove(entry) }
    }

    private fun deliver(entry: Pair<Query, EventListener<QuerySnapshot>>) {
        val result = read(entry.first)
        Handler(Looper.getMainLooper()).post {
            if (entry !in listeners) return@post
            if (result.isSuccessful) entry.second.onEvent(result.result, null)
            else entry.second.onEvent(null, result.exception as FirebaseFirestoreException)
        }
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
        query.order?.let { field ->
            found = found.sortedWith(compareBy { it.get(field) as Comparable<Any>? })
            query.after?.let { after -> found = found.filter { (it.get(field) as Comparable<Any>?)?.let { v -> v > after } == true } }
            query.before?.let { before -> found = found.filter { (it.get(field) as Comparable<Any>?)?.let { v -> v < before } == true } }
        }
        // limitToLast runs here without an orderBy, but Firestore throws an IllegalStateException
        // when such a query is run.
        query.last?.let { found = found.takeLast(it) }
        QuerySnapshot(found)
    }

    private fun uid() = FirebaseAuth.getInstance().currentUser?.uid

    private fun isMember(chat: Map<String, Any?>?) = uid() != null && (chat?.get("members") as? List<*>)?.contains(uid()) == true

    private fun denied() = FirebaseFirestoreException("Missing or insufficient permissions.", FirebaseFirestoreException.Code.PERMISSION_DENIED)

    /**
     * Every task here is already complete when returned, and with the network disabled every read
     * and write fails at once with UNAVAILABLE. Firestore completes its tasks later, and while
     * offline it applies writes to its local cache and sends them once back online.
     */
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
        internal val order: String? = null,
        internal val after: Any? = null,
        internal val before: Any? = null,
        internal val last: Int? = null) {

    fun whereArrayContains(field: String, value: Any) = Query(firestore, path, filters + (field to value), order, after, before, last)

    fun orderBy(field: String) = Query(firestore, path, filters, field, after, before, last)

    // Cursors on the ordered field's value
    fun startAfter(value: Any) = Query(firestore, path, filters, order, value, before, last)

    fun endBefore(value: Any) = Query(firestore, path, filters, order, after, value, last)

    fun limitToLast(limit: Long) = Query(firestore, path, filters, order, after, before, limit.toInt())

    fun get(): Task<QuerySnapshot> = firestore.read(this)

    // Gets the result now and again after each write to the collection, until removed
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration = firestore.listen(this, listener)
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {

    fun document(id: String) = DocumentReference(firestore, "$path/$id")

    // A new document under a random id
    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val document = document(java.util.UUID.randomUUID().toString().replace("-", "").take(20))
        val written = document.set(data)
        return if (written.isSuccessful) Tasks.forResult(document) else Tasks.forException(written.exception!!)
    }
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {

    fun collection(name: String) = CollectionReference(firestore, "$path/$name")

    fun set(data: Map<String, Any?>): Task<Void?> = firestore.write(path, data)

    fun update(field: String, value: Any?): Task<Void?> = firestore.update(path, field, value)

    fun delete(): Task<Void?> = firestore.write(path, null)
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>) {

    // A dotted path reads into nested maps, as Firestore field paths do
    fun get(field: String): Any? = field.split('.').fold(data as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

    fun getString(field: String) = get(field) as String?

    fun getDate(field: String) = get(field) as java.util.Date?
}

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {

    enum class Code { PERMISSION_DENIED, UNAVAILABLE, NOT_FOUND }
}
