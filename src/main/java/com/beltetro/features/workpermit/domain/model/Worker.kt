/*
 * Plain data holder for a person on a work permit, where only the first and last names are
 * required.
 */
package com.beltetro.features.workpermit.domain.model

data class Worker(
    val id: Int? = null,
    val firstName: String,
    val middleName: String? = "",
    val lastName: String,
    val mobileNumber: String? = "",
    val emailAddress: String? = "",
    val imageUrl: String? = ""
){
    fun getFullName(): String {
        // orEmpty turns a null middle name into an empty string so the template never prints
        // "null", and trim removes whitespace from both ends.
        return "$firstName ${middleName.orEmpty()} $lastName".trim()
    }
}
