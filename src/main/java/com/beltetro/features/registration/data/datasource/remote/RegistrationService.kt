/*
 * Retrofit service for the registration endpoints. Each suspend call posts a Gson-serialized body
 * and returns the raw Response, which leaves status and body checks to callers.
 */
package com.beltetro.features.registration.data.datasource.remote

import com.beltetro.features.registration.data.dto.CheckExistingEmailAndUsernameRequestDTO
import com.beltetro.features.registration.data.dto.CheckExistingEmailAndUsernameResponseDTO
import com.beltetro.features.registration.data.dto.CreateNewUserRequestDTO
import com.beltetro.features.registration.data.dto.CreateNewUserResponseDTO
import com.beltetro.features.registration.data.dto.RegisterUserRequestDTO
import com.beltetro.features.registration.data.dto.UserFormsRequestDTO
import com.beltetro.features.registration.data.dto.UserFormsResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RegistrationService {

    /**
     * The leading slash makes Retrofit resolve each path against the base URL's host root, so any
     * path segment in the base URL is dropped.
     */
    @POST("/api/user/register")
    suspend fun registerUser(@Body params: RegisterUserRequestDTO): Response<RegisterUserRequestDTO>

    @POST("/api/community-residency/fetch-forms-url")
    suspend fun fetchUserForms(@Body params: UserFormsRequestDTO): Response<UserFormsResponseDTO>

    @POST("/api/user/check-email")
    suspend fun checkExistingEmailAndUsername(@Body request: CheckExistingEmailAndUsernameRequestDTO):
            Response<CheckExistingEmailAndUsernameResponseDTO>

    /**
     * Uses the same endpoint as registerUser and differs only in its request and response types.
     */
    @POST("/api/user/register")
    suspend fun createNewUser(@Body request: CreateNewUserRequestDTO):
            Response<CreateNewUserResponseDTO>

}
