/*
 * Wraps content in a MaterialTheme. The color scheme is chosen from the system dark setting and an
 * opt-in dynamic color flag, and the typography is the shared Typography value from Type.kt.
 */
package com.beltetro.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Both fixed schemes pass the same colors, so dark and light differ only in the Material defaults
 * for the roles that are not set here.
 */
private val DarkColorScheme = darkColorScheme(
    primary = ColorPrimary,
    onPrimary = ColorAccent,
    primaryContainer = ColorPrimaryContainer,
    secondary = ColorSecondary,
    onSecondary = ColorSuccess,
    secondaryContainer = ColorSecondaryContainer,
    tertiary = ColorTertiary,
    onTertiary = ColorPending,
    tertiaryContainer = ColorTertiaryContainer,
    error = ColorError,
    onErrorContainer = ColorErrorContainer
)

private val LightColorScheme = lightColorScheme(
    primary = ColorPrimary,
    onPrimary = ColorAccent,
    primaryContainer = ColorPrimaryContainer,
    secondary = ColorSecondary,
    onSecondary = ColorSuccess,
    secondaryContainer = ColorSecondaryContainer,
    tertiary = ColorTertiary,
    onTertiary = ColorPending,
    tertiaryContainer = ColorTertiaryContainer,
    error = ColorError,
    onErrorContainer = ColorErrorContainer
)

@Composable
fun DMCICommunitiesTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // The dynamic branch is checked first. On API 31 (S) and up with dynamicColor true, the
    // wallpaper-based scheme replaces both fixed schemes. With dynamicColor false (the default) or
    // on older releases, darkTheme alone picks DarkColorScheme or LightColorScheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // LocalContext is read only in this branch, because the dynamic schemes need a
            // Context.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    // Typography here is the val from Type.kt and not the material3 class, since this file does
    // not import that class.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
