/*
 * Lists three image size steps: SMALL, MEDIUM and LARGE.
 */
package com.beltetro.ui.theme

enum class ImageSize {
    SMALL, MEDIUM, LARGE
}
