package com.beltetro.shared.routes

import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem
import kotlinx.serialization.Serializable

/**
 * Serializable value wrapping one ElectronicHistoryItem, a type the serialization plugin must be
 * able to serialize for this to compile.
 */
@Serializable
data class ElectronicHistoryDetailScreenRoute(val electronicHistory: ElectronicHistoryItem)
