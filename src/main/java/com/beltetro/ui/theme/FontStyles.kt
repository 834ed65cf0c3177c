/*
 * Defines shared 16sp text styles for button and checkbox labels and an 8sp bold style for bottom
 * navigation labels.
 */
package com.beltetro.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.beltetro.R

val primaryButtonLabel = TextStyle(
    fontSize = 16.sp,
    fontFamily = FontFamily(Font(R.font.avenir_black))
)

val buttonLabelWhiteTextColor = TextStyle(
    color = Color.White,
    fontSize = 16.sp,
    fontFamily = FontFamily(Font(R.font.avenir_black))
)

/**
 * The unselected and selected checkbox labels differ only in color.
 */
val unselectedCheckboxLabel = TextStyle(
    color = ColorSecondary,
    fontSize = 16.sp,
    fontFamily = FontFamily(Font(R.font.avenir_heavy)),
)

val selectedCheckboxLabel = TextStyle(
    color = Color.White,
    fontSize = 16.sp,
    fontFamily = FontFamily(Font(R.font.avenir_heavy)),
)

/**
 * Bold selects avenir_black from avenirFontFamily, the same face that the button styles load
 * directly.
 */
val bottomNavigationTextStyle = TextStyle(
    fontFamily = avenirFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 8.sp
)
