package com.beltetro.components.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.getCornerRadius

/**
 * The frame every app dialog shares: a full-width white card with rounded corners inside a
 * platform dialog. The content brings its own padding; onDismissRequest runs on a tap outside or
 * the back button.
 */
@Composable
fun DefaultDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(getCornerRadius(CornerRadiusSize.LARGE)),
            colors = CardDefaults.cardColors(containerColor = AppColors.white)
        ) {
            content()
        }
    }
}
