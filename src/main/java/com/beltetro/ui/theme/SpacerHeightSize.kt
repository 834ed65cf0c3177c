/*
 * Lists four spacer height steps, from EXTRA_SMALL to LARGE.
 */
package com.beltetro.ui.theme

enum class SpacerHeightSize {
    EXTRA_SMALL, SMALL, MEDIUM, LARGE
}
