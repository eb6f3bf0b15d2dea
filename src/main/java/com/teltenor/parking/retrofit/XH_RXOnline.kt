/*
 * Keeps one shared Retrofit whose OkHttp client sends each request through
 * RequestEncryptInterceptor, with Gson reading replies and RxJava2 making calls. init must run
 * before getAPI, or the lateinit retrofit throws. connectFuc runs a call on the IO scheduler,
 * delivers on the main thread and sorts the outcome: code SUCCESS goes to succeed, any other code
 * goes to fail with the reply's message, and a transport error goes to fail with a null code.
 */
package com.teltenor.parking.retrofit

import com.teltenor.parking.api.RequestEncryptInterceptor
import com.teltenor.parking.exception.AppException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The app's one Retrofit: init sets the backend's address, getAPI builds a service on it. */
class XH_RXOnline private constructor() {
    private lateinit var retrofit: Retrofit

    fun init(baseUrl: String) {
        val client = OkHttpClient.Builder().addInterceptor(RequestEncryptInterceptor()).build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> getAPI(clazz: Class<T>): T = retrofit.create(clazz)

    /** Calls off the main thread and answers listener on it. */
    fun <T : HttpResponse<*>> connectFuc(observable: Observable<T>, listener: OnlineListener<T>) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == HttpResponse.SUCCESS) {
                    listener.succeed(it, OnlineContext())
                } else {
                    listener.fail(it.code, AppException(it.msg))
                }
            }, {
                // A null code marks a call that got no reply at all, such as one to an unreachable
                // server; the cause stays on the exception.
                listener.fail(null, AppException(it.message, it))
            })
    }

    companion object {
        private val instance = XH_RXOnline()
        fun getInstance() = instance
    }
}
