/*
 * Draws one household entry as a list row by filling the three slots of ListItemLayout from a
 * HouseholdListItem. The slots hold a circular avatar; the name, with an optional "(you)" tag,
 * over the resident type and a coloured status; and an optional right arrow. The caller's modifier
 * goes to ListItemLayout unchanged. The status colour is looked up from the status's name, while
 * the status label shows its apiValue, so the two values can differ.
 */
package com.beltetro.features.household.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.components.list_item.ListItemLayout
import com.beltetro.components.textfield.CircularImage
import com.beltetro.features.household.domain.enum_.HouseholdStatusColor
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListItem
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.IconSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getIconSize
import com.beltetro.ui.theme.getTextSize

/**
 * isOwner adds a "(you)" caption next to the name, and isIconShow decides whether the trailing
 * arrow is drawn. Both are independent of the item data.
 */
@Composable
fun HouseHoldDetailsItem(
    modifier: Modifier = Modifier,
    item: HouseholdListItem, isOwner: Boolean = false, isIconShow: Boolean = true
) {

    // The avatar loads item.imageUrl with a crossfade. When that URL is null, it loads the local
    // ic_profile_cirlce drawable instead, so a row is never left without an image.
    ListItemLayout(
        modifier = modifier,
        itemIcon = {
            CircularImage(
                request = ImageRequest.Builder(LocalContext.current)
                    .data(item.imageUrl ?: R.drawable.ic_profile_cirlce).crossfade(true).build(),
                size = getIconSize(IconSize.EXTRA_LARGE),
                isEditable = false,
                onClick = {}
            )
        },
        itemInfo = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The name and the owner tag share a row, spaced SMALL apart and centred
                // vertically. This keeps the smaller caption level with the bold name.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // A null name is shown as an empty string, so the row keeps its layout rather
                    // than failing.
                    Text(
                        item.name ?: "", style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = getTextSize(TextSize.BODY1),
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily
                        )
                    )
                    // The tag is a smaller Medium-weight caption in the same deep sea blue as the
                    // name.
                    if (isOwner) {
                        Text(
                            "(you)", style = TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = getTextSize(TextSize.CAPTION),
                                fontWeight = FontWeight.Medium,
                                fontFamily = avenirFontFamily
                            )
                        )

                    }


                }

                // When fromName gives null, the status text below falls back to lime green.
                val householdStatusColor =
                    HouseholdStatusColor.fromName(item.status.name)

                // The resident type is shown through its apiValue as a gray caption between the
                // name row and the status line.
                Text(
                    item.residentType.apiValue, style = TextStyle(
                        color = AppColors.ashGray,
                        fontSize = getTextSize(TextSize.CAPTION),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily
                    )
                )

                // Status text takes the colour mapped from the status value.
                Text(
                    item.status.apiValue, style = TextStyle(
                        color = householdStatusColor?.color ?: AppColors.limeGreen,
                        fontSize = getTextSize(TextSize.CAPTION),
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    )
                )

            }
        },
        trailingIcon = {
            if (isIconShow)
                IconButton(onClick = {}) {
                    // The arrow is tinted cloudKissed and sits inside an IconButton whose onClick
                    // lambda is empty. When isIconShow is false, the trailing slot gets a lambda
                    // that draws nothing.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = "Arrow Right",
                        tint = AppColors.cloudKissed
                    )
                }
        }
    )
}
