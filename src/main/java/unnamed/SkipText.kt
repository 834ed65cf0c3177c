/*
 * Shows the fixed label "Skip" as gray, 16 sp, thin-weight text in avenirFontFamily; it takes no
 * parameters, so callers cannot change its text or style.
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
public fun SkipText() {
  Text(
    text = "Skip",
    modifier = Modifier,
    style = TextStyle(
      color = Color.Gray,
      fontSize = 16.sp,
      fontWeight = FontWeight.Thin,
      fontFamily = avenirFontFamily,
    ),
  )
}
