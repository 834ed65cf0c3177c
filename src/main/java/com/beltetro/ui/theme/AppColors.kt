package com.beltetro.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Color literals are ARGB hex, and the leading FF makes each one fully opaque.
 */
object AppColors {

    val MidnightSky = Color(0xFF1267B8)
    val ElectricBlue = Color(0xFF41A7FF)
    val CloudKissed = Color(0xFF94C7F3)
    val White = Color(0xFFFFFFFF)
    val WhisperingBreeze = Color(0xFFD0E1F1)
    val Honeydew = Color(0xFFEFFFEB)
    val LimeGreen = Color(0xFF36CC16)
    val PalePistacio = Color(0xFFAAF09C)
    val RosewaterBlush = Color(0xFF124577)
    val MorningMist = Color(0xFFCEE6FF)
    val LightIceBlue = Color(0xFFF2F7FD)
    val LightBlue = Color(0xFFAECDEA)
    val DarkRed = Color(0xFFDE0000)
    val DarkCerulean = Color(0xFF144676)
    val CloudyBlue = Color(0xFFA9AAAC)
    val TurquoiseGlow = Color(0xFF0ED4B3)
    val DeepSeaBlue = Color(0xFF082E52)
    val LightLavender = Color(0xFFF0E9F5)
    /**
     * PersianGreen has the same value as TurquoiseGlow, so changing one leaves the other
     * unchanged.
     */
    val PersianGreen = Color(0xFF0ED4B3)
    val AshGray = Color(0xFF898989)
    val LavenderBlue = Color(0xFFE5EFF7)
    val DuskyBlue = Color(0xFF0A447C)
    val SunsetOrange = Color(0xFFF7933E)
    val DavysGrey = Color(0xFF595959)
    val AntiqueRose = Color(0xFFFBE1E0)
    val EtherealSky = Color(0xFFE6F5FF)
    val AzureDawn = Color(0xFFE1EAF2)

}
