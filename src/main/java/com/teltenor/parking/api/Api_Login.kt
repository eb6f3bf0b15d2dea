/*
 * Declares the Retrofit endpoints for login, verification codes, listing, adding and deleting
 * cards, transaction search and payment. Each method POSTs a caller-built RequestBody to the
 * relative path held by its matching constant and returns an RxJava Observable of HttpResponse
 * around its typed payload.
 */
package com.teltenor.parking.api

import com.teltenor.parking.ADDBANKCARD
import com.teltenor.parking.ADDTXN
import com.teltenor.parking.DELECTBANKCARD
import com.teltenor.parking.SEARCHBANKCARDLIST
import com.teltenor.parking.SEARCHTXNLIST
import com.teltenor.parking.SENDCHECKCODEBYLOGIN
import com.teltenor.parking.STAFFLOGINBYSMS
import com.teltenor.parking.bean.CardResult
import com.teltenor.parking.bean.LoginBean
import com.teltenor.parking.bean.OrderResult
import com.teltenor.parking.bean.SendSmsBean
import com.teltenor.parking.retrofit.HttpResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface  Api_Login {

    @POST(STAFFLOGINBYSMS)
    fun  login(@Body parms: RequestBody):Observable<HttpResponse<LoginBean>>


    @POST(SENDCHECKCODEBYLOGIN)
    fun  sendSms(@Body parms: RequestBody):Observable<HttpResponse<SendSmsBean>>


    @POST(SEARCHBANKCARDLIST)
    fun  queryCard(@Body parms: RequestBody):Observable<HttpResponse<List<CardResult>>>

    @POST(ADDBANKCARD)
    fun  addBankCard(@Body parms: RequestBody):Observable<HttpResponse<LoginBean>>


    @POST(SEARCHTXNLIST)
    fun  queryOrder(@Body parms: RequestBody):Observable<HttpResponse<List<OrderResult>>>

    /**
     * The delete and payment replies are typed as a list of CardResult, the same shape queryCard
     * returns.
     */
    @POST(DELECTBANKCARD)
    fun  deleteCard(@Body parms: RequestBody):Observable<HttpResponse<List<CardResult>>>

    @POST(ADDTXN)
    fun  addOrder(@Body parms: RequestBody):Observable<HttpResponse<List<CardResult>>>
}
