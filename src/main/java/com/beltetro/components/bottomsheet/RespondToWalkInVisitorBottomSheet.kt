/*
 * Draws the content of a bottom sheet that lists three responses to a walk-in visitor: a drag
 * handle, a title row with a close icon, and three full-width outlined buttons stacked top to
 * bottom. Nothing here holds state or dismisses the sheet; every tap is passed to the caller's
 * callbacks, which decide what happens next. Each button reports a Pair of an Int code and the
 * same label text it shows.
 */
package com.beltetro.components.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.HorizontalOutlinedButton
import com.beltetro.components.button.defaultButtonColors
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

/**
 * The caller handles both callbacks. onCloseClick fires from the close icon only. onActionClick
 * receives Pair(1, ...) from each of the first two buttons and Pair(-2, ...) from the third, so
 * the first two are told apart only by their String.
 */
@Composable
fun RespondToWalkInVisitorBottomSheet(
    onCloseClick: () -> Unit,
    onActionClick: (Pair<Int, String>) -> Unit
) {
    // The 38.dp bottom padding is larger than the 15.dp top padding, leaving extra room below the
    // last button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 19.dp, top = 15.dp, end = 19.dp, bottom = 38.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Bottomsheet Drag Handle
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // This 76.dp by 2.dp divider serves as the drag handle. The 10.dp rounded clip is
            // larger than its thickness, so the ends of the bar are fully rounded.
            Divider(
                modifier = Modifier
                    .width(76.dp)
                    .clip(RoundedCornerShape(10.dp)),
                color = AppColors.deepSeaBlue.copy(alpha = 0.5f),
                thickness = 2.dp
            )
        }

        // SpaceBetween pushes the title to the start and the close icon to the end of the
        // full-width row.
        Row(
            modifier = Modifier
                .padding(top = 22.dp, bottom = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Actions to take",
                style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            // Color.Unspecified applies no tint, so the drawable keeps its own colors. Only the
            // icon itself is clickable, not the whole row.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = "Close icon",
                modifier = Modifier.clickable(onClick = onCloseClick),
                tint = Color.Unspecified
            )
        }
        // The container colors in these buttons are ARGB literals sharing alpha 0x36 (about 21%
        // opacity), giving a tinted fill under a solid border.
        HorizontalOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            onClick = {
                onActionClick(Pair(1, "Allowed to visit the unit"))
            },
            icon = ImageVector.vectorResource(R.drawable.ic_allow_pending_visitor),
            text = "Allowed to visit the unit",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            arrangement = ButtonArrangement.START,
            colors = defaultButtonColors(
                containerColor = Color(0x3636CC16),
                borderColor = AppColors.limeGreen
            )
        )
        // The fixed 24.dp gap between buttons matches the 24.dp bottom padding under the title
        // row.
        VerticalSpacer(height = 24.dp)
        // The label passed to onActionClick must stay identical to the displayed text if the
        // caller matches on it, because the code 1 is shared with the first button.
        HorizontalOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            onClick = {
                onActionClick(Pair(1, "Allowed but wait in the holding area"))
            },
            icon = ImageVector.vectorResource(R.drawable.ic_allow_but_wait_pending_visitor),
            text = "Allowed but wait in the holding area",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            arrangement = ButtonArrangement.START,
            colors = defaultButtonColors(
                containerColor = Color(0x36FFC107),
                borderColor = Color(0xFFF5B905)
            )
        )
        VerticalSpacer(height = 24.dp)
        // This is the only option that sends a negative code (-2), and its border is the stock
        // Color.Red rather than a theme color.
        HorizontalOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            onClick = {
                onActionClick(Pair(-2, "Don't allow visitor in the property"))
            },
            icon = ImageVector.vectorResource(R.drawable.ic_do_not_allow_pending_visitor),
            text = "Don't allow visitor in the property",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            arrangement = ButtonArrangement.START,
            colors = defaultButtonColors(
                containerColor = Color(0x36CC161A),
                borderColor = Color.Red
            )
        )
    }
}
