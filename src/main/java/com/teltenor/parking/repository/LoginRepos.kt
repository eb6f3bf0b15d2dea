/*
 * Wraps each call to the login-related backend in a LiveData that the caller observes for the
 * reply. Every method follows one path: it builds the shared request parameters from
 * createCommonParams, adds a "method" key naming the server operation plus that operation's
 * fields, turns the map into a request body with toString, and passes the matching mLoginApi call
 * to XH_RXOnline.connectFuc. A successful reply is pushed into a fresh MutableLiveData, while a
 * failure only shows a toast and leaves it empty. getSmsCode, login and addBankCard also write
 * values into SPUtil storage.
 */
package com.teltenor.parking.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.teltenor.parking.MyApp
import com.teltenor.parking.SPUtil
import com.teltenor.parking.api.Api_Login
import com.teltenor.parking.bean.BankParamster
import com.teltenor.parking.bean.CardResult
import com.teltenor.parking.bean.DeleteBankParamster
import com.teltenor.parking.bean.LoginBean
import com.teltenor.parking.bean.OrderParamster
import com.teltenor.parking.bean.OrderResult
import com.teltenor.parking.bean.SendSmsBean
import com.teltenor.parking.bean.loginParamster
import com.teltenor.parking.createCommonParams
import com.teltenor.parking.exception.AppException
import com.teltenor.parking.getRequestBody
import com.teltenor.parking.retrofit.HttpResponse
import com.teltenor.parking.retrofit.OnlineContext
import com.teltenor.parking.retrofit.OnlineListener
import com.teltenor.parking.retrofit.XH_RXOnline
import com.teltenor.parking.utils.TLog

/**
 * @Description: 登录模块数据仓库
 */

object LoginRepos {

    /**
     * Built once, on first access of the object, and shared by every request below; it is a var,
     * so replacing it changes where all later calls go.
     */
    var mLoginApi:Api_Login = XH_RXOnline.getInstance().getAPI(Api_Login::class.java)

    /** 发送验证码 */
    fun getSmsCode(cellPhone:String?): LiveData<HttpResponse<SendSmsBean>> {
        // Each call returns a new LiveData, so the caller must observe this instance; calling
        // again starts a separate request whose result never reaches observers of an earlier one.
        return MutableLiveData<HttpResponse<SendSmsBean>>().also {liveData->

            val mParams = createCommonParams().apply {
                // The "method" value selects the server operation, and the other keys are its
                // arguments, added on top of the common parameters.
                put("method","sendCheckCodeByLogin")
                put("cellPhone",cellPhone)
            }
            // Saved before the request is sent, so the stored number changes even when sending the
            // code fails.
            SPUtil.put(MyApp.getInstance(),"cellPhone",cellPhone)

            XH_RXOnline.getInstance()
                .connectFuc(mLoginApi.sendSms(getRequestBody(mParams.toString())),object :OnlineListener<HttpResponse<SendSmsBean>>{
                    // Nothing is posted to liveData here, so observers receive no value on failure
                    // and cannot tell a failed request from one still in progress; only the toast
                    // reports it.
                    override fun fail(errorCode: String?, exception: AppException?) {
                        TLog.showToast("fail:"+exception?.message)
                    }

                    override fun succeed(t: HttpResponse<SendSmsBean>, context: OnlineContext) {
                        TLog.e("data: "+t)
                        // Assigning value is LiveData's setValue, which is only allowed on the
                        // main thread, so this relies on connectFuc calling succeed there.
                        liveData.value = t
                    }
                })
        }
    }

    /** 登录 */
    fun login(mParmater: loginParamster): LiveData<HttpResponse<LoginBean>> {
        return MutableLiveData<HttpResponse<LoginBean>>().also {liveData->

            val mParams = createCommonParams().apply {
                put("method","loginByPersonal")
                put("loginName",mParmater.cellPhone)
                put("checkCode",mParmater.smsCode)
                // The login name sent to the server is the phone number, and checkCode is the code
                // requested through getSmsCode.
                put("uuid",mParmater.uuid)
            }

            XH_RXOnline.getInstance()
                .connectFuc(mLoginApi.login(getRequestBody(mParams.toString())),object :OnlineListener<HttpResponse<LoginBean>>{
                    override fun fail(errorCode: String?, exception: AppException?) {
                        TLog.showToast("fail:"+exception?.message)
                    }

                    override fun succeed(t: HttpResponse<LoginBean>?, context: OnlineContext) {
                        liveData.value = t
                        // Stores the reply's staffMid for later use; if the reply or its data is
                        // null, null is what gets stored.
                        SPUtil.put(MyApp.getInstance(),"staffMid",t?.data?.staffMid)
                    }
                })
        }
    }

    /** 添加银行卡 */
    fun addBankCard(mParmater: BankParamster): LiveData<HttpResponse<LoginBean>> {
        return MutableLiveData<HttpResponse<LoginBean>>().also {liveData->

            val mParams = createCommonParams().apply {
                put("method","addBankCard")
                put("cellPhone",mParmater.cellPhone)
                put("tel",mParmater.tel)
                put("accountNumber",mParmater.accountNumber)
                put("holderName",mParmater.holderName)
            }

            XH_RXOnline.getInstance()
                .connectFuc(mLoginApi.addBankCard(getRequestBody(mParams.toString())),object :OnlineListener<HttpResponse<LoginBean>>{
                    override fun fail(errorCode: String?, exception: AppException?) {
                        TLog.showToast("fail:"+exception?.message)
                    }

                    override fun succeed(t: HttpResponse<LoginBean>?, context: OnlineContext) {
                        liveData.value = t
                        // As in login, the reply's staffMid overwrites the stored value, including
                        // with null when data is absent.
                        SPUtil.put(MyApp.getInstance(),"staffMid",t?.data?.staffMid)
                    }
                })
        }
    }

    /** 查询银行卡 */
    fun queryCard(mParmater: String): LiveData<HttpResponse<List<CardResult>>> {
        return MutableLiveData<HttpResponse<List<CardResult>>>().also {liveData->

            val mParams = createCommonParams().apply {
                put("method","searchBankCardList")
                // The card list is looked up by phone number alone.
                put("cellPhone",mParmater)
            }

            XH_RXOnline.getInstance()
                .connectFuc(mLoginApi.queryCard(getRequestBody(mParams.toString())),object :OnlineListener<HttpResponse<List<CardResult>>>{
                    override fun fail(errorCode: String?, exception: AppException?) {
                        TLog.showToast("fail:"+exception?.message)
                    }

                    override fun succeed(t: HttpResponse<List<CardResult>>?, context: OnlineContext) {
                        liveData.value = t
                    }
                })
        }
    }

    /** 删除银行卡 */
    fun deleteCard(mParmater: DeleteBankParamster): LiveData<HttpResponse<List<CardResult>>> {
        return MutableLiveData<HttpResponse<List<CardResult>>>().also {liveData->

            val mParams = createCommonParams().apply {
                put("method","delectBankCard")
                put("cellPhone",mParmater.cellPhone)
                // The card to remove is identified by the phone number and account number
                // together.
                put("accountNumber",mParmater.accountNumber)
            }

            XH_RXOnline.getInstance()
                .connectFuc(mLoginApi.deleteCard(getRequestBody(mParams.toString())),object :OnlineListener<HttpResponse<List<CardResult>>>{
                    override fun fail(errorCode: String?, exception: AppException?) {
                        TLog.showToast("fail:"+exception?.message)
                    }

                    override fun succeed(t: HttpResponse<List<CardResult>>?, context: OnlineContext) {
                        liveData.value = t
                    }
                })
        }
    }


    /** 添加订单 */
    fun addOrder(mParmater: OrderParamster): LiveData<HttpResponse<List<CardResult>>> {
        return MutableLiveData<HttpResponse<List<CardResult>>>().also {liveData->

            val mParams = createCommonParams().apply {
                put("method","addTxn")
                put("cellPhone",mParmater.cellPhone)
                put("accountNumber",mParmater.accountNumber)
                put("STATUS",mParmater.STATUS)
                put("bizOrderNumber",mParmater.bizOrderNumber)
                put("srcAmt",mParmater.srcAmt)
                // All six order fields are copied from the parameter as given, with no checks on
                // srcAmt or token here.
                put("token",mParmater.token)
            }

            XH_RXOnline.getInstance()
                .connectFuc(mLoginApi.addOrder(getRequestBody(mParams.toString())),object :OnlineListener<HttpResponse<List<CardResult>>>{
                    override fun fail(errorCode: String?, exception: AppException?) {
                        TLog.showToast("fail:"+exception?.message)
                    }

                    override fun succeed(t: HttpResponse<List<CardResult>>?, context: OnlineContext) {
                        liveData.value = t
                    }
                })
        }
    }

    /** 查询订单 */
    fun queryOrder(mParmater: String): LiveData<HttpResponse<List<OrderResult>>> {
        return MutableLiveData<HttpResponse<List<OrderResult>>>().also {liveData->

            val mParams = createCommonParams().apply {
                put("method","searchTxnList")
                // Orders are listed by phone number alone, in the same way as queryCard.
                put("cellPhone",mParmater)
            }

            XH_RXOnline.getInstance()
                .connectFuc(mLoginApi.queryOrder(getRequestBody(mParams.toString())),object :OnlineListener<HttpResponse<List<OrderResult>>>{
                    override fun fail(errorCode: String?, exception: AppException?) {
                        TLog.showToast("fail:"+exception?.message)
                    }

                    override fun succeed(t: HttpResponse<List<OrderResult>>?, context: OnlineContext) {
                        liveData.value = t
                    }
                })
        }
    }

}
