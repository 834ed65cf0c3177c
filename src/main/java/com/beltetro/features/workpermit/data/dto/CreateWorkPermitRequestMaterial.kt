/*
 * Holds one material in a create request; quantity is sent as a string, not a number.
 */
package com.beltetro.features.workpermit.data.dto

data class CreateWorkPermitRequestMaterial (
    val name     : String,
    val quantity : String,
    val unit     : String
)
