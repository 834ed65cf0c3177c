/*
 * Seven elevation steps, each mapped by getElevation to its own dimension resource.
 */
package com.beltetro.ui.theme

enum class ElevationSize {
    MICRO,
    SMALL,
    MEDIUM,
    LARGE,
    EXTRA_LARGE,
    XX_LARGE,
    XXX_LARGE
}
