/*
 * Corner radius steps from NONE to EXTRA_LARGE, which are names only, with no dimensions.
 */
package com.beltetro.ui.theme

enum class CornerRadiusSize {
    NONE,
    SMALL,
    MEDIUM,
    LARGE,
    EXTRA_LARGE
}
