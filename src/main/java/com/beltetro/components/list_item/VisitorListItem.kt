package com.beltetro.components.list_item

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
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
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

/**
 * Renders a visitor list item with optional action buttons.
 * @param visitor Selected visitor
 * @param showActions Should display edit and delete icon
 * @param alwaysShowDate Should the component always show the date, regardless of visitor status
 * @param onClick Callback invoked when the card is clicked.
 * @param onEdit Optional callback for edit action
 * @param onDelete Optional callback for delete action
 */
@Composable
fun VisitorListItem(
    visitor: Visitor,
    showActions: Boolean,
    alwaysShowDate: Boolean,
    onClick: (Visitor) -> Unit,
    onEdit: ((Visitor) -> Unit)? = null,
    onDelete: ((Visitor) -> Unit)? = null
) {
    // This is built on every call to this composable and is not remembered across recompositions.
    val dateTimeHelper = DateTimeHelperImpl()

    /**
     * Checks if the visitor has a photo and a name.
     * @return True if the visitor has a photo and a name, false otherwise.
     */
    fun hasPhotoAndName(): Boolean {
        // Because && binds tighter than ||, this is true when there is a photo and either a first
        // name, or both a middle and a last name. With a photo, an empty first name, an empty
        // middle name and a last name, it returns false, so the initials avatar is drawn instead.
        return visitor.imageUrl.isNotEmpty() && (visitor.firstName.isNotEmpty() ||
                visitor.middleName.isNotEmpty() && visitor.lastName.isNotEmpty())
    }

    /**
     * Checks if the visitor has a name but no photo.
     * @return True if the visitor has a name but no photo, false otherwise.
     */
    fun hasNameWithoutPhoto(): Boolean {
        // Unlike hasPhotoAndName, any one non-empty name part is enough here, and the photo URL
        // must be empty.
        return visitor.imageUrl.isEmpty() && (visitor.firstName.isNotEmpty() ||
                visitor.middleName.isNotEmpty() || visitor.lastName.isNotEmpty())
    }

    // Use derivedStateOf to cache the result of hasPhotoAndName() and hasNameWithoutPhoto()
    val hasPhotoAndNameState = remember(visitor) { derivedStateOf { hasPhotoAndName() } }
    val hasNameWithoutPhotoState = remember(visitor) { derivedStateOf { hasNameWithoutPhoto() } }

    /**
     * Checks if the visitor's first, middle, and last names are empty.
     * @return True if all names are empty, false otherwise.
     */
    fun isNameEmpty(): Boolean {
        // When this is true, the label falls back to "Visitor". The avatar falls back to "V" only
        // when the first name is empty, even if other name parts are set.
        return visitor.firstName.isEmpty() && visitor.middleName.isEmpty() && visitor.lastName.isEmpty()
    }

    // Function to check if the visitor's first, middle, and last names are empty using -derivedState-
    val isNameEmptyState = remember(visitor) { derivedStateOf { isNameEmpty() } }

    // The whole row is clickable. The edit and delete icons have their own clickable, so a tap on
    // an icon goes to that icon's handler and does not also open the item.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The clicked visitor is passed back, so one callback can serve every item in a
                // list.
                onClick.invoke(visitor)
            },
        horizontalArrangement = Arrangement.spacedBy(15.dp), // Spacing between columns
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the avatar and details take whatever width is left after the trailing
        // icons, so the icons keep their own size and stay at the right edge.
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                // This box will take up all the space it can now
                .weight(1f, fill = true),
            horizontalArrangement = Arrangement.spacedBy(16.dp), // Spacing between columns
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Visitor's profile photo if available and they have a name
            if (hasPhotoAndNameState.value && !hasNameWithoutPhotoState.value) {
                // Render visitor's profile photo
                AsyncImage(
                    model = ImageRequest.Builder(
                        LocalContext.current
                    ).data(visitor.imageUrl)
                        .build(),
                    contentDescription = "Visitor Profile Photo",
                    modifier = Modifier
                        .size(48.dp)
                        .border(1.dp, AppColors.electricBlue, CircleShape)
                        .clip(CircleShape),
                    error = painterResource(id = R.drawable.ic_profile_cirlce),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                // Render visitor's initials if no photo is available
                val firstLetter = visitor.firstName.firstOrNull()?.toString()?.uppercase() ?: "V"
                // Custom profile avatar
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .border(1.dp, AppColors.cloudKissed, CircleShape)
                        .clip(CircleShape)
                        .background(Color.White, CircleShape), // Background color for avatar
                    contentAlignment = Alignment.Center
                ) {
                    // Text for initials
                    Text(
                        text = firstLetter,
                        style = TextStyle(
                            color = AppColors.electricBlue,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily
                        ),
                    )
                }
            }

            // Column for visitor details
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Text for visitor's full name
                val fullName = if(isNameEmptyState.value) "Visitor" else "${visitor.firstName} ${visitor.middleName} ${visitor.lastName}"
                // This uses the theme's bodyLarge style with only the colour overridden, so the
                // name follows the theme's size and font.
                Text(fullName, style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.deepSeaBlue))
                // Text for relationship to resident
                Text(
                    visitor.relationshipToResident,
                    style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = avenirFontFamily
                    )
                )
                // Text for date of visit only if not showing actions or always showing date
                if (!showActions || alwaysShowDate) {
                    // The date appears when the action icons are hidden, or when alwaysShowDate is
                    // set. The output uses a three-letter month, a two-digit day and a four-digit
                    // year.
                    val parsedDateTime =
                        dateTimeHelper.parseDateTime(visitor.dateOfVisit)
                    Text(
                        "Date of Visit: ${
                            dateTimeHelper.formatDateTime(
                                parsedDateTime,
                                "MMM dd, yyyy"
                            )
                        }",
                        style = TextStyle(
                            color = AppColors.electricBlue,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily
                        )
                    )
                }
            }
        }

        // Display edit and delete icons if showActions is true
        if (showActions) {
            // Delete is placed before edit. Each icon remembers its own interaction source, so a
            // press on one does not ripple the other. The unbounded 15dp ripple spreads past the
            // icon's bounds.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp), // Spacing between columns
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Delete icon
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_delete_circular),
                    contentDescription = "Delete icon",
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 15.dp),
                        ) {
                            // When onDelete is null, the icon still shows and ripples, but a tap
                            // does nothing.
                            onDelete?.invoke(visitor)
                        },
                    tint = Color.Unspecified
                )

                // Edit icon
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_edit_circular),
                    contentDescription = "Edit icon",
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 15.dp),
                        ) {
                            // When onEdit is null, the icon still shows and ripples, but a tap
                            // does nothing.
                            onEdit?.invoke(visitor)
                        },
                    tint = Color.Unspecified
                )
            }
        } else {
            // Display arrow right icon if showActions is false
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Arrow right icon",
                tint = Color.Unspecified
            )
        }
    }
}
