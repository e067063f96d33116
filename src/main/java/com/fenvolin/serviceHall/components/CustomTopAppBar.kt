/*
 * Draws a top app bar whose title is centred across the whole bar width, however wide the
 * navigation icon and actions are. A ConstraintLayout places each child by matching its layoutId
 * string against the refs in the ConstraintSet. In immersive mode the system bars are made
 * transparent, and the bar grows by the status bar height so its content sits below the status
 * bar. If no navigationIcon is given, a back image is shown that calls back when clicked. A
 * preview shows the bar inside a Scaffold.
 */
package com.fenvolin.serviceHall.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.fenvolin.serviceHall.R

/**
 * 沉浸式自定义TopAppBar
 */
@Composable
fun CenterTitleBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    backgroundColor: Color = Color.White,
    actions: @Composable RowScope.() -> Unit = {},
    isImmersive: Boolean = true,
    darkIcons: Boolean = true,
    back: () -> Unit = {}
) {
    // Height of the content area alone; the status bar padding is added on top of it.
    val DefaultAppBarHeight = 48.dp

    // These ids must match the layoutId strings given to the children below; a child with a
    // different id gets no constraints. The title is centred on the parent, not placed between the
    // icon and actions, so a long title can overlap them.
    val constraintSet = ConstraintSet {
        val titleRef = createRefFor("title")
        val navigationIconRef = createRefFor("navigationIcon")
        val actionsRef = createRefFor("actions")
        constrain(titleRef) {
            centerTo(parent)
        }
        constrain(navigationIconRef) {
            start.linkTo(parent.start)
            centerVerticallyTo(parent)
        }
        constrain(actionsRef) {
            end.linkTo(parent.end)
            centerVerticallyTo(parent)
        }
    }

    val statusBarPadding: Dp
    if (isImmersive) {
        //使用透明状态栏
        val systemUiController = rememberSystemUiController()
        // SideEffect runs after every successful composition, so the transparent colours and icon
        // tint are applied again on each recomposition.
        SideEffect {
            systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = darkIcons)
        }
        val context = LocalContext.current
        statusBarPadding = context.let {
            // Looks up the platform's status bar dimension by name; if no such resource exists,
            // the id is 0 and the padding becomes 0.
            val resourceId =
                it.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (resourceId > 0) {
                it.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
            // Converts pixels to dp with the current density, e.g. 72 px at density 3 gives 24 dp.
            with(LocalDensity.current) {
                statusBarHeight.toDp()
            }
        }
    } else {
        statusBarPadding = 0.dp
    }

    // The background comes before the top padding, so it also fills the status bar strip. With a
    // 24 dp status bar the bar is 72 dp tall and its content sits in the lower 48 dp. The caller's
    // modifier comes before the height, so a height set by the caller takes precedence.
    val innerModifier = Modifier
        .fillMaxWidth()
        .background(backgroundColor)
        .then(modifier)
        .height(DefaultAppBarHeight + statusBarPadding)
        .padding(top = statusBarPadding)
    ConstraintLayout(
        constraintSet,
        modifier = innerModifier
    ) {

        Box(
            modifier = Modifier
                .layoutId("title")
                .padding(horizontal = 4.dp)
        ) {
            // Text in the title gets h6 typography unless it sets its own style.
            ProvideTextStyle(value = MaterialTheme.typography.h6) {
                title()
            }
        }

        if (null != navigationIcon) {
            Box(
                modifier = Modifier
                    .layoutId("navigationIcon")
                    .padding(start = 12.dp)
            ) {
                // Sets the content alpha for the custom icon to high.
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.high,
                    content = navigationIcon
                )
            }
        } else {
            // back is only used by this default back icon; a custom navigationIcon must
            // handle its own clicks.
            Box(
                modifier = Modifier
                    .layoutId("navigationIcon")
                    .padding(start = 12.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.common_icon_return_black),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = back),
                )
            }
        }

        // Actions are pinned to the bar's end edge by their constraint and laid out left to right
        // inside the row.
        Row(
            Modifier
                .layoutId("actions")
                .padding(end = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            actions()
        }
    }
}

@Preview
@Composable
fun CustomTopAppBarPreview() {
    Scaffold {
        // Preview with an empty title, so only the default back icon shows; immersive mode is on
        // by default.
        CenterTitleBar(title = { Text("") })
    }
}
