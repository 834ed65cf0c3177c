package com.beltetro.core.util

/**
 * Marker for the error side of a [Result].
 */
interface Error

/**
 * The outcome of a call: its data, or an error with the server's message when one came back.
 */
sealed interface Result<out D, out E : Error> {
    data class Success<out D>(val data: D) : Result<D, Nothing>

    data class Error<out E : com.beltetro.core.util.Error>(
        val error: E,
        val message: String? = null
    ) : Result<Nothing, E>
}

/**
 * Maps the data of a success and passes an error on unchanged.
 */
inline fun <T, E : Error, R> Result<T, E>.map(map: (T) -> R): Result<R, E> {
    return when (this) {
        is Result.Error -> this
        is Result.Success -> Result.Success(map(data))
    }
}

/**
 * Drops the data of a success, for callers that only need to know whether the call worked.
 */
fun <T, E : Error> Result<T, E>.asEmptyDataResult(): Result<Unit, E> {
    return map { }
}
