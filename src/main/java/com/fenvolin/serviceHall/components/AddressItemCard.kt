/*
 * Draws one address entry as a white card with rounded corners: the address detail, recipient name
 * and mobile number in the top part, an edit icon beside them, and below a divider a row to set
 * the default and a delete action. All values come from one AddressData, and taps go back to the
 * caller through four lambdas. Inner clickable elements sit inside the clickable card, so each one
 * takes its own taps. The three private helpers pick the icon, label and colour from the same
 * hasDef flag, so the three always match.
 */
package com.fenvolin.serviceHall.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenvolin.basemodule.extension.mobileEncrypt
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.model.AddressData

/**
 * Stateless: it only shows what is in data. A tap calls a lambda and does not change anything
 * here, so the look changes only when the caller passes new data.
 */
@Composable
fun AddressItemCard(
    data: AddressData,
    modifier: Modifier = Modifier,
    clickAddress: () -> Unit,
    onBtnEdit: () -> Unit,
    onBtnDelete: () -> Unit,
    onBtnCheck: () -> Unit
) {
    // clip comes before clickable and background, so both the press ripple and the white fill stay
    // inside the 12dp rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clipToBounds()
            .clickable(onClick = clickAddress)
            .background(colorResource(id = R.color.white))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 24.dp, end = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width the edit icon leaves free, so long text
            // wraps or is cut off and does not push the icon out of the row.
            Column(
                modifier = Modifier.wrapContentHeight().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null addressDetail shows as an empty line. Text longer than two lines is cut
                // with an ellipsis.
                Text(
                    text = data.addressDetail ?: "",
                    color = colorResource(id = R.color.black),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.size(10.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // 0x8C000000 is ARGB, so this is black at about 55% opacity, the same
                    // secondary grey used for the mobile number and delete text.
                    Text(
                        text = data.name ?: "",
                        color = Color(0x8C000000),
                        fontSize = 14.sp,
                        lineHeight = 14.sp
                    )
                    // The safe call skips mobileEncrypt when mobile is null and shows an empty
                    // string.
                    Text(
                        text = data.mobile?.mobileEncrypt() ?: "",
                        modifier = Modifier.padding(start = 12.dp),
                        color = Color(0x8C000000),
                        fontSize = 14.sp,
                        lineHeight = 14.sp
                    )
                }
            }
            // This icon has its own click handler, so a tap on it fires only onBtnEdit and not
            // the card's clickAddress.
            Image(
                painter = painterResource(id = R.drawable.icon_edit_address),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onBtnEdit)
            )
        }
        Divider(
            modifier = Modifier.padding(start = 12.dp, top = 18.dp, end = 12.dp)
                .height(1.dp).background(Color(0x08000000)).fillMaxWidth()
        )
        // The whole row calls onBtnCheck whether hasDef is true or false. Handling a tap on an
        // address that is already the default is up to the caller.
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
                .clickable(onClick = onBtnCheck),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Example: hasDef = true gives the focus circle and the blue label "已设默认". false gives
            // the plain circle and the grey label "设为默认".
            Image(
                painter = painterResource(id = getDefaultResId(data.hasDef)),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = getDefaultText(data.hasDef),
                modifier = Modifier.padding(start = 6.dp),
                color = getDefaultTextColor(data.hasDef),
                fontSize = 14.sp
            )
            // The weighted spacer takes the free width and pushes the delete text to the right end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Delete sits inside the set-default row, but its own click handler means a tap here
            // fires only onBtnDelete.
            Text(
                text = "删除",
                modifier = Modifier.clickable { onBtnDelete() },
                color = Color(0x8C000000),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Maps hasDef to the circle drawable for the default-status row.
 */
private fun getDefaultResId(hasDef: Boolean) =
    if (hasDef) R.drawable.icon_circle_focus else R.drawable.icon_circle_default

private fun getDefaultText(hasDef: Boolean) =
    if (hasDef) "已设默认" else "设为默认"

/**
 * Selected is opaque blue. Not selected is black at about 35% opacity, lighter than the card's
 * other grey text.
 */
private fun getDefaultTextColor(hasDef: Boolean) =
    if (hasDef) Color(0xFF28A3EA) else Color(0x59000000)

@Preview
@Composable
fun AddressItemCardPreview() {
    MaterialTheme {

    }
}
