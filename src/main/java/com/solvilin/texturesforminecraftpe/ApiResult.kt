package com.solvilin.texturesforminecraftpe

/**
 * Outcome of an API call. Repositories catch every failure, so callers get one of these three
 * cases instead of an exception.
 */
sealed interface ApiResult<out T>

/**
 * data is the parsed body. The repositories wrap every successful call in this case.
 */
data class ApiSuccess<T>(val data: T) : ApiResult<T>

// An HTTP answer with an error status; message is the one the HTTP client reports.
data class ApiError(val code: Int, val message: String?) : ApiResult<Nothing>

// Anything else: no connection, a body that could not be read, a bad argument.
data class ApiException(val e: Throwable) : ApiResult<Nothing>
