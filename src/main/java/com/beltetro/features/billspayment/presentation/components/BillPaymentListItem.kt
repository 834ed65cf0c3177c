/*
 * Draws one bill row for the bills payment list from a BillsPaymentListItem. The payment name and
 * due date sit in a wide left column, and the total amount due sits right-aligned in a narrow
 * right column. An optional field is drawn only when it is non-null, so missing data shortens the
 * row rather than showing placeholder text. Sizes, colors and font come from the theme helpers.
 */
package com.beltetro.features.billspayment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.beltetro.features.billspayment.presentation.billspayment_landing.BillsPaymentListItem
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

/**
 * Wraps the row in a full-width column whose vertical padding (MEDIUM) is larger than its
 * horizontal padding (SMALL), which sets the gap between stacked items.
 */
@Composable
fun BillPaymentListItem(
    item: BillsPaymentListItem
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getPaddingSize(PaddingSize.SMALL),
                vertical = getPaddingSize(PaddingSize.MEDIUM)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        )
        {

            // Weights are shared in proportion, so this column takes 70% of the row against 30%
            // for the amount column. For example, 300dp of row width splits into 210dp and 90dp.
            // Changing one weight without the other shifts that split.
            Column(
                modifier = Modifier.weight(0.7f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ){
                // A null name draws nothing, and the due-date row then moves up to the top of the
                // column.
                item.paymentName?.let {
                    Text(
                        text = it,
                        style = TextStyle(
                            color = AppColors.rosewaterBlush,
                            fontSize = getTextSize(TextSize.BODY1),
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily
                        ),
                    )
                }


                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ){

                    // This label is drawn even when the due date is null, which leaves "Due Date:"
                    // with no value beside it.
                    Text(
                        text = "Due Date:",
                        style = TextStyle(
                            color = AppColors.cloudKissed,
                            fontSize = getTextSize(TextSize.CAPTION),
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily
                        ),
                    )
                    item.paymentDueDate?.let {
                        Text(
                            text = it,
                            style = TextStyle(
                                color = AppColors.electricBlue,
                                fontSize = getTextSize(TextSize.CAPTION),
                                fontWeight = FontWeight.Bold,
                                fontFamily = avenirFontFamily
                            ),
                        )
                    }
                }
            }



            // End alignment pins the amount to the right edge of its 30% share, so amounts of
            // different lengths line up on the right across rows.
            Column(
                modifier = Modifier.weight(0.3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ){

                // The amount is shown exactly as the given text, with no formatting applied. When
                // it is null, the column stays empty but still takes its share of the width.
                item.paymentTotalAmountDue?.let {
                    Text(
                        text = it,
                        style = TextStyle(
                            color = AppColors.rosewaterBlush,
                            fontSize = getTextSize(TextSize.BODY2),
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily
                        ),
                    )
                }
            }
        }
    }
}

@Composable
fun BillPaymentListItemPreview(

) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    }
}
