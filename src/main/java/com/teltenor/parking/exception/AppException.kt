package com.teltenor.parking.exception

/** A failed call: the backend's message, or the cause that stopped the call. */
class AppException(message: String?, cause: Throwable? = null) : Exception(message, cause)
