package com.teltenor.parking

/*登录接口*/
const val STAFFLOGINBYSMS="loginByPersonal"

/*发送短信*/
const val SENDSMSBYLOGIN="sendSmsByLogin"

/*发送验证码*/
const val SENDCHECKCODEBYLOGIN="sendCheckCodeByLogin"

/*查询卡列表*/
const val SEARCHBANKCARDLIST="searchBankCardList"

/*添加卡*/
const val ADDBANKCARD="addBankCard"

/*删除卡*/
const val DELECTBANKCARD="delectBankCard"

/*查询交易记录列表*/
const val SEARCHTXNLIST="searchTxnList"

/*订单支付*/
const val ADDTXN="addTxn"
