/*
 * Compose helpers that put the filled Add vector in a Material 3 Icon and draw a Divider 2 dp
 * thick in one fixed color, so callers share the same styling.
 */
package com.beltetro.features.visitor_management.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun AddIconContent() = Icon(imageVector = Icons.Filled.Add, contentDescription = "Add")

@Composable
fun DividerContent() = Divider(thickness = 2.dp, color = Color(0xFFB9B9B9))
