/*
 * Draws one booking as a tappable row in a lazy list, showing a pin icon and the formatted pickup
 * time. The caller shares one MutableIntState that holds the selected index with every row. Each
 * row reads that index during composition, so every row recomposes when the selection changes.
 * Tapping a row that is not selected writes that row's index into the state. The selected row gets
 * a light blue fill and no border, while every other row is white with a MorningMist border.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.R
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily

/**
 * items and selectedBookingIndex are shared with the list that creates this object, and the index
 * it is called with must lie within items.
 */
internal class ActiveBookingItem(
    private val items: List<Booking>,
    private val selectedBookingIndex: MutableIntState,
    private val dateTimeHelper: DateTimeHelper,
    ) {
    @Composable
    @Suppress("VALUE_CANNOT_BE_PROMOTED")
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val booking = items[index]
        // The one shape is used for the clip, the background and the border, so the fill and the
        // outline follow the same 12 dp corners.
        val cornerShape = RoundedCornerShape(12.dp)
        val itemModifier: Modifier
        // For example, if the state holds 2, then row 2 takes this branch and gets the blue fill,
        // and every other row takes the bordered white branch.
        if (selectedBookingIndex.intValue == index) {
            itemModifier = Modifier
                .clip(cornerShape)
                .background(color = Color(0xFFF0F8FF), shape = cornerShape)
        } else {
            itemModifier = Modifier
                .clip(cornerShape)
                .background(color = Color.White, shape = cornerShape)
                .border(width = 1.dp, color = AppColors.MorningMist, shape = cornerShape)
        }
        // A click is enabled only on rows that are not selected, so tapping the selected row does
        // nothing and never rewrites the state with the same value.
        Row(
            modifier = itemModifier
                .clickable(
                    enabled = index != selectedBookingIndex.intValue,
                    onClick = { selectedBookingIndex.intValue = index },
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(
                modifier = Modifier.padding(start = 16.dp, top = 9.dp, bottom = 9.dp),
                imageVector = ImageVector.vectorResource(R.drawable.ic_blue_pin),
                contentDescription = "Pin icon",
                tint = AppColors.ElectricBlue,
            )
            // The pickup time's min value is formatted with the "MMM dd - hh:mm a" pattern and
            // then uppercased, so any letters the helper returns, such as month names, appear in
            // capitals.
            Text(
                modifier = Modifier.padding(end = 16.dp),
                text = dateTimeHelper
                    .getDateTimeFromTimeStamp(
                        booking.pickupTime.min,
                        "MMM dd - hh:mm a"
                    ).uppercase(),
                style = TextStyle(
                    color = AppColors.RosewaterBlush,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = avenirFontFamily
                ),
            )
        }
    }
}
