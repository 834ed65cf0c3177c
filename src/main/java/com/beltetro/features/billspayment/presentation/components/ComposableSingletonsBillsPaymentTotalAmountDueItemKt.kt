/*
 * Holds one composable lambda that draws a loading placeholder: a padded column containing a
 * single full-width shimmer box. The lambda is typed as an AnimatedVisibilityScope extension, so
 * it can be passed as the content of an AnimatedVisibility, which decides when it shows and hides.
 * The scope is not otherwise used inside the lambda. Because it is a val in an object, every
 * caller gets the same lambda instance.
 */
package com.beltetro.features.billspayment.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.beltetro.components.shimmer.ShimmerBox
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.getCornerRadius
import com.beltetro.ui.theme.getPaddingSize

/**
 * Holder object for the composable lambdas used in [BillsPaymentTotalAmountDueItem].
 */
internal object ComposableSingletonsBillsPaymentTotalAmountDueItemKt {
  /**
   * Shimmer placeholder shown inside an AnimatedVisibility in [BillsPaymentTotalAmountDueItem].
   */
  internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
      modifier = Modifier
        .padding(
          horizontal = getPaddingSize(PaddingSize.SMALL),
          vertical = getPaddingSize(PaddingSize.MEDIUM),
        ),
    ) {
      // The box has a fixed height of 100dp and is clipped to large rounded corners.
      // fillMaxWidth(1.0f) makes it take all the width left inside the SMALL horizontal padding of
      // the column.
      ShimmerBox(
        Modifier
          .height(100.dp)
          .clip(RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)))
          .fillMaxWidth(1.0f),
      )
    }
  }
}
