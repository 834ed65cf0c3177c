package com.beltetro.features.billspayment.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.beltetro.ui.theme.AppColors

/**
 * Holder object for the composable lambdas used in [BillsPaymentTransactionItem].
 */
internal object ComposableSingletonsBillsPaymentTransactionItemKt {
  /**
   * Chevron [Icon] shown in [BillsPaymentTransactionItem].
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.ChevronRight,
      contentDescription = "",
      tint = AppColors.electricBlue,
    )
  }
}
