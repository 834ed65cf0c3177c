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

// Hint shown below the customer account input field
internal val customerAccountNumberHint: @Composable () -> Unit = {
    Text(text = "Your 5 digit customer account number is located on your statement of account", modifier = Modifier.padding(top = 8.dp).fillMaxWidth(), style = MaterialTheme.typography.bodySmall.copy(color = Color(4284045657), textAlign = TextAlign.Start))
}
