/*
 * Provides three independent string cleaners. The basic one strips everything except ASCII
 * letters, digits and whitespace, the HTML one escapes five markup characters through a lookup
 * map, and the URL one form-encodes as UTF-8.
 */
package com.beltetro.shared.helpers

import com.beltetro.shared.interfaces.SanitizeHelper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class SanitizeHelperImpl : SanitizeHelper {

    /**
     * For example, "Hi, you!" becomes "Hi you".
     */
    override fun sanitizeBasic(input: String) = input.replace(BASIC_REGEX, "")

    /**
     * Each input character is mapped once, so '&' in the input is never double-escaped: "a<b&c"
     * becomes "a&lt;b&amp;c".
     */
    override fun sanitizeHtml(input: String) =
        input.map { char -> HTML_ESCAPE_MAP[char] ?: char }
            .joinToString("")

    @Throws(UnsupportedEncodingException::class)
    override fun sanitizeUrl(input: String): String {
        // Form encoding turns spaces into '+' and reserved characters into %XX, so "a b&c" becomes
        // "a+b%26c".
        return URLEncoder.encode(input, Charsets.UTF_8.name())
    }

    companion object {
        private val BASIC_REGEX = Regex("[^A-Za-z0-9\\s]")

        private val HTML_ESCAPE_MAP = mapOf(
            '<' to "&lt;",
            '>' to "&gt;",
            '"' to "&quot;",
            '\'' to "&#39;",
            '&' to "&amp;"
        )
    }
}
