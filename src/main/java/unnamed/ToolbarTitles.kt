/*
 * Emits two gray 16 sp texts with fixed strings into the caller's layout: a bold first line and a
 * medium-weight second line, both in avenirFontFamily.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.beltetro.ui.theme.avenirFontFamily

@Composable
public fun ToolbarTitles() {
  // The 100 sp line height is far larger than the 16 sp font, so this line takes much more
  // vertical space than the second.
  Text(
    text = "Maple Court Homes",
    modifier = Modifier,
    style = TextStyle(
      color = Color.Gray,
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = avenirFontFamily,
      lineHeight = 100.sp,
    ),
  )
  Text(
    text = "Block A - Unit 101",
    modifier = Modifier,
    style = TextStyle(
      color = Color.Gray,
      fontSize = 16.sp,
      fontWeight = FontWeight.Medium,
      fontFamily = avenirFontFamily,
    ),
  )
}
