/*
 * Holds text either as a literal string or as a resource id with format arguments, resolved to a
 * String only when shown.
 */
package com.beltetro.core.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed interface UiText {
    data class DynamicString(val value: String): UiText
    class StringResource(
        val id: Int,
        val args: Array<Any> = arrayOf(),
    ): UiText

    fun asString(context: Context): String {
        return when(this) {
            is DynamicString -> value
            is StringResource -> context.getString(id, *args)
        }
    }

    /**
     * This composable variant reads resources through stringResource, so it may only be called
     * during composition.
     */
    @Composable
    fun asString(): String {
        return when(this) {
            is DynamicString -> value
            is StringResource -> {
                return stringResource(id, *args)
            }
        }
    }
}
