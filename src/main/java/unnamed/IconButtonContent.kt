/*
 * Draws the left-arrow drawable as a gray-tinted icon, with a fixed accessibility description of
 * "Back icon".
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.beltetro.R

@Composable
public fun IconButtonContent() {
  Icon(
    painter = painterResource(R.drawable.ic_white_left_arrow),
    contentDescription = "Back icon",
    tint = Color.Gray,
  )
}
