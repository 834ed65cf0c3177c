/*
 * Stand-in for Firebase Realtime Database, which the registry does not serve. Only the members the
 * app calls, over an in-memory tree kept for the life of the process: a value set at a path reaches
 * the listeners of that path.
 */
package com.google.firebase.database

import com.google.firebase.Firebase

/**
 * The process-wide database; [getReference] hands out references into one shared tree.
 */
class FirebaseDatabase private constructor() {

    private val values = HashMap<String, Any?>()
    private val listeners = HashMap<String, MutableList<ValueEventListener>>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path.trim('/'))

    internal fun read(path: String): Any? = synchronized(this) { values[path] }

    internal fun write(path: String, value: Any?) {
        val targets = synchronized(this) {
            if (value == null) values.remove(path) else values[path] = value
            listeners[path].orEmpty().toList()
        }
        val snapshot = DataSnapshot(path.substringAfterLast('/'), value)
        targets.forEach { it.onDataChange(snapshot) }
    }

    internal fun listen(path: String, listener: ValueEventListener) {
        val value = synchronized(this) {
            listeners.getOrPut(path) { mutableListOf() }.add(listener)
            values[path]
        }
        // as the real database does, a new listener first hears the current value
        listener.onDataChange(DataSnapshot(path.substringAfterLast('/'), value))
    }

    internal fun unlisten(path: String, listener: ValueEventListener) {
        synchronized(this) { listeners[path]?.remove(listener) }
    }

    companion object {
        private val shared by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = shared
    }
}

/** The default database, as `Firebase.database` in the library's Kotlin extensions. */
val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
