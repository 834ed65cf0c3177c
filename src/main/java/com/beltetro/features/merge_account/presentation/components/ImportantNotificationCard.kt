/*
 * Draws a full-width card with a rounded tinted background, a fixed "IMPORTANT" heading and a body
 * message below it. It comes in two versions: one takes an AnnotatedString and one takes a plain
 * String. Apart from the type of the body text, the two versions build the same layout, so any
 * visual change must be made in both to keep them matching. A preview shows the String version in
 * a padded, centered column.
 */
package com.beltetro.features.merge_account.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

/**
 * Takes an AnnotatedString so the caller can style parts of the body, for example by bolding an
 * email address. The styles on the spans are applied on top of the base TextStyle given below.
 */
@Composable
fun AnnotatedImportantNotificationCard(
    subtitleTextBody: AnnotatedString
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12))
            .background(color = AppColors.morningMist, shape = RectangleShape)
            .padding(horizontal = 16.dp)
            .padding(vertical = 16.dp)
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed heading drawn in Thin weight at BODY1 size. It is a larger size step than the
            // body text but uses the same color.
            Text(
                "IMPORTANT", style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = getTextSize(TextSize.BODY1),
                    fontWeight = FontWeight.Thin,
                    fontFamily = avenirFontFamily,
                )
            )

            VerticalSpacer(height = SpacerSize.SMALL)

            // The body uses BODY2 size and Normal weight, so it reads as secondary to the heading.
            Text(
                subtitleTextBody, style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = getTextSize(TextSize.BODY2),
                    fontWeight = FontWeight.Normal,
                    fontFamily = avenirFontFamily,
                )
            )
        }
    }
}

/**
 * Plain-text version that uses the same modifier chain and styles as
 * AnnotatedImportantNotificationCard.
 */
@Composable
fun ImportantNotificationCard(subtitleTextBody: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12))
            .background(color = AppColors.morningMist, shape = RectangleShape)
            .padding(horizontal = 16.dp)
            .padding(vertical = 16.dp)
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "IMPORTANT", style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = getTextSize(TextSize.BODY1),
                    fontWeight = FontWeight.Thin,
                    fontFamily = avenirFontFamily,
                )
            )

            VerticalSpacer(height = SpacerSize.SMALL)

            Text(
                subtitleTextBody, style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = getTextSize(TextSize.BODY2),
                    fontWeight = FontWeight.Normal,
                    fontFamily = avenirFontFamily,
                )
            )
        }
    }
}

/**
 * Preview only: it centers the String version on a full-size surface with 8dp padding.
 */
@Composable
@Preview
fun ImportantNotificationCardPreview() {
    Column(
        modifier = Modifier.fillMaxSize().padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        ImportantNotificationCard("Make sure that the email address below are your secondary account that will be merge on your primary account")
    }
}
