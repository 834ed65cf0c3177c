package com.beltetro.features.rideshare.presentation.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

/**
 * Draws one pager page with two tappable rows, pick-up then drop-off, and a button that moves on.
 * The function keeps no state of its own. Taps only call the given lambdas, so a newly chosen
 * point shows up only when the caller passes in a new uiState.
 */
@Composable
fun LocationsPagerItem(
    uiState: RideShareState,
    onPickupPointClick: () -> Unit,
    onDropOffPointClick: () -> Unit,
    onGoToNextPage: () -> Unit,
) {
    // The fixed 300dp height comes before verticalScroll, so content taller than 300dp scrolls
    // inside that box instead of making the page taller. The background follows the scroll
    // modifier, so it is drawn as part of the scrolled content.
    val modifier = Modifier
        .fillMaxWidth()
        .height(300.dp)
        .verticalScroll(rememberScrollState())
        .background(Color.White, shape = RectangleShape)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole row is the click target, so a tap on the label, the name, the address or the
        // arrow calls onPickupPointClick. The 78dp spacing is only the gap between the text column
        // and the arrow.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPickupPointClick() },
            horizontalArrangement = Arrangement.spacedBy(78.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight(1f) makes the Row measure this column after the arrow, so the column gets
            // the width left over after the arrow and the 78dp gap. Without the weight, long text
            // could take the arrow's space.
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, bottom = 20.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The label is fixed text. Its thin 12sp cloudKissed style sets it apart from the
                // darker place name below it.
                Text(
                    "PICK-UP POINT",
                    style = TextStyle(
                        color = AppColors.cloudKissed,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Thin,
                        fontFamily = avenirFontFamily,
                    )
                )
                // Top alignment plus the pin's 5dp top padding line the pin up with the first line
                // of text. Centring would instead place it midway between the name and the
                // address.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The green pin tinted limeGreen marks pick-up. The drop-off row differs from
                    // this row only in its pin, its label, the state field it reads and the
                    // callback it calls.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.green_pin),
                        contentDescription = "Location pin icon",
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .size(width = 17.dp, height = 24.dp),
                        tint = AppColors.limeGreen,
                    )
                    // Name and address stack 2dp apart. Because this column fills the width left
                    // by the weighted parent, long text wraps before it reaches the arrow.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // With no pick-up point selected, the safe call yields null and the name
                        // shows as empty text. The same applies to the address
                        // below.
                        Text(
                            uiState.selectedPickUpPoint?.name.orEmpty(),
                            style = MaterialTheme.typography.headlineSmall.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                        // The address uses a smaller 12sp normal style so that it reads as
                        // secondary to the headline-style name above it.
                        Text(
                            uiState.selectedPickUpPoint?.address.orEmpty(),
                            style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                            )
                        )
                    }
                }
            }
            // Color.Unspecified keeps the drawable's own colours instead of tinting it. The arrow
            // has no click handler of its own; taps on it reach the Row's clickable.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                modifier = Modifier
                    .padding(end = 20.dp),
                tint = Color.Unspecified
            )
        }
        // The 1dp divider has no horizontal padding, so it runs edge to edge between the two rows.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0xFFE5EFF7)
        )
        // This row mirrors the pick-up row, and a tap anywhere in it calls onDropOffPointClick.
        // Keep its spacing and padding equal to the pick-up row's so the two rows stay aligned.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onDropOffPointClick() },
            horizontalArrangement = Arrangement.spacedBy(78.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As in the pick-up row, the weight lets the arrow keep its space while the column
            // takes the rest of the width.
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, bottom = 20.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The drop-off label uses the same thin style as the pick-up label.
                Text(
                    "DROP-OFF POINT",
                    style = TextStyle(
                        color = AppColors.cloudKissed,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Thin,
                        fontFamily = avenirFontFamily,
                    )
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The orange tint is given here as a literal Color rather than taken from
                    // AppColors as the pick-up tint is.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.orange_pin),
                        contentDescription = "Location pin icon",
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .size(width = 17.dp, height = 24.dp),
                        tint = Color(0xFFFF9544)
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // With no drop-off point selected, this shows empty text for
                        // the name and for the address below.
                        Text(
                            uiState.selectedDropOffPoint?.name.orEmpty(),
                            style = MaterialTheme.typography.headlineSmall.copy(
                                color = AppColors.deepSeaBlue
                            )
                        )
                        // The address comes from selectedDropOffPoint, the same object that
                        // supplies the name above.
                        Text(
                            uiState.selectedDropOffPoint?.address.orEmpty(),
                            style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = avenirFontFamily,
                            )
                        )
                    }
                }
            }
            // The arrow again keeps the drawable's own colours and leaves click handling to the
            // Row.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                modifier = Modifier
                    .padding(end = 20.dp),
                tint = Color.Unspecified
            )
        }
        // uiState is read only by the four place Texts, so what this button shows and does never
        // depends on which points are chosen. It has no bottom padding and sits inside the 300dp
        // scrolling column, so when the rows are tall it may only come into view after scrolling.
        HorizontalFilledButton(
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                .fillMaxWidth(),
            onClick = { onGoToNextPage() },
            text = "SET TO SCHEDULE",
            cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
            containerColor = AppColors.midnightSky,
            contentColor = Color.White
        )
    }
}
