package com.beltetro.features.add_unit.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Hint shown while waiting for the verification code
internal val verificationCodeWaitHint: @Composable () -> Unit = {
    Text(text = "Please wait at least 1 minute. Codes may take several minutes to arrive.", modifier = Modifier.padding(top = 8.dp).fillMaxWidth(), style = MaterialTheme.typography.bodySmall.copy(color = Color(4284045657), textAlign = TextAlign.Start))
}
