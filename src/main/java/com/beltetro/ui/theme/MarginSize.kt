/*
 * Lists five margin size steps, from EXTRA_SMALL to EXTRA_LARGE.
 */
package com.beltetro.ui.theme

enum class MarginSize {
    EXTRA_SMALL, SMALL, MEDIUM, LARGE, EXTRA_LARGE
}
