/*
 * Lists padding size steps, from NONE up to EXTRA_LARGE.
 */
package com.beltetro.ui.theme

enum class PaddingSize {
    NONE, EXTRA_SMALL, SMALL, MEDIUM, LARGE, EXTRA_LARGE
}
