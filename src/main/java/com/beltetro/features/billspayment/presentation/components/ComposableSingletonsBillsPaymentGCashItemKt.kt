package com.beltetro.features.billspayment.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Holder object for the composable lambdas used in [BillsPaymentGCashItem].
 */
internal object ComposableSingletonsBillsPaymentGCashItemKt {
  /**
   * Chevron [Icon] shown in [BillsPaymentGCashItem].
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.ChevronRight,
      contentDescription = "",
      modifier = Modifier.size(16.dp),
      tint = Color.White,
    )
  }
}
