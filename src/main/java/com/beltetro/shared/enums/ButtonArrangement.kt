/*
 * Three placement options with no data attached: START, CENTER, END.
 */
package com.beltetro.shared.enums

enum class ButtonArrangement {
    START,
    CENTER,
    END
}
