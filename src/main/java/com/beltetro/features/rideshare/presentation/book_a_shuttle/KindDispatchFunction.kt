/*
 * Runs one of four two-argument operations chosen by kind. Two build keys for booking items, and
 * two look up a kotlinx.serialization serializer for a generic class from its type arguments, one
 * of them returning the serializer as nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.beltetro.features.rideshare.presentation.book_a_shuttle

import com.beltetro.components.container.TypeListSupplier
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.presentation.booking_history.bookingKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * kind is fixed at construction. Any value other than 0, 1 or 2 takes the nullable-serializer
 * branch, and arguments of the wrong types throw ClassCastException at the casts.
 */
class KindDispatchFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Expects the item index as first and the booking as second.
            0 -> bookingItemKey(first as Int, second as Booking)
            1 -> bookingKey(first as Int, second as Booking)
            // Serializer for a class with the given type arguments
            2 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                // The !! throws when no serializer can be found for one of the type arguments,
                // instead of returning null.
                val serializers = EmptySerializersModule.serializersForParameters(types, true)!!
                // Returns null when the class has no serializer that takes type-argument
                // serializers.
                clazz.parametrizedSerializerOrNull(serializers, TypeListSupplier(types, 1))
            }
            // Same as above, wrapped as nullable
            else -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                val serializers = EmptySerializersModule.serializersForParameters(types, true)!!
                val serializer = clazz.parametrizedSerializerOrNull(serializers, TypeListSupplier(types, 2))
                // Wraps only a found serializer, so a missing one still yields null rather than a
                // nullable wrapper.
                if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }
        }
    }
}
