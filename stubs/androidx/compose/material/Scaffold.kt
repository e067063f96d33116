// Stand-in for androidx.compose.material.Scaffold, Button and ButtonDefaults (Material 1 for
// Compose, not served here): a top bar / content / bottom bar column and a clickable rounded box.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    backgroundColor: Color = Color.White,
    content: @Composable (PaddingValues) -> Unit
) {
    Column(modifier.fillMaxSize().background(backgroundColor)) {
        topBar()
        // Content gets zero padding here, whereas Material's Scaffold pads it by the bars'
        // heights.
        Box(Modifier.weight(1f).fillMaxWidth()) { content(PaddingValues(0.dp)) }
        bottomBar()
    }
}

/** Colours of a [Button]. */
class ButtonColors(val backgroundColor: Color, val contentColor: Color)

object ButtonDefaults {
    fun buttonColors(backgroundColor: Color = Color(0xFF6200EE), contentColor: Color = Color.White) =
        ButtonColors(backgroundColor, contentColor)
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit
) {
    // A disabled button keeps its colours, and contentColor never reaches the content here;
    // Material's Button switches to disabled colours and provides the content colour.
    Box(
        modifier.clip(RoundedCornerShape(4.dp)).background(colors.backgroundColor)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically, content = content)
    }
}
