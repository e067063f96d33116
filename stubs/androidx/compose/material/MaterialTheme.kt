// Stand-in for androidx.compose.material (Material 1 for Compose, not served here): the theme,
// its typography and the content-alpha locals that the address screens use, built on foundation.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles by role; only the roles callers read. */
class Typography(
    val h6: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium),
    val body1: TextStyle = TextStyle(fontSize = 16.sp),
    val button: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
)

internal val LocalTypography = staticCompositionLocalOf { Typography() }

/** The style that [Text] starts from. */
val LocalTextStyle = compositionLocalOf { TextStyle.Default }

/** Alpha applied to content colours. */
val LocalContentAlpha = compositionLocalOf { 1f }

object ContentAlpha {
    val high: Float get() = 1f
    val medium: Float get() = 0.74f
    val disabled: Float get() = 0.38f
}

object MaterialTheme {
    val typography: Typography
        @Composable get() = LocalTypography.current
}

@Composable
fun MaterialTheme(typography: Typography = MaterialTheme.typography, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalTypography provides typography, LocalTextStyle provides typography.body1, content = content)
}

/** Merges [value] into the current text style for [content]. */
@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.merge(value), content = content)
}
