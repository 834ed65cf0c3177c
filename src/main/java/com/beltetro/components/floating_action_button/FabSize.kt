/*
 * Chooses which floating action button variant CustomFloatingActionButton renders.
 */
package com.beltetro.components.floating_action_button

enum class FabSize {
    SMALL,
    MEDIUM,
    LARGE
}
