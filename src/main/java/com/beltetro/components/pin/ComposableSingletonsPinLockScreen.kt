/*
 * Keeps three ready-made composable lambdas as fields of one object, so callers reuse the same
 * instances. The first shows PinLockScreen with a false argument. The other two draw the "Clear"
 * and "0" labels in bold colorPrimaryContainer text in the Avenir font family.
 */
package com.beltetro.components.pin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.colorPrimaryContainer

internal object ComposableSingletonsPinLockScreen {
  val lockScreenContent: @Composable () -> Unit = {
      PinLockScreen(false)
    }
  /**
   * Clear is drawn at 20.sp and the zero label at 40.sp, so the two differ only in text and size.
   */
  val clearLabel: @Composable () -> Unit = {
      Text(
        text = "Clear", 
        style = TextStyle(
          color = colorPrimaryContainer, 
          fontSize = 20.sp, 
          fontWeight = FontWeight.Bold, 
          fontFamily = avenirFontFamily
        )
      )
    }
  val zeroLabel: @Composable () -> Unit = {
      Text(
        text = "0", 
        style = TextStyle(
          color = colorPrimaryContainer, 
          fontSize = 40.sp, 
          fontWeight = FontWeight.Bold, 
          fontFamily = avenirFontFamily
        )
      )
    }
}
