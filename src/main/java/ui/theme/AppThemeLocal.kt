package ui.theme

import android.graphics.Color
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.C
import androidx.compose.ui.graphics.v_2

val themeState: ProvidableCompositionLocal<AppTheme> = compositionLocalOf { AppTheme(C.e(0xFF698CF6L), C.e(0xFF698CF6L), "light", false) }


val AppTheme.accentColor: Long
    get() = if (isLightTheme) primary else v_2.e

val AppTheme.statusBarColor: Long
    get() {
        // The light theme picks #6C6A6C; every other theme gets #FFFFFF.
        val color = Color.parseColor(
            if (isLightTheme) {
                "#6C6A6C"
            } else {
                "#FFFFFF"
            }
        )

        return C.c(color)
    }
