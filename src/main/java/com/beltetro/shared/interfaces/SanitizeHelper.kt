/*
 * Declares three string cleaners: for basic text, HTML and URL input.
 */
package com.beltetro.shared.interfaces

interface SanitizeHelper {

    fun sanitizeBasic(input: String): String

    fun sanitizeHtml(input: String): String

    fun sanitizeUrl(input: String): String
}
