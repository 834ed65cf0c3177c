/*
 * Picks which of the two dropdown height bounds getDropdownHeightRange returns as Dp.
 */
package com.beltetro.ui.theme

enum class DropdownHeightRange {
    MINIMUM,
    MAXIMUM
}
