/*
 * Picks which of the two size resources fabSize reads and returns.
 */
package com.beltetro.ui.theme

enum class FabSize {
    NORMAL,
    MINI
}
