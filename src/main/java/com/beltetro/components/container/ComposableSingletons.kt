/*
 * Keeps these composable lambdas in an object so each is built once and reused; the collapsed top
 * bar plugs in the empty lambda as its title, and the label lambda styles each item's title with a
 * colour picked by its position.
 */
package com.beltetro.components.container

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.beltetro.components.bottomnavigation.BottomNavigationItems
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.bottomNavigationTextStyle

// Shared composable lambdas that capture no state: an empty title, a zero-height top app bar
// and a bottom navigation label coloured by its index.
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("ktlint:standard:function-naming", "ktlint:standard:no-empty-first-line-in-method-block")
internal object ComposableSingletons {
  internal val lambda1: @Composable () -> Unit = {
  }

  /**
   * A height of 0.dp keeps a TopAppBar in the layout while letting it take no vertical space.
   */
  internal val lambda2: @Composable () -> Unit = {
    TopAppBar(modifier =
        Modifier
            .height(0.dp),
      title = lambda1,
    )
  }

  internal val lambda3: @Composable (Int, BottomNavigationItems) -> Unit =
    {
        index,
        item,
      ->

      val color =
        when (index) {
          // Only the first two positions honour isItemEnabled; for example, a disabled item at
          // index 1 gets disabledItemColor, while index 2 is always darkRed whatever its flag.
          0,
          1,
          -> {
            if (item.isItemEnabled) {
              item.enabledItemColor
            } else {
              item.disabledItemColor
            }
          }

          2 -> AppColors.darkRed

          // Index 3 is fixed to midnightSky, and any negative index or index above 3 falls to
          // Color.Unspecified.
          3 -> AppColors.midnightSky

          else -> Color.Unspecified
        }

      Text(
        text = item.title,
        style = bottomNavigationTextStyle.copy(color = color),
      )
    }
}
