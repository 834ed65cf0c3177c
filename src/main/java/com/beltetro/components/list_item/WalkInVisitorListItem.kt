/*
 * Renders one tappable row for a walk-in visitor: a selection checkbox, an avatar, the visitor's
 * full name with their relationship to the resident, and a trailing arrow. Three flags derived
 * from the image URL and name fields choose between a loaded photo and a lettered circle, and
 * decide whether a generic title replaces the name. Selection state is not held here: the caller
 * passes `checked` and must update it when `onCheckChange` fires, while `onClick` reports taps
 * elsewhere on the row.
 */
package com.beltetro.components.list_item

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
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
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

@Composable
fun WalkInVisitorListItem(
    visitor: Visitor,
    checked: Boolean,
    onClick: (Visitor) -> Unit,
    onCheckChange: (Visitor) -> Unit,
) {
    // Keyed on visitor, so the flag is recomputed only when a different visitor is passed. It is
    // true with a non-empty URL plus either a first name or both middle and last names. For
    // example, a URL with an empty first name and only a last name gives false, so the lettered
    // circle is drawn instead.
    val hasProfilePhoto by remember(visitor) {
        derivedStateOf {
            visitor.imageUrl.isNotEmpty() && (visitor.firstName.isNotEmpty() || (visitor.middleName.isNotEmpty() && visitor.lastName.isNotEmpty()))
        }
    }
    // Requires an empty URL, so it is never true together with hasProfilePhoto.
    val hasInitialsOnly by remember(visitor) {
        derivedStateOf {
            visitor.imageUrl.isEmpty() && (visitor.firstName.isNotEmpty() || visitor.middleName.isNotEmpty() || visitor.lastName.isNotEmpty())
        }
    }
    // When all three name parts are empty, the title falls back to the literal "Visitor".
    val hasNoNames by remember(visitor) {
        derivedStateOf {
            visitor.firstName.isEmpty() && visitor.middleName.isEmpty() && visitor.lastName.isEmpty()
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Taps on the checkbox are handled by the checkbox and go to onCheckChange, not
                // here.
                onClick(visitor)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new checked value is ignored and only the visitor is reported, so toggling must
            // happen in the caller. Because the checkmark is transparent, the checked state shows
            // only as the green fill.
            Checkbox(
                checked = checked,
                onCheckedChange = {
                    onCheckChange(visitor)
                },
                modifier = Modifier.size(16.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = AppColors.persianGreen,
                    uncheckedColor = AppColors.deepSeaBlue,
                    checkmarkColor = Color.Transparent
                )
            )
            if (hasProfilePhoto && !hasInitialsOnly) {
                // If loading fails, the profile-circle drawable is shown in the same 48dp circle.
                // FillBounds stretches the image to that square without keeping its aspect ratio.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(visitor.imageUrl)
                        .build(),
                    contentDescription = "Visitor Profile Photo",
                    modifier = Modifier
                        .size(48.dp)
                        .border(width = 1.dp, color = AppColors.electricBlue, shape = CircleShape)
                        .clip(CircleShape),
                    error = painterResource(R.drawable.ic_profile_cirlce),
                    contentScale = ContentScale.FillBounds,
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .border(width = 1.dp, color = AppColors.cloudKissed, shape = CircleShape)
                        .clip(CircleShape)
                        .background(Color.Transparent, shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows only the first character of the first name, uppercased. With an empty
                    // first name it shows "V", even if a middle or last name exists.
                    Text(
                        text = visitor.firstName.firstOrNull()?.uppercase() ?: "V",
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily,
                            color = AppColors.electricBlue
                        )
                    )
                }
            }
        }

        Column {
            // The name parts are joined with single spaces in first, middle, last order.
            Text(
                text = if (hasNoNames) "Visitor" else buildString {
                    append(visitor.firstName)
                    append(" ")
                    append(visitor.middleName.ifEmpty { "" })
                    append(" ")
                    append(visitor.lastName)
                },
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = AppColors.deepSeaBlue
                )
            )

            // The relationship is shown as given, with no fallback when it is empty.
            Text(
                text = visitor.relationshipToResident, style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = avenirFontFamily,
                    color = AppColors.deepSeaBlue
                )
            )
        }

        // Unspecified tint keeps the vector drawable's own colours instead of applying a tint.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
            contentDescription = "Arrow right icon",
            tint = Color.Unspecified
        )
    }
}
