/*
 * Rewrites the body of each outgoing POST or PUT before it is sent. The body is read as UTF-8
 * text, parsed as a JSON object with fastjson, and passed with a key read through SPUtil to
 * paramsMethod, whose string becomes the new JSON body. Any failure along the way is logged, and
 * the unchanged request proceeds.
 */
package com.teltenor.parking.api

import com.teltenor.parking.MyApp
import com.teltenor.parking.SPUtil
import com.teltenor.parking.paramsMethod
import com.teltenor.parking.utils.TLog
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class RequestEncryptInterceptor : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {

        //然后对这个请求所附带的内容（body）进行加密可以实现
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val UTF8 = Charset.forName("UTF-8")

         var request = chain.request();
        val method = request.method().toLowerCase().trim()

        try {

            val charset = JSON!!.charset(UTF8)
            val buffer = Buffer()
            // A request with no body throws here and falls through to the catch, so it goes out as
            // it came.
            request.body()!!.writeTo(buffer)
            val params = buffer.readString(charset).trim()
            var key = SPUtil.get(MyApp.getInstance(), "key", "YOUR_DEFAULT_KEY") as String
            val body = RequestBody.create(JSON, paramsMethod(com.alibaba.fastjson.JSON.parseObject(params),key))
            val builder = request.newBuilder()
            // For any other method the builder keeps the old body, so the rebuilt request matches
            // the original.
            when (method) {
                "post" -> builder.post(body)
                "put" -> builder.put(body)
                else -> {
                }
            }

            request = builder.build()
        } catch (e: Exception) {
            TLog.e("加密失败!!!")
        }
        //如有有需求对返回的内容进行解密操作，操作流程恰好和上面段的相反即可，先获取body再读取再进行解密动作，然后再重新构建response对象并返回response对象
        return chain.proceed(request)

        }
    }
