/*
 * Lists five icon size steps, from EXTRA_SMALL to EXTRA_LARGE.
 */
package com.beltetro.ui.theme

enum class IconSize {
    EXTRA_SMALL, SMALL, MEDIUM, LARGE, EXTRA_LARGE
}
