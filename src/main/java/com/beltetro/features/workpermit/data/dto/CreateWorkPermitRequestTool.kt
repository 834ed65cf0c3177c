/*
 * Holds one tool in a create request, and its quantity is sent as a string.
 */
package com.beltetro.features.workpermit.data.dto

data class CreateWorkPermitRequestTool (
    val name     : String,
    val quantity : String
)
