/*
 * Wraps content in MaterialTheme with a color scheme picked during composition: the device's
 * dynamic light scheme on Android 12 or later when dynamicColor is true, otherwise the fixed light
 * scheme.
 */
package com.book.obmero.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The right-hand background is the top-level color from Color.kt, not the parameter of the same
 * name.
 */
private val LightColorScheme = lightColorScheme(
    primary = Purple200,
    onPrimary = Purple700,
    background = background,
    surface = leaf,
)

private val DarkColorScheme = darkColorScheme(
    primary = Purple200,
    onPrimary = Purple700,
    background = background,
    surface = leaf,
)

@Composable
fun ObmeroTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme: ColorScheme = when {
        // Dynamic color needs API 31 (S), and LocalContext can only be read inside composition, so
        // this stays in the composable.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            dynamicLightColorScheme(context)
        }

        darkTheme -> LightColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
