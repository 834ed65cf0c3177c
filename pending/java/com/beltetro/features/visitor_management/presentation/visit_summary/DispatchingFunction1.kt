/*
 * Calls one of several unrelated operations from a single function object, chosen by caseIndex at
 * construction: navigation option setup, a preview no-op, shimmer list items, or a serializer
 * lookup for a class. Each case casts its argument to the type its target expects, so a wrong
 * argument type throws ClassCastException. The file-level suppression lets the serializer cases
 * call the library's internal isInterface check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.beltetro.features.visitor_management.presentation.visit_summary

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.compose.foundation.lazy.LazyListScope

import com.beltetro.features.workpermit.presentation.components.supplyMaterialItemPreviewNoOp
import com.beltetro.features.workpermit.presentation.workpermit_list.addShimmerItems

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull

/**
 * The same instance always runs the same case, because caseIndex is fixed when the object is
 * built.
 */
class DispatchingFunction1(val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> navigateToServicesMenu(p1 as NavOptionsBuilder)
            1 -> setPopUpToInclusive(p1 as PopUpToBuilder)
            2 -> supplyMaterialItemPreviewNoOp(p1 as Int)
            3 -> addShimmerItems(p1 as LazyListScope)
            4 -> {
                // Looks up the class serializer, falling back to a polymorphic one for interfaces
                val kClass = p1 as KClass<Any>
                // A class with no generated serializer yields a polymorphic serializer if it is an
                // interface, and null otherwise.
                kClass.serializerOrNull() ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
            }
            5 -> {
                // Same lookup as above, wrapped as a nullable serializer
                val kClass = p1 as KClass<Any>
                val serializer: KSerializer<Any>? =
                    kClass.serializerOrNull() ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
                // Stays null when the lookup finds nothing; otherwise the serializer also accepts
                // null values.
                serializer?.nullable
            }
            else -> {
                // Any caseIndex other than 0 to 5 only checks that the argument is a
                // ClassSerialDescriptorBuilder and returns Unit.
                p1 as ClassSerialDescriptorBuilder
                Unit
            }
        }
    }
}
