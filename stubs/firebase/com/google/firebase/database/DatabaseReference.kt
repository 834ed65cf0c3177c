/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase.kt): a path into the in-memory tree.
 */
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: String
) {
    fun setValue(value: Any?): Task<Void> {
        // Listeners run here, on the caller's thread, and the task is done at once; the library
        // calls back on the main thread and completes when the server commits.
        database.write(path, value)
        return Tasks.forResult(null)
    }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = database.unlisten(path, listener)
}

/** Every change of the value at this path, as the library's `snapshots` extension. */
val DatabaseReference.snapshots: Flow<DataSnapshot>
    get() = callbackFlow {
        val listener = addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                trySend(snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
                close(error.toException())
            }
        })
        awaitClose { removeEventListener(listener) }
    }

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DatabaseError(val message: String) {
    fun toException() = DatabaseException(message)
}

class DatabaseException(message: String) : RuntimeException(message)
