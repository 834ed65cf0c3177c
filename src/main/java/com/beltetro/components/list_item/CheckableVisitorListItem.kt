/*
 * Renders one visitor row: a circular avatar, the visitor's name and relationship, and a trailing
 * checkbox. Private predicates over the visitor's name fields and image URL decide whether a
 * loaded photo or an initial is shown and whether a placeholder name is used. Their results are
 * remembered per visitor. Tapping anywhere on the row passes the visitor to onClick, while the
 * checkbox reports its own changes through onCheckedChange.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.R
import com.beltetro.features.visitor_management.domain.model.VisitorHistory
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

/**
 * Checked state is not stored here, so the caller must feed the new value back through checked
 * after onCheckedChange fires, or the box will not change. When onCheckedChange is null the
 * checkbox ignores taps, but the row click still works.
 */
@Composable
fun CheckableVisitorListItem(
    visitor: VisitorHistory,
    checked: Boolean,
    onClick: (VisitorHistory) -> Unit,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // Precompute UI decisions that don't change on every recomposition
    val hasPhoto = remember(visitor) { derivedStateOf { hasPhotoAndName(visitor) } }
    val noPhotoButName = remember(visitor) { derivedStateOf { hasNameWithoutPhoto(visitor) } }
    val isEmptyName = remember(visitor) { derivedStateOf { isNameEmpty(visitor) } }

    val colors = AppColors
    // Keying on both onClick and visitor keeps the same lambda instance across recompositions, so
    // clickable sees a stable handler. A new visitor or callback builds a new one.
    val onClickAction = remember(onClick, visitor) { { invokeVisitorClick(onClick, visitor) } }

    Row(
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClickAction),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Avatar
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .padding(vertical = 16.dp)
                .weight(1f)
        ) {
            // The photo branch needs a non-empty imageUrl plus either a first name or both middle
            // and last names. For example, a URL with only lastName "Lee" falls to the initial
            // box, which then shows "V".
            if (hasPhoto.value && !noPhotoButName.value) {
                val context = LocalContext.current
                    // If the image fails to load, the profile drawable is drawn in its place at
                    // the same size and circular border.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(visitor.imageUrl)
                            .build(),
                        contentDescription = "Visitor Profile Photo",
                        contentScale = ContentScale.FillBounds,
                        error = painterResource(R.drawable.ic_profile_cirlce),
                        modifier = Modifier
                            .size(48.dp)
                            .border(1.dp, colors.ElectricBlue, CircleShape)
                            .clip(CircleShape)
                    )
            } else {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .border(1.dp, colors.CloudKissed, CircleShape)
                        .clip(CircleShape)
                        .background(Color.Transparent, CircleShape),
                    contentAlignment = Alignment.Center
                ) {

                    // Uses only the first character of firstName, uppercased, so "anna" gives "A".
                    // An empty firstName gives "V" even when the middle or last name is set.
                    val initial = visitor.firstName.firstOrNull()?.uppercase() ?: "V"
                    Text(
                        text = initial,
                        style = TextStyle(
                            color = colors.ElectricBlue,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily
                        )
                    )
                }
            }
            // The name line shows "Visitor" only when all three name parts are empty. Otherwise
            // the parts are joined with single spaces, so firstName "Ann", an empty middleName and
            // lastName "Lee" render as "Ann  Lee".
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Name
                Text(
                    text = if (isEmptyName.value) "Visitor"
                    else "${visitor.firstName} ${visitor.middleName} ${visitor.lastName}",
                    style = MaterialTheme.typography.bodyLarge.copy(color = colors.DeepSeaBlue)
                )
                // relationshipToResident is shown as given, with no fallback text when it is
                // empty.
                Text(
                    text = visitor.relationshipToResident,
                    style = TextStyle(
                        color = colors.DeepSeaBlue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = avenirFontFamily
                    )
                )
            }
        }

        // checkmarkColor is transparent, so a checked box shows only its PersianGreen fill with no
        // tick. It sits outside the weighted row, so it stays pinned at the end.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.size(16.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = colors.PersianGreen,
                uncheckedColor = colors.DeepSeaBlue,
                checkmarkColor = Color.Transparent
            )
        )
    }
}

/**
 * True only when all three name parts are empty strings; a blank of spaces still counts as a name.
 */
private fun isNameEmpty(history: VisitorHistory): Boolean =
    history.firstName.isEmpty() && history.middleName.isEmpty() && history.lastName.isEmpty()

/**
 * && binds tighter than ||, so this reads: URL present and (first name, or middle and last names
 * together).
 */
private fun hasPhotoAndName(history: VisitorHistory): Boolean =
    history.imageUrl.isNotEmpty() && (history.firstName.isNotEmpty() || history.middleName.isNotEmpty() && history.lastName.isNotEmpty())

/**
 * Forwards the visitor captured by the remembered row lambda to the caller's callback.
 */
private fun invokeVisitorClick(onClick: (VisitorHistory) -> Unit, history: VisitorHistory) {
    onClick(history)
}

/**
 * True when there is no URL and at least one name part is set. With any URL present it is false,
 * so it never blocks the photo branch once hasPhotoAndName holds.
 */
private fun hasNameWithoutPhoto(history: VisitorHistory): Boolean =
    history.imageUrl.isEmpty() && (history.firstName.isNotEmpty() || history.middleName.isNotEmpty() || history.lastName.isNotEmpty())
