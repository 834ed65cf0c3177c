/*
 * Three toolbar styles with no attached values: WAVY, WHITE, DUSKY_BLUE.
 */
package com.beltetro.shared.enums

enum class ToolBarDesignType {

    WAVY, WHITE, DUSKY_BLUE
}
