/*
 * Builds the Avenir font family, exposes it under three names, and defines the Material typography
 * that the theme installs.
 */
package com.beltetro.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.beltetro.R

/**
 * Compose picks the file listed beside the requested weight. For example, FontWeight.Thin yields
 * avenir_heavy and ExtraLight yields avenir_roman, so the headlineMedium and headlineSmall styles,
 * which ask for Thin, render in avenir_heavy.
 */
val avenirFontFamily = FontFamily(
    Font(R.font.avenir_book, FontWeight.Normal),
    Font(R.font.avenir_medium, FontWeight.Medium),
    Font(R.font.avenir_black, FontWeight.Bold),
    Font(R.font.avenir_heavy, FontWeight.Thin),
    Font(R.font.avenir_roman, FontWeight.ExtraLight),
    Font(R.font.avenir_light, FontWeight.Light)
)

/**
 * The same family as avenirFontFamily under the names other callers use. JvmName keeps their JVM
 * names apart from avenirFontFamily's getter.
 */
@get:JvmName("avenirFontFamilyAlias")
val AvenirFontFamily = avenirFontFamily

/**
 * JvmName keeps this function's JVM name from clashing with the getAvenirFontFamily getter that
 * Kotlin generates for avenirFontFamily.
 */
@JvmName("avenirFontFamilyOf")
fun getAvenirFontFamily(): FontFamily = avenirFontFamily

// Set of Material typography styles to start with
val Typography = Typography(
    headlineLarge = TextStyle(
        fontFamily = avenirFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        lineHeight = 28.sp
    ),
    headlineMedium = TextStyle(
        fontFamily = avenirFontFamily,
        fontWeight = FontWeight.Thin,
        fontSize = 18.sp,
        lineHeight = 24.sp
    ),
    headlineSmall = TextStyle(
        fontFamily = avenirFontFamily,
        fontWeight = FontWeight.Thin,
        fontSize = 16.sp,
        lineHeight = 22.sp
    ),
    bodyLarge = TextStyle(
        fontFamily = avenirFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 22.sp
    ),
    bodySmall = TextStyle(
        fontFamily = avenirFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp
    )
)
