/*
 * Holds the decoded upload reply, whose single field is the URL string.
 */
package com.beltetro.features.upload.data.dto

data class UploadResponseDTO(
    val url: String
)
