package com.teltenor.parking

import android.util.Base64
import com.alibaba.fastjson.JSONObject
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType
import okhttp3.RequestBody

/** The parameters every request starts from; each call adds its method and fields. */
fun createCommonParams() = JSONObject()

fun getRequestBody(json: String): RequestBody =
    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

/** The request encryption: params as JSON text, AES with the 16-character key, in Base64. */
fun paramsMethod(params: JSONObject, key: String): String {
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
    return Base64.encodeToString(cipher.doFinal(params.toJSONString().toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
}
