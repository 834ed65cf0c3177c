/*
 * Shows the details of one pending walk-in visitor as a scrollable column: a handle line, a title
 * row with a close icon, the guest and ID photos, labeled text fields, and an action button at the
 * end. Data flows one way: the caller passes a Visitor, and the composable only reads its fields.
 * Only the name and the mobile number are changed before display; every other field is shown
 * exactly as given. User input goes back through two callbacks. The only state kept here is the
 * derived missing-name flag and the scroll position.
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
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius

/**
 * Stateless sheet body: it does not show or hide itself, so the caller decides when it is visible
 * and must dismiss it in onCloseClick. onTakeActionClick receives the same Visitor instance that
 * was passed in, so the caller can act on it without looking it up again.
 */
@Composable

fun WalkInVisitorDetailsBottomSheet(
    visitor: Visitor,
    onCloseClick: () -> Unit,
    onTakeActionClick: (Visitor) -> Unit
) {
    // True when either the first or the last name is an empty string; the middle name is not
    // checked. For example, firstName "Ana" with lastName "" gives true, and the name field below
    // then shows "Visitor". A name made only of spaces is not empty, so it counts as present.
    val hasMissingName by remember {
        derivedStateOf {
            visitor.firstName.isEmpty() ||
                    visitor.lastName.isEmpty()
        }
    }

    // Modifier order matters here. The padding comes before verticalScroll, so it sits outside the
    // scroll viewport and stays fixed while content scrolls. safeDrawingPadding comes after it, so
    // the system-bar insets are added inside the scrolled content, and the last items can still
    // scroll clear of those bars.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 19.dp, vertical = 15.dp)
            .verticalScroll(rememberScrollState())
            .safeDrawingPadding()
    ) {
        // Centers a short 76dp, 2dp-thick line at half opacity above the title. It is drawn only
        // as a visual handle and has no drag or click behavior of its own.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            HorizontalDivider(
                modifier = Modifier
                    .width(76.dp)
                    .clip(RoundedCornerShape(10.dp)),
                thickness = 2.dp,
                color = AppColors.deepSeaBlue.copy(0.5f)
            )
        }

        // Close button and title row
        Row(
            modifier = Modifier
                .padding(vertical = 22.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Pending Visitor",
                style = TextStyle(
                    color = AppColors.rosewaterBlush,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )

            )

            // Color.Unspecified leaves the drawable's own colors untinted. Only the icon's own
            // bounds are clickable, not the whole title row, and there is no padding to enlarge
            // the touch area.
            Icon(
                ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = "Close icon",
                modifier = Modifier.clickable { onCloseClick() },
                tint = Color.Unspecified
            )
        }

        // Picture row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each photo gets its own column so its label sits 8dp above a fixed 119dp square. The
            // two columns are spaced 32dp apart, so this row needs about 270dp of width plus the
            // outer padding.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Picture of Guest",
                    style = TextStyle(
                        color = AppColors.electricBlue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    )
                )
                // The guest photo uses ContentScale.Inside, so a large image is scaled down to fit
                // inside the 119dp square without cropping, and a small one is not scaled up. The
                // placeholder drawable is shown while the request loads.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(visitor.imageUrl)
                        .build(),
                    contentDescription = "Visitor Photo",
                    modifier = Modifier
                        .size(119.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    placeholder = painterResource(R.drawable.ic_profile_cirlce),
                    contentScale = ContentScale.Inside
                )

            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Picture of Valid ID",
                    style = TextStyle(
                        color = AppColors.electricBlue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily
                    )
                )

                // The ID photo loads from imageUrlId and uses ContentScale.Crop instead, so it
                // always fills the whole 119dp square and any overflow is trimmed at the edges.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(visitor.imageUrlId)
                        .build(),
                    contentDescription = "Visitor Photo",
                    modifier = Modifier
                        .size(119.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    placeholder = painterResource(R.drawable.ic_profile_cirlce),
                    contentScale = ContentScale.Crop
                )
            }

        }

        // Details sections
        Column(
            modifier = Modifier
                .padding(top = 32.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Name",
                style = TextStyle(
                    color = AppColors.electricBlue,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            // Falls back to "Visitor" when a required part of the name is missing
            val nameToDisplay = if (hasMissingName) {
                "Visitor"
            } else {
                "${visitor.firstName} ${visitor.middleName.ifEmpty { "" }} ${visitor.lastName}"
            }
            // Any non-empty middle name sits between single spaces. For example, "Ana", "Lee" and
            // "Cruz" give "Ana Lee Cruz". The ifEmpty call on the middle name returns the same
            // empty string, so it changes nothing.
            Text(
                text = nameToDisplay,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = AppColors.rosewaterBlush
                )
            )
        }

        Column(
            modifier = Modifier
                .padding(vertical = 12.dp),

            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Property",
                style = TextStyle(
                    color = AppColors.electricBlue,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            // Property, building, unit, relationship and purpose are shown as given, with no
            // fallback. An empty value leaves a blank line under its label, unlike the mobile
            // number below.
            Text(
                text = visitor.property,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = AppColors.rosewaterBlush
                )
            )
        }
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Building",
                style = TextStyle(
                    color = AppColors.electricBlue,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            Text(
                text = visitor.building,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = AppColors.rosewaterBlush
                )
            )
        }
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Unit Number",
                style = TextStyle(
                    color = AppColors.electricBlue,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            Text(
                text = visitor.unit,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = AppColors.rosewaterBlush
                )
            )
        }
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Relationship to Resident",
                style = TextStyle(
                    color = AppColors.electricBlue,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            Text(
                text = visitor.relationshipToResident,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = AppColors.rosewaterBlush
                )
            )
        }
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Purpose of Visit",
                style = TextStyle(
                    color = AppColors.electricBlue,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            Text(
                text = visitor.purposeOfVisit,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = AppColors.rosewaterBlush
                )
            )
        }
        // The last detail block has a 24dp bottom padding instead of 12dp. That padding, not a
        // spacer, is what separates the fields from the action button.
        Column(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Mobile Number",
                style = TextStyle(
                    color = AppColors.electricBlue,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            // Shows "-" when no mobile number is given
            val mobileNumber = visitor.mobileNumber.ifEmpty { "-" }
            // Because of the ifEmpty fallback, an empty mobileNumber is shown as "-" rather than a
            // blank line.
            Text(
                text = mobileNumber,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = AppColors.rosewaterBlush
                )
            )
        }

        // The corner radius comes from the shared theme helper instead of a literal, so changing
        // the MEDIUM size elsewhere also changes this button.
        val borderRadius = getCornerRadius(CornerRadiusSize.MEDIUM)
        // The disabled colors are set equal to the enabled ones, so a disabled state would look
        // the same as the enabled state. The click passes the current visitor parameter to
        // onTakeActionClick.
        HorizontalFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onClick = { onTakeActionClick(visitor) },
            text = "ACTIONS TO TAKE",
            cornerRadius = borderRadius,
            containerColor = AppColors.midnightSky,
            contentColor = Color.White,
            disabledContainerColor = AppColors.midnightSky,
            disabledContentColor = Color.White
        )

    }

}
