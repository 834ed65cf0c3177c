package com.beltetro.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * These roles alias AppColors entries, so editing an entry recolors its role too.
 */
val ColorPrimary = AppColors.MidnightSky
val ColorSecondary = AppColors.DeepSeaBlue
val ColorTertiary = AppColors.CloudKissed
val ColorAccent = AppColors.TurquoiseGlow
val ColorPrimaryContainer = AppColors.DuskyBlue
val ColorSecondaryContainer = AppColors.RosewaterBlush
val ColorTertiaryContainer = AppColors.ElectricBlue
/**
 * ColorPending, ColorError and ColorErrorContainer are literals, so AppColors edits do not change
 * them.
 */
val ColorPending = Color(0xFFFD9C00)
val ColorSuccess = AppColors.LimeGreen
val ColorError = Color(0xFFFF0000)
val ColorErrorContainer = Color(0xFFFDCDCD)
val ColorWhite = AppColors.LightIceBlue

/**
 * Lower camel case names for the roles above, reading the same values. JvmName keeps their
 * getters apart from the roles' getters.
 */
@get:JvmName("colorSecondary")
val colorSecondary = ColorSecondary
@get:JvmName("colorTertiary")
val colorTertiary = ColorTertiary
@get:JvmName("colorPrimaryContainer")
val colorPrimaryContainer = ColorPrimaryContainer
@get:JvmName("colorSecondaryContainer")
val colorSecondaryContainer = ColorSecondaryContainer
@get:JvmName("colorWhite")
val colorWhite = ColorWhite
