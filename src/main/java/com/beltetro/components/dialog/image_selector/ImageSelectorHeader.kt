/*
 * Renders the top of the image selector dialog as a horizontally centred column: a leading spacer,
 * an 80 dp icon, the title and the description. Arrangement.spacedBy puts SpacerSize.MEDIUM
 * between each pair of children.
 */
package com.beltetro.components.dialog.image_selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

@Composable
fun ImageSelectorHeader(
    title: String,
    description: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = getPaddingSize(PaddingSize.EXTRA_LARGE),
            ),
        verticalArrangement = Arrangement.spacedBy(space = SpacerSize.MEDIUM),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // spacedBy also adds a MEDIUM gap after this spacer, on top of whatever height the spacer
        // itself takes, so the icon sits below both.
        VerticalSpacer(SpacerSize.MEDIUM)
        // Color.Unspecified leaves the vector drawable's own colours untinted, and size followed
        // by aspectRatio(1f) keeps the icon an 80 by 80 dp square.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_image_green),
            tint = Color.Unspecified,
            contentDescription = "Image Icon",
            modifier = Modifier
                .size(80.dp)
                .aspectRatio(1f)
        )
        // The title spans 90% of the padded column width, so a 300 dp wide column lets it wrap
        // within 270 dp, centred by TextAlign and the column's alignment.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(0.9f),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppColors.deepSeaBlue,
                fontSize = getTextSize(TextSize.HEADLINE5),
                fontWeight = FontWeight.Thin,
                fontFamily = avenirFontFamily
            )
        )
        // The description takes the full width with a fixed 16 sp size instead of the theme text
        // scale, and sets its centring inside the TextStyle rather than as a Text parameter.
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = AppColors.rosewaterBlush,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = avenirFontFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}
