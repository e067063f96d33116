/*
 * Composable title bar that lays out a Column aligned to top and start, containing a single
 * Spacer.
 */
package com.fenvolin.basemodule.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.systemuicontroller.rememberSystemUiController


@Composable
fun TitleBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit) = {},
    actions: (@Composable () -> Unit) = {},
) {

    // Obtains an Accompanist system UI controller that is remembered across recompositions.
    val systemUiController = rememberSystemUiController()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier)
    }

}
