package com.beltetro.features.registration.data.dto

/**
 * Reply to createNewUser. Only the status of the call matters, so no field of the body is read.
 */
class CreateNewUserResponseDTO
