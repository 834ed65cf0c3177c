/*
 * Holds the account details shown after a merge lookup; every field defaults to empty.
 */
package com.beltetro.features.merge_account.presentation

data class MergeAccountDetailsUiState(
    val username: String = "",
    val emailAddress: String = "",
    val propertyList: List<String> = emptyList(),
    val unitList: List<String> = emptyList(),
)
