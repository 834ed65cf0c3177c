/*
 * Resolves string resource ids through the held Context, so callers need no Context of their own.
 */
package com.beltetro.shared.helpers

import android.content.Context
import com.beltetro.shared.interfaces.StringProviderHelper

class StringProviderHelperImpl(private val context: Context) : StringProviderHelper {

    override fun getString(resId: Int) = context.getString(resId)
}
