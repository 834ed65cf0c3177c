/*
 * Holds the app's named Compose colors as constants in one object, so every caller shares the same
 * values. Most colors come in two names: an upper camel case entry and a lower camel case alias
 * that copies it. A few colors exist only under one of the two forms.
 */
package com.beltetro.ui.theme

import androidx.compose.ui.graphics.Color

object AppColors {

    /**
     * Each literal is a 32-bit ARGB value with alpha FF, so every color in this object is fully
     * opaque.
     */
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
     * Same value as TurquoiseGlow, so the two names give identical colors.
     */
    val PersianGreen = Color(0xFF0ED4B3)
    val AshGray = Color(0xFF898989)
    val LavenderBlue = Color(0xFFE5EFF7)
    val DuskyBlue = Color(0xFF0A447C)
    /**
     * SunsetOrange, AntiqueRose, EtherealSky and AzureDawn have no lower camel case alias below.
     */
    val SunsetOrange = Color(0xFFF7933E)
    val DavysGrey = Color(0xFF595959)
    val AntiqueRose = Color(0xFFFBE1E0)
    val EtherealSky = Color(0xFFE6F5FF)
    val AzureDawn = Color(0xFFE1EAF2)

    /**
     * Lower camel case names for the colors above; each reads its entry, so the two names always
     * give the same color. JvmName keeps their getters apart from the entries' getters.
     */
    @get:JvmName("midnightSky")
    val midnightSky = MidnightSky
    /**
     * Object properties initialise top to bottom, so each alias is set after the entry it copies
     * above.
     */
    @get:JvmName("electricBlue")
    val electricBlue = ElectricBlue
    @get:JvmName("cloudKissed")
    val cloudKissed = CloudKissed
    @get:JvmName("white")
    val white = White
    @get:JvmName("whisperingBreeze")
    val whisperingBreeze = WhisperingBreeze
    @get:JvmName("honeydew")
    val honeydew = Honeydew
    @get:JvmName("limeGreen")
    val limeGreen = LimeGreen
    @get:JvmName("palePistacio")
    val palePistacio = PalePistacio
    @get:JvmName("rosewaterBlush")
    val rosewaterBlush = RosewaterBlush
    @get:JvmName("morningMist")
    val morningMist = MorningMist
    @get:JvmName("lightIceBlue")
    val lightIceBlue = LightIceBlue
    @get:JvmName("lightBlue")
    val lightBlue = LightBlue
    @get:JvmName("darkRed")
    val darkRed = DarkRed
    @get:JvmName("cloudyBlue")
    val cloudyBlue = CloudyBlue
    @get:JvmName("turquoiseGlow")
    val turquoiseGlow = TurquoiseGlow
    @get:JvmName("deepSeaBlue")
    val deepSeaBlue = DeepSeaBlue
    @get:JvmName("lightLavender")
    val lightLavender = LightLavender
    @get:JvmName("persianGreen")
    val persianGreen = PersianGreen
    @get:JvmName("ashGray")
    val ashGray = AshGray
    @get:JvmName("lavenderBlue")
    val lavenderBlue = LavenderBlue
    @get:JvmName("duskyBlue")
    val duskyBlue = DuskyBlue
    @get:JvmName("davysGrey")
    val davysGrey = DavysGrey
    @get:JvmName("darkCerulean")
    val darkCerulean = DarkCerulean


    /**
     * Colors with only a lower camel case name.
     */
    val vermillion = Color(0xFFE34234)
    /**
     * Like vermillion, this one is built straight from a literal rather than copied from an entry.
     */
    val silverBrook = Color(0xFFC5CED6)

}
