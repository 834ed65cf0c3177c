/*
 * Lays out a toolbar row at the given height: a 35 dp leading box for the navigation icon, a
 * weighted centered column for the title, and a matching 35 dp trailing box for the optional
 * actions. Padding sizes come from getPaddingSize, so theme changes resize the toolbar.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getPaddingSize

@Composable
public fun DefaultToolbar(
  modifier: Modifier,
  navigationIcon: @Composable () -> Unit,
  title: @Composable () -> Unit,
  actions: (@Composable () -> Unit)?,
  height: Dp,
) {
  // Padding comes after height, so it eats into the fixed height; the extra-large top padding
  // pushes the content below center.
  Row(
    modifier = modifier
      .height(height)
      .padding(
        start = getPaddingSize(PaddingSize.MEDIUM),
        end = getPaddingSize(PaddingSize.MEDIUM),
        top = getPaddingSize(PaddingSize.EXTRA_LARGE),
        bottom = getPaddingSize(PaddingSize.MEDIUM),
      ),
    horizontalArrangement = Arrangement.End,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Fixed-size slot for the leading icon
    Box(modifier = Modifier.size(35.dp)) {
      navigationIcon()
    }
    // weight(1f) gives the title all width left after both 35 dp boxes.
    Column(
      modifier = Modifier
        .weight(1f)
        .padding(horizontal = SpacerSize.SMALL),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      title()
    }
    // Same-size trailing slot keeps the title centered even without actions
    Box(modifier = Modifier.size(35.dp)) {
      // When actions is null, the box stays empty but still takes its 35 dp.
      actions?.invoke()
    }
  }
}
