package com.beltetro.core.resource

open class NetworkResource<T>(
    val data: T? = null,
    val message: String? = null,
) {

    class Success<T>(data: T? = null) : NetworkResource<T>(data)
    class SuccessWithResult<T>(data: T) : NetworkResource<T>(data)
    class Loading<T>(data: T? = null) : NetworkResource<T>(data)
    /**
     * Of the nested states, only Error sets message; the others leave it null.
     */
    class Error<T>(message: String, data: T? = null) : NetworkResource<T>(data, message)
}
