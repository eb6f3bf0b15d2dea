/*
 * Robolectric tests of the login screen against the local backend, plus one test of request
 * encryption against a bare HTTP server. The login tests type into the phone and code fields, tap
 * buttons and wait while the backend answers on its own threads. The SMS code is read from the
 * backend's outbox. The last test captures raw request bodies and decrypts them with the same
 * AES/ECB/PKCS5Padding and Base64 that paramsMethod uses.
 */
package com.teltenor.parking

import android.widget.Button
import android.widget.EditText
import com.sun.net.httpserver.HttpServer
import com.teltenor.backend.ParkingBackend
import com.teltenor.parking.api.RequestEncryptInterceptor
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    private fun login(): LoginActivity = start(LoginActivity::class.java)

    private fun LoginActivity.type(tel: String, code: String = "") {
        findViewById<EditText>(R.id.mEtTel).setText(tel)
        findViewById<EditText>(R.id.mEtCode).setText(code)
    }

    private fun LoginActivity.tap(id: Int) = findViewById<Button>(id).performClick()

    @Test
    fun emptyPhoneIsAskedFor() {
        val login = login()
        login.tap(R.id.mBtnCode)
        assertEquals("请输入手机号", toast())
        login.type("", "666666")
        login.tap(R.id.mBtnLogin)
        assertEquals("请输入手机号", toast())
        assertFalse(login.isFinishing)
    }

    @Test
    fun smsCodeLogsIn() {
        val login = login()
        login.type(PHONE)
        login.tap(R.id.mBtnCode)
        val button = login.findViewById<Button>(R.id.mBtnCode)
        // uuid becomes non-empty once the code request is answered.
        waitFor { login.uuid.isNotEmpty() }
        assertFalse(button.isEnabled)
        // The first tick rounds the remaining time up: (60000 + 999) / 1000 = 60, shown as 60s.
        assertEquals("60s", button.text.toString())
        // Each outbox line holds the phone and the code, separated by one space.
        val (phone, code) = backend.outbox.last().split(" ")
        assertEquals(PHONE, phone)

        // The wrong code is picked to differ from the one sent, so it can never match by chance.
        login.type(PHONE, if (code == "000000") "111111" else "000000")
        login.tap(R.id.mBtnLogin)
        waitFor { toast() == "fail:验证码错误" }
        assertFalse(login.isFinishing)

        login.type(PHONE, code)
        login.tap(R.id.mBtnLogin)
        waitFor { login.isFinishing }
        assertEquals(PHONE, SPUtil.get(app, "cellphone", ""))
        assertEquals(true, SPUtil.get(app, "isLogin", false))
        assertTrue((SPUtil.get(app, "staffMid", "") as String).isNotEmpty())
        next(login, MainActivity::class.java)

        // Moving the looper clock a full minute lets the countdown finish, which restores the
        // label and enables the button.
        idle(60_000)
        assertTrue(button.isEnabled)
        assertEquals("获取验证码", button.text.toString())
    }

    @Test
    fun loginNeedsARequestedCodeAndTheTestAccountTheServersWord() {
        val login = login()
        // Login without a requested code is refused on the screen, with no request.
        login.type(PHONE, "123456")
        login.tap(R.id.mBtnLogin)
        assertEquals("请先请求验证码", toast())
        assertFalse(login.isFinishing)

        // A number that was never sent a code fails on the server, and isLogin stays false.
        login.type("13900000000", "666666")
        login.tap(R.id.mBtnLogin)
        waitFor { toast() == "fail:验证码错误" }
        assertFalse(login.isFinishing)
        assertEquals(false, SPUtil.get(app, "isLogin", false))
    }

    @Test
    fun unreachableBackendIsReported() {
        // Stopping the backend first makes the code request fail in transport: a fail: toast and
        // an empty uuid.
        backend.stop()
        val login = login()
        login.type(PHONE)
        login.tap(R.id.mBtnCode)
        waitFor { toast()?.startsWith("fail:") == true }
        assertEquals("", login.uuid)
    }

    @Test
    fun bodiesGoOutEncryptedWithTheStoredKeyUnlessNotJson() {
        val bodies = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") {
            bodies += String(it.requestBody.readBytes())
            // A length of -1 sends headers with no response body.
            it.sendResponseHeaders(200, -1)
            it.close()
        }
        server.start()
        val client = OkHttpClient.Builder().addInterceptor(RequestEncryptInterceptor()).build()
        fun post(json: String) = client.newCall(
            Request.Builder().url("http://127.0.0.1:${server.address.port}/").post(getRequestBody(json)).build()
        ).execute().close()
        post("""{"method":"a"}""")
        // The stored key applies from the next request, so bodies[0] uses DEFAULT_KEY and
        // bodies[1] the stored key.
        SPUtil.put(app, "key", "0123456789abcdef")
        post("""{"method":"b"}""")
        // A body that is not JSON goes out unchanged.
        post("not json")
        server.stop(0)

        assertEquals("""{"method":"a"}""", decrypt(bodies[0], ParkingBackend.DEFAULT_KEY))
        assertEquals("""{"method":"b"}""", decrypt(bodies[1], "0123456789abcdef"))
        assertEquals("not json", bodies[2])
    }

    private fun decrypt(body: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        return String(cipher.doFinal(Base64.getDecoder().decode(body)))
    }
}
