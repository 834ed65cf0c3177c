/*
 * Draws one active filter as a green pill chip in a lazy list. The chip holds the filter's label
 * and a small remove icon. The label is read from `items` by index. Tapping the icon reports that
 * index through `onAction`, so the receiver learns which filter to drop by position, not by text.
 * The caller must keep `items` and the indices it hands out in step.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.AvenirFontFamily

internal class VisitorListRemoveFilterItem(
    private val items: List<String>,
    private val onAction: (Any?) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {

        // An index outside `items` throws here. The string is shown exactly as stored.
        val item = items[index]

        // The 100.dp corner radius is clamped to half the chip's height, so a chip about 32dp tall
        // (8 + text + 8) gets fully round ends. The padding comes after the background, so the
        // spacing sits inside the green area. `spacedBy(9.dp)` places a fixed gap between the
        // label and the icon.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(100.dp))
                .background(
                    color = AppColors.PersianGreen,
                    shape = RoundedCornerShape(100.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(9.dp)
        ) {

            Text(
                text = item,
                style = TextStyle(
                    color = Color.White,
                    fontFamily = AvenirFontFamily,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            // Only the 15.dp icon is clickable, not the whole chip. Tapping the label does
            // nothing.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_remove_filter),
                contentDescription = "Remove icon",
                modifier = Modifier
                    .size(15.dp)
                    .clickable {
                        // The index is passed as an `Int` boxed into `Any?`, so the receiver must
                        // treat it as a position in `items`.
                        onAction(index)
                    },
                tint = Color.White,
            )
        }
    }
}
