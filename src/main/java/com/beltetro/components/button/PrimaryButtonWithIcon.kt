/*
 * Sends the same primary palette as PrimaryButton to HorizontalElevatedButton, but forwards an
 * optional icon instead of a loading flag. Its preview pairs the Add icon with sample text, START
 * arrangement and full width.
 */
package com.beltetro.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.ui.theme.AppColors

@Composable
fun PrimaryButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String?= null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    arrangement: ButtonArrangement = ButtonArrangement.CENTER
) {
    // These colors duplicate PrimaryButton's, so a palette change must be made in both files.
    // isLoading is not passed, so HorizontalElevatedButton's own default for it applies.
    HorizontalElevatedButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        icon = icon,
        text = text,
        containerColor = AppColors.midnightSky,
        contentColor = AppColors.white,
        disabledContainerColor = AppColors.whisperingBreeze,
        disabledContentColor = AppColors.white,
        arrangement = arrangement
    )
}


@Preview
@Composable
fun PrimaryButtonWithIconPreview() {
    PrimaryButtonWithIcon(
        modifier = Modifier.fillMaxWidth(),
        text = "Sample",
        onClick = {},
        icon = Icons.Default.Add,
        arrangement = ButtonArrangement.START
    )
}
