package com.solvilin.texturesforminecraftpe.network

/**
 * Told of every answer with an error status.
 */
interface ErrorCallback {
    /**
     * message is OkHttp's reason phrase. It is never null but can be empty.
     */
    fun onError(code: Int, message: String)
}
