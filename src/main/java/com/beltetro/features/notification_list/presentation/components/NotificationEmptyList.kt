/*
 * Draws the empty-list message: an image, a bold title and a description, stacked, centred
 * horizontally and pushed 50dp down from the top. NotificationDetailsList supplies the drawable
 * and strings for the selected category. The title and the description each sit in a box 60% of
 * the available width, so long text wraps within that narrower band and stays centred.
 */
package com.beltetro.features.notification_list.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.colorSecondaryContainer
import com.beltetro.ui.theme.getTextSize

/**
 * imageRes must be a drawable resource id, because painterResource loads it during composition.
 */
@Composable
fun NotificationEmptyList(
    @DrawableRes
    imageRes: Int,
    emptyListTitle: String,
    emptyListDescription: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Fit scales the image to fit its bounds while keeping its aspect ratio.
        Image(
            painter = painterResource(imageRes),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )
        VerticalSpacer(height = SpacerSize.LARGE)

        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.6f)
        ) {
            // align(Alignment.Center) centres the text block inside the 60% box, while
            // TextAlign.Center centres each wrapped line within that block.
            Text(
                text = emptyListTitle,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppColors.deepSeaBlue,
                    fontSize = getTextSize(TextSize.HEADLINE5),
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
        }

        // The same large gap separates the title from the description as separates the image from
        // the title.
        VerticalSpacer(height = SpacerSize.LARGE)

        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.6f)
        ) {
            // The description uses BODY2 at Medium weight in the secondary container colour, so it
            // reads lighter than the HEADLINE5 bold title above it.
            Text(
                text = emptyListDescription,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorSecondaryContainer,
                    fontSize = getTextSize(TextSize.BODY2),
                    fontWeight = FontWeight.Medium,
                    fontFamily = avenirFontFamily
                )
            )
        }
    }
}
