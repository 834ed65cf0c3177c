/*
 * Names thirteen text size roles, from the six headlines down to OVERLINE.
 */
package com.beltetro.ui.theme

enum class TextSize {
    HEADLINE1,
    HEADLINE2,
    HEADLINE3,
    HEADLINE4,
    HEADLINE5,
    HEADLINE6,
    SUBTITLE1,
    SUBTITLE2,
    BODY1,
    BODY2,
    BUTTON,
    CAPTION,
    OVERLINE
}
