// Stand-in for androidx.compose.material.Text and Divider (Material 1 for Compose, not served
// here), drawn with foundation's BasicText and a background box.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    // Explicit arguments win over the style; an unset colour falls back to the style's, then black.
    val textColor = if (color != Color.Unspecified) color
        else if (style.color != Color.Unspecified) style.color else Color.Black
    val merged = style.merge(TextStyle(color = textColor.copy(alpha = textColor.alpha * LocalContentAlpha.current),
        fontSize = fontSize, fontWeight = fontWeight, lineHeight = lineHeight))
    BasicText(text, modifier, merged, overflow = overflow, softWrap = softWrap, maxLines = maxLines)
}

/** A horizontal line of [thickness] in [color]. */
@Composable
fun Divider(modifier: Modifier = Modifier, color: Color = Color(0x1F000000), thickness: Dp = 1.dp) {
    Box(modifier.fillMaxWidth().height(thickness).background(color))
}
