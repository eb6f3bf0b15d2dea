/*
 * Turns screen input into repository network calls. Each MutableLiveData field is a request
 * trigger, and its matching result LiveData uses switchMap to call a LoginRepos method with the
 * trigger's current value. A caller must observe a result field before setting its trigger,
 * because the switchMap lambda runs only while the result has an active observer. Each new trigger
 * value replaces the previous repository LiveData as the source, so only the latest request's
 * responses are emitted.
 */
package com.teltenor.parking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.teltenor.parking.bean.BankParamster
import com.teltenor.parking.bean.CardResult
import com.teltenor.parking.bean.DeleteBankParamster
import com.teltenor.parking.bean.LoginBean
import com.teltenor.parking.bean.OrderParamster
import com.teltenor.parking.bean.OrderResult
import com.teltenor.parking.bean.SendSmsBean
import com.teltenor.parking.bean.loginParamster
import com.teltenor.parking.repository.LoginRepos
import com.teltenor.parking.retrofit.HttpResponse

/**
 * Holds seven independent trigger and result pairs that share no state, so setting one trigger
 * starts only its own request.
 */
class LoginViewModel : ViewModel() {

    //获取电话验证码实体类
    val mCellphone = MutableLiveData<String>()
    //查询卡信息实体类
    val mCardCellphone = MutableLiveData<String>()
    //登录实体类
    val mLoginParamster = MutableLiveData<loginParamster>()
    //添加银行卡实体类
    val mBankCardParamster = MutableLiveData<BankParamster>()
    //删除银行卡实体类
    val mDeleteCardParamster = MutableLiveData<DeleteBankParamster>()
    //添加订单实体类
    val mAddOrderParamster = MutableLiveData<OrderParamster>()
    //查询订单实体类
    val mQueryOrderParamster = MutableLiveData<String>()

    /**
     * 获取验证码接口
     */
    var smsResult : LiveData<HttpResponse<SendSmsBean>> =
        Transformations.switchMap(mCellphone) {

            if (it == null) {
                MutableLiveData<Any>()
            }
            // Reads the trigger's current value, which on the main thread equals the lambda
            // argument. Unlike the other calls, a null here is passed to getSmsCode instead of
            // being unwrapped with !!.
            LoginRepos.getSmsCode(mCellphone.value)
        }

    /**
     * 登录接口
     */
    var loginResult:LiveData<HttpResponse<LoginBean>> =
        Transformations.switchMap(mLoginParamster) {

            if (it == null) {
                MutableLiveData<Any>()
            }
            // A null trigger value reaches this line and !! throws, so set only non-null values on
            // mLoginParamster.
            LoginRepos.login(mLoginParamster.value!!)
        }

    /**
     * 添加银行卡信息
     */
    var bankCardResult:LiveData<HttpResponse<LoginBean>> =
        Transformations.switchMap(mBankCardParamster) {

            if (it == null) {
                MutableLiveData<Any>()
            }
            // Like login, this call and the later wallet and order calls unwrap with !!, so their
            // triggers must receive only non-null values.
            LoginRepos.addBankCard(mBankCardParamster.value!!)
        }

    /**
     * 查询所有钱包接口
     */
    var cardResult : LiveData<HttpResponse<List<CardResult>>> =
        Transformations.switchMap(mCardCellphone) {

            if (it == null) {
                MutableLiveData<Any>()
            }
            // The lambda runs again on every setValue, even if the phone number is equal to the
            // previous one.
            LoginRepos.queryCard(mCardCellphone.value!!)
        }

    /**
     * 删除钱包接口
     */
    var deleteCardResult : LiveData<HttpResponse<List<CardResult>>> =
        Transformations.switchMap(mDeleteCardParamster) {

            if (it == null) {
                MutableLiveData<Any>()
            }
            LoginRepos.deleteCard(mDeleteCardParamster.value!!)
        }

    /**
     * 添加订单接口
     */
    var addOrderResult : LiveData<HttpResponse<List<CardResult>>> =
        Transformations.switchMap(mAddOrderParamster) {

            if (it == null) {
                MutableLiveData<Any>()
            }
            LoginRepos.addOrder(mAddOrderParamster.value!!)
        }

    /**
     * 查询订单接口
     */
    var queryOrderResult : LiveData<HttpResponse<List<OrderResult>>> =
        Transformations.switchMap(mQueryOrderParamster) {

            if (it == null) {
                MutableLiveData<Any>()
            }
            // Responses from the returned LiveData reach queryOrderResult observers until
            // mQueryOrderParamster is set again.
            LoginRepos.queryOrder(mQueryOrderParamster.value!!)
        }


}
