package com.teltenor.parking.retrofit

/** The backend's reply: code SUCCESS with its data, or another code with the message to show. */
data class HttpResponse<T>(val code: String, val msg: String, val data: T) {
    companion object {
        const val SUCCESS = "0000"
    }
}
