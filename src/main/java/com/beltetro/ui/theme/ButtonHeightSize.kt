/*
 * Eight button height steps, EXTRA_SMALL through OVER_SIZE, that hold no measurements themselves.
 */
package com.beltetro.ui.theme

enum class ButtonHeightSize {
    EXTRA_SMALL,
    SMALL,
    MEDIUM,
    LARGE,
    XLARGE,
    XXLARGE,
    XXXLARGE,
    OVER_SIZE
}
