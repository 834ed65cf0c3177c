/*
 * Shows four read-only visitor fields: relationship to resident, purpose of visit, mobile number
 * and gender. Each one is a small caption placed over its value. The blocks are emitted one after
 * another with no wrapping layout, so their arrangement is left to the lazy list item that hosts
 * them. A divider sits between each pair of blocks, giving three dividers for four fields, with
 * none after the last. Every block repeats the same column modifiers and caption style, so
 * changing the look means editing all four.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

@Composable
fun LazyItemScope.VisitorInfoItem(visitor: Visitor) {
    // The padding modifiers add up, so the block gets 24dp above and 8dp below, and spacedBy puts
    // 8dp between the caption and the value.
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The caption style is built inline rather than taken from MaterialTheme, so theme
        // typography changes do not reach it.
        Text(
            text = "RELATIONSHIP TO RESIDENT",
            style = TextStyle(
                color = AppColors.cloudKissed,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = avenirFontFamily
            )
        )
        // The value is shown as given, so an empty relationship renders as a blank line rather
        // than a placeholder.
        Text(
            text = visitor.relationshipToResident,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = AppColors.deepSeaBlue
            )
        )
    }

    // This is a 1dp full-width divider with a fixed colour, and the same colour is reused for each
    // of the three dividers.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = Color(0xFFE5EFF7)
    )

    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = "PURPOSE OF VISIT",
            style = TextStyle(
                color = AppColors.cloudKissed,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = avenirFontFamily
            )
        )
        // The purpose is also shown as given, with no fallback for an empty value.
        Text(
            text = visitor.purposeOfVisit,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = AppColors.deepSeaBlue
            )
        )
    }

    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = Color(0xFFE5EFF7)
    )

    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = "MOBILE NUMBER",
            style = TextStyle(
                color = AppColors.cloudKissed,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = avenirFontFamily
            )
        )
        // An empty number makes takeIf return null, so "-" is shown. A value of a single space is
        // not empty and is shown as it is.
        Text(
            text = visitor.mobileNumber.takeIf { it.isNotEmpty() } ?: "-",
            style = MaterialTheme.typography.bodyLarge.copy(
                color = AppColors.deepSeaBlue
            )
        )
    }

    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = Color(0xFFE5EFF7)
    )

    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = "GENDER",
            style = TextStyle(
                color = AppColors.cloudKissed,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = avenirFontFamily
            )
        )
        // Gender is nullable, so null shows as empty text rather than the "-" used for the mobile
        // number.
        Text(
            text = visitor.gender.orEmpty(),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = AppColors.deepSeaBlue
            )
        )
    }
}
