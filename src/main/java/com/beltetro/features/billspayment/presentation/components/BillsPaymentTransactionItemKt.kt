/*
 * Renders one bills-payment transaction as a tappable list row: a wide left column stacks the
 * payment date over a caption line (property name, bullet, transaction id), and a narrow right
 * column holds an arrow button. The whole row and the arrow button both report the item's id
 * through the same onClick callback, so the caller gets one Int whichever part is tapped. Null
 * text fields are skipped instead of shown as placeholders.
 */
package com.beltetro.features.billspayment.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.beltetro.R
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionItem
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

/**
 * Both tap handlers force-unwrap item.id, so an item with a null id composes normally but throws
 * only when it is tapped.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun BillsPaymentTransactionItem(
    item: BillsPaymentTransactionItem,
    onClick: (Int) -> Unit
) {
    // The interaction source is remembered so the same instance survives recomposition and the row
    // keeps its pressed and ripple state; the ripple is bounded, so it stays clipped to the row.
    val interactionSource = remember { MutableInteractionSource() }

    // Because clickable comes before padding in the modifier chain, the tap area and ripple also
    // cover the padded margin, not just the content.
    Column(
        modifier =
            Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true),
                    onClick = { onClick(item.id!!) },
                ).padding(
                    horizontal = getPaddingSize(PaddingSize.SMALL),
                    vertical = getPaddingSize(PaddingSize.MEDIUM),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 0.9 and 0.1 weights split the row's width nine to one, for example 270dp for the
            // text and 30dp for the arrow in a 300dp row, since both children are weighted.
            Column(
                modifier = Modifier.weight(0.9f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A null date draws nothing, and spacedBy then adds its 4dp only between the
                // children that are present.
                item.paymentDate?.let {
                    Text(
                        text = it,
                        style =
                            TextStyle(
                                color = AppColors.deepSeaBlue,
                                fontSize = getTextSize(TextSize.BODY1),
                                fontWeight = FontWeight.Thin,
                                fontFamily = avenirFontFamily,
                            ),

                        )
                }

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    item.propertyName?.let {
                        Text(
                            text = it,
                            style =
                                TextStyle(
                                    color = AppColors.electricBlue,
                                    fontSize = getTextSize(TextSize.CAPTION),
                                    fontWeight = FontWeight.Thin,
                                    fontFamily = avenirFontFamily
                                )
                        )
                    }
                    // The bullet is drawn unconditionally, so when property name or transaction id
                    // is null it still shows beside whichever value remains.
                    Text(
                        text = "•",
                        style =
                            TextStyle(
                                color = Color.Gray,
                                fontSize = getTextSize(TextSize.CAPTION),
                                fontWeight = FontWeight.Thin,
                                fontFamily = avenirFontFamily
                            )
                    )
                    item.transactionId?.let {
                        Text(
                            text = it,
                            style =
                                TextStyle(
                                    color = AppColors.electricBlue,
                                    fontSize = getTextSize(TextSize.CAPTION),
                                    fontWeight = FontWeight.Thin,
                                    fontFamily = avenirFontFamily
                                )
                        )
                    }
                }
            }

            Column(
                modifier = Modifier.weight(0.1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // Taps on the arrow are handled by the button's own click handling rather than the
                // row's, but they still reach the same onClick with the item id.
                IconButton(
                    modifier = Modifier,
                    onClick = { onClick(item.id!!) },
                ) {
                    // Color.Unspecified leaves the drawable's own colours untouched instead of
                    // tinting it with the current content colour.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "Payment Right Arrow",
                        modifier = Modifier.size(22.dp),
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }
}
