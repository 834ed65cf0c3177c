/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase.kt): the value at a path when it was
 * read, converted to the asked type as the library does for plain values and beans.
 */
package com.google.firebase.database

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class DataSnapshot internal constructor(val key: String?, private val value: Any?) {

    fun exists(): Boolean = value != null

    fun getValue(): Any? = value

    fun <T> getValue(type: Class<T>): T? = convert(type)

    fun <T> getValue(indicator: GenericTypeIndicator<T>): T? {
        val type = (indicator.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return convert(type)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> convert(type: Type): T? {
        if (value == null) return null
        if (type is Class<*> && type.isInstance(value)) return value as T
        val gson = Gson()
        return gson.fromJson(gson.toJsonTree(value), type)
    }
}

/** Names the type to read a value as, through its subclass's type argument. */
abstract class GenericTypeIndicator<T>
