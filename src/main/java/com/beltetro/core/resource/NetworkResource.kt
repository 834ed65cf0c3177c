package com.beltetro.core.resource

open class NetworkResource<T>(
    val data: T? = null,
    val message: String? = null,
) {

    open class Success<T>(data: T? = null) : NetworkResource<T>(data)
    /**
     * A Success that always carries data, so `is Success` matches it as well.
     */
    class SuccessWithResult<T>(data: T) : Success<T>(data)
    class SuccessWithoutResult<T> : NetworkResource<T>()
    class Loading<T>(data: T? = null) : NetworkResource<T>(data)
    class Idle<T> : NetworkResource<T>()
    /**
     * Any failure; Error is the one the use cases emit, so `is DataError` matches it as well.
     */
    open class DataError<T>(message: String? = null, data: T? = null) : NetworkResource<T>(data, message)
    /**
     * Of the nested states, only Error sets message; the others leave it null.
     */
    class Error<T>(message: String, data: T? = null) : DataError<T>(message, data)
}
