package com.teltenor.parking.ui

/**
 * Values for the strTransfor binding attribute; each one picks a masking regex in
 * BindingAdapter.strTransfor.
 */
enum class strTramsforEnum{
    /**将银行卡 中间用**** ****隐藏 前4位显示后4位**/
    BANKNUM,
    /**将名字的姓隐藏**/
    PERSON_LFET,
    PERSON_MID,
    /**将名字的名隐藏 例如 黄***/
    PERSON_RIGHT,
    /**将电话号码前3位之后的数字用 **** **** 替换**/
    CELLPHONE
}
