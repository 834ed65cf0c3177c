/*
 * Shows the total-amount-due section as two AnimatedVisibility blocks driven by state.isLoading. A
 * shimmer placeholder shows while loading, and the due date and amount show once loading ends.
 * When isLoading changes, the outgoing block fades out over 100ms while the incoming one fades in
 * from alpha 0: over 300ms for the shimmer and 500ms for the content. Both blocks are emitted side
 * by side into the caller's layout, so both can be on screen briefly during a switch. The loaded
 * block needs paymentDueDate and totalAmountDue to be non-null.
 */
package com.beltetro.features.billspayment.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.components.shimmer.ShimmerContent
import com.beltetro.components.shimmer.ShimmerLayout
import com.beltetro.components.shimmer.ShimmerLoadingEffect
import com.beltetro.features.billspayment.presentation.billspayment_total_amount_details.BillsPaymentTotalAmountDetailsState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

/**
 * Reads only isLoading, paymentDueDate and totalAmountDue from the state. It has no callbacks, so
 * it recomposes purely from the state the caller passes in.
 */
@Composable
fun BillsPaymentTotalAmountDueItem(
    state: BillsPaymentTotalAmountDetailsState
) {
    // Visible while isLoading is true. Because the sibling block uses the negation, only one of
    // the two is ever the target. For example, when isLoading turns false this block fades out in
    // 100ms while the content fades in over 500ms.
    AnimatedVisibility(
        visible = state.isLoading,
        enter = fadeIn(animationSpec = tween(durationMillis = 300), initialAlpha = 0f),
        exit = fadeOut(animationSpec = tween(durationMillis = 100)),
        content = {
            ShimmerLoadingEffect(
                modifier = Modifier.padding(
                    horizontal = getPaddingSize(PaddingSize.SMALL),
                    vertical = getPaddingSize(PaddingSize.MEDIUM)
                ),
                shimmerLayout = ShimmerLayout(
                    shimmerContents = listOf(
                        ShimmerContent.ShimmerText(
                            shimmerHeight = 22.sp
                        ),

                        ShimmerContent.ShimmerText(
                            shimmerHeight = 16.sp
                        ),

                        ShimmerContent.ShimmerSpacer(
                            shimmerHeight = 8.dp
                        ),

                        ShimmerContent.ShimmerRow(
                            shimmerContents = listOf(
                                ShimmerContent.ShimmerText(
                                    shimmerWidth = 180.dp,
                                    shimmerHeight = 14.sp
                                ),
                                ShimmerContent.ShimmerText(
                                    shimmerWidth = 80.dp,
                                    shimmerHeight = 14.sp
                                )
                            )
                        ),

                        ShimmerContent.ShimmerRow(
                            shimmerContents = listOf(
                                ShimmerContent.ShimmerText(
                                    shimmerWidth = 100.dp,
                                    shimmerHeight = 14.sp
                                ),
                                ShimmerContent.ShimmerText(
                                    shimmerWidth = 80.dp,
                                    shimmerHeight = 14.sp
                                )
                            )
                        )
                    )
                )
            )
        }
    )

    // Shown whenever loading is false, including the initial composition if state starts out not
    // loading. In that case the date and amount are read straight away.
    AnimatedVisibility(
        visible = !state.isLoading,
        enter = fadeIn(animationSpec = tween(durationMillis = 500), initialAlpha = 0f),
        exit = fadeOut(animationSpec = tween(durationMillis = 100))
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = getPaddingSize(PaddingSize.SMALL),
                vertical = getPaddingSize(PaddingSize.MEDIUM)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two columns each take weight 0.5, splitting the row evenly: the labels on
                // the left half and the amount, end-aligned, on the right half.
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Total Amount Due",
                        style = TextStyle(
                            color = AppColors.deepSeaBlue,
                            fontSize = getTextSize(TextSize.HEADLINE6),
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily
                        )
                    )

                    // The not-null assertion throws a NullPointerException if paymentDueDate is
                    // null while isLoading is false. The state must therefore carry a date
                    // whenever loading ends. The value is interpolated as-is after "As of ".
                    Text(
                        text = "As of ${state.paymentDueDate!!}",
                        style = TextStyle(
                            color = AppColors.davysGrey,
                            fontSize = getTextSize(TextSize.CAPTION),
                            fontWeight = FontWeight.Thin,
                            fontFamily = avenirFontFamily
                        )
                    )
                }

                Column(
                    modifier = Modifier
                        .weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // The amount is shown exactly as the string in state, with no formatting here,
                    // so any currency symbol or separators must already be in it. The not-null
                    // assertion throws if totalAmountDue is null once loading ends.
                    Text(
                        text = state.totalAmountDue!!,
                        style = TextStyle(
                            color = AppColors.limeGreen,
                            fontSize = getTextSize(TextSize.HEADLINE6),
                            fontWeight = FontWeight.Bold,
                            fontFamily = avenirFontFamily
                        )
                    )
                }
            }
        }
    }
}
