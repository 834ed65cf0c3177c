/*
 * Shows a one-line white notice saying the profile is incomplete, with a right-arrow icon after
 * it, inside an animated-visibility scope. Screen readers get nothing from this row, because its
 * semantics are cleared and none are set.
 */
package com.beltetro.features.home.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.R

internal object IncompleteProfilePrompt {
    @Composable
    operator fun invoke(modifier: AnimatedVisibilityScope) {
        // The row's children are hidden from accessibility services.
        Row(
            modifier = Modifier.clearAndSetSemantics { },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 20dp leading inset comes before the text.
            Spacer(modifier = Modifier.width(20.dp))
            // The copy keeps the other headlineSmall attributes and overrides only the colour
            // (white) and the size (15sp).
            Text(
                text = "You have an Incomplete Profile",
                style = MaterialTheme.typography.headlineSmall.copy(color = Color.White, fontSize = 15.sp)
            )
            // A 20dp gap separates the message from the arrow.
            Spacer(modifier = Modifier.width(20.dp))
            // With Color.Unspecified, the drawable keeps its own colours, and the content
            // description is not announced because of the cleared semantics.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                contentDescription = "Arrow icon",
                tint = Color.Unspecified
            )
        }
    }
}
