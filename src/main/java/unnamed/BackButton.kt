/*
 * Shows an icon button with IconButtonContent; clicking it does nothing.
 */
package unnamed

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
public fun BackButton() {
  IconButton(onClick = {}) {
    IconButtonContent()
  }
}
