/*
 * Maps an Android string resource id to its text for callers.
 */
package com.beltetro.shared.interfaces

import androidx.annotation.StringRes

interface StringProviderHelper {

    fun getString(@StringRes resId: Int): String
}
