/*
 * Two position constants, Start and Center, with no attached data.
 */
package com.beltetro.shared.enums

enum class IconPosition {
    Start,
    Center
}
