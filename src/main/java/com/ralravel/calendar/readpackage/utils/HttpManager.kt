/*
 * A singleton that sends JSON POST requests to one backend and wraps each endpoint in a coroutine
 * launched on the IO dispatcher. Every request goes through post, which adds the app key from
 * manifest meta-data and, once one exists, the token kept in memory and in the "token_lib"
 * preferences. login saves the token that later requests send, so calls made before a successful
 * login go out without CLIENT-TOKEN. Callbacks run on the main thread, and several methods drop
 * failures so that their callbacks never fire.
 */
package com.ralravel.calendar.readpackage.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object HttpManager {

    /**
     * The preferences are opened when the object is first used, so AppInstance.application must
     * already be set before any method here runs.
     */
    private val sp =
        AppInstance.application.getSharedPreferences("token_lib", Context.MODE_PRIVATE)
    /**
     * An in-memory copy of the stored token, null until it is first read or saved; all access goes
     * through the synchronized getToken and saveToken.
     */
    @Volatile
    private var token: String? = null


    @JvmStatic
    fun getGameConfig() {
        // Runs in the background and only copies two config strings into SpUtils; the caller gets
        // no result and no error signal.
        GlobalScope.launch(Dispatchers.IO) {
            try { val params = "{}"
                val result =
                    post("https://clcalendar.obchuoyuan.com/user/user/getGameConfig.do", params)
                val json = JSONObject(result)
                // getString throws if data, gameConfig or aliAppId is missing, which jumps to the
                // catch and also skips the channel.
                val id = json.getJSONObject("data").getJSONObject("gameConfig")
                    .getString("aliAppId")
                // An empty id leaves the previously stored value as it was.
                if(!id.isNullOrEmpty()){
                    SpUtils.getInstance().putString(AppConfig.ALI_APPID, id)
                }
                val channel = json.getJSONObject("data").getJSONObject("gameConfig")
                    .getString("aliAppChannel")
                if(!channel.isNullOrEmpty()){
                    SpUtils.getInstance().putString(
                        AppConfig.ALI_APP_CHANNEL, channel)
                }

            } catch (e: Exception) {
                // Network errors, non-200 responses and bad JSON all end here and are only logged.
                Log.i("TAG", "getGameConfig: "+e)
            }
        }
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getPublicAppKey(): String? {
        val context = AppInstance.application
        val pm = context.packageManager
        val info = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData.getString("PUBLIC-APP-KEY")
    }

    @Synchronized
    private fun getToken(): String? {
        // The token is loaded lazily: it is read from storage on the first call and whenever the
        // cached value is empty. A missing key gives "" rather than null.
        if (token.isNullOrEmpty()) {
            token = sp.getString("token", "")
        }
        return token
    }

    @Synchronized
    private fun saveToken(token: String) {
        // apply writes the preference to disk asynchronously, and the memory copy is updated at
        // once, so the next post already sends the new token.
        sp.edit().putString("token", token).apply()
        this.token = token
    }

    /**
     * A blocking call that must run off the main thread. It returns the whole response body and
     * throws on any failure.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun post(url: String, params: String): String {
        var client: HttpURLConnection? = null
        try {
            //建立连接
            val url = URL(System.getProperty("api.host")?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url)
            client = url.openConnection() as HttpURLConnection

            //设置参数
            client.doInput = true
            client.doOutput = true
            client.useCaches = false
            client.connectTimeout=15 * 1000
            //设置连接超时时间和读取超时时间

            client.readTimeout =  15 * 1000
            client.requestMethod = "POST"
            client.setRequestProperty("Content-Type","application/json")
            client.setRequestProperty("Client-Debug", "1")
            // All headers must be set before connect; getPublicAppKey may throw here, and no
            // request is sent in that case.
            val appKey = getPublicAppKey()
            client.setRequestProperty("Public-App-Key", appKey)
            val token = getToken()
            // The token header is added only when a non-empty token is cached or stored.
            if (!token.isNullOrEmpty()) {
                client.setRequestProperty("CLIENT-TOKEN", token)
            }
            Log.d("Http","Client-Debug: 1 Public-App-Key: ${appKey}")

            //连接，从上述至此的配置必须要在connect之前完成，实际上它只是建立了一个与服务器的TCP连接
            client.connect()

            //获取输出流
            val out = OutputStreamWriter(client.outputStream, "utf-8")
            // The body is written as UTF-8, and the writer is closed in finally even if the write
            // fails; errors from close are ignored.
            try {
                out.write(params)
                out.flush()
            } finally {
                try {
                    out.close()
                } catch (e: Exception) {
                }
            }
            // Any status other than 200 throws, including other 2xx codes, and the error body is
            // never read.
            if (client.responseCode != HttpURLConnection.HTTP_OK) {
                throw Exception("http request error")
            }
            //获取输入流
            val reader = BufferedReader(InputStreamReader(client.inputStream))
            try {
                var line: String?
                val response = StringBuilder()
                // readLine strips line breaks, so the lines are joined with nothing between them,
                // and a JSON body spread over several lines still parses.
                while (reader.readLine().also { line = it } != null) {
                    response.append(line)
                }
                Log.d("Http：", "${url.path}: ${client.responseCode}")
                return response.toString()
            } finally {
                try {
                    reader.close()
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            // The exception is printed and then rethrown, so each caller's catch decides what
            // happens.
            e.printStackTrace()
            throw e
        } finally {
            try {
                // disconnect runs on both the success path and the failure path.
                client?.disconnect()
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun sendVerifyCode(phone: String, success: (String) -> Unit, error: (Exception) -> Unit) {
        // success gets the raw response only when the top-level code is "0". Otherwise the
        // response text becomes the message of the exception passed to error. Network and parsing
        // failures also go to error, and both callbacks run on Main.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val params = JSONObject().put("phone", phone).toString()
                val result =
                    post("https://clcalendar.obchuoyuan.com/user/user/sendVerifyCode.do", params)
                val json = JSONObject(result)
                // optString gives "" when code is absent, which takes the error path.
                val code = json.optString("code")
                if (code == "0") {
                    withContext(Dispatchers.Main) {
                        success.invoke(result)
                    }
                } else {
                    throw Exception(result)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    error.invoke(e)
                }
            }
        }
    }

    @JvmStatic
    fun reportVideo() {
        // Posts a fixed body of type "video"; the response is only logged and failures are
        // dropped.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val params = "{\"type\":\"video\"}"
                val result =  post("https://clcalendar.obchuoyuan.com/answer/report/report.do", params)
                Log.i("333", result.toString())
            } catch (e: Exception) {
            }
        }
    }
    @JvmStatic
    fun refund(success: (String) -> Unit) {
        // Failures never call success, so a caller waiting on it gets no reply.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val params = "{}"
                val result =
                    post("https://clcalendar.obchuoyuan.com/user/user/appRefund.do", params)
                val json = JSONObject(result)
                withContext(Dispatchers.Main) {
                    val code = json.optString("code")
                    // code "0" gives "", and any other code gives the server's msg, for example
                    // code "1" with msg "x" gives "x". A missing msg also gives "", the same as
                    // success.
                    val msg = if (code == "0") {
                        ""
                    } else {
                        json.optString("msg")
                    }
                    success.invoke(msg)
                }
            } catch (e: Exception) {
            }
        }
    }
    @JvmStatic
    fun isVipEquities(success: (Boolean) -> Unit, error: (Exception) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val params = "{}"
                val result =
                    post("https://clcalendar.obchuoyuan.com/user/user/isAuthAliDeduciton.do", params)
                val json = JSONObject(result)
                val data = json.getJSONObject("data")
                val auth = data.getString("auth")
                withContext(Dispatchers.Main) {
                    success.invoke(auth == "1")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    error.invoke(e)
                }
            }
        }
    }
    @JvmStatic
    fun isShowVip(type: String, success: (String) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val params = JSONObject().put("type", type).toString()
                val result =
                    post(
                        "https://clcalendar.obchuoyuan.com/user/user/isShowDeductionByAction.do",
                        params
                    )
                val json = JSONObject(result)
                val data = json.getJSONObject("data")
                val show = data.getString("show")
                withContext(Dispatchers.Main) {
                    success.invoke(show)
                }
            } catch (e: Exception) {
            }
        }
    }
    @JvmStatic
    fun isAuthAliPay(success: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val params = "{}"
                val result =
                    post(
                        "https://clcalendar.obchuoyuan.com/user/user/isGetWithdrawNewUserType.do",
                        params
                    )
                val json = JSONObject(result)
                val data = json.getJSONObject("data")
                val type = data.getString("withdrawNewUserType")
                withContext(Dispatchers.Main) {
                    Log.i("safasfasf", json.toString())
                    success.invoke(type == "-1")
                }
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun login(
        phone: String,
        code: String,
        success: (String) -> Unit,
        error: (Exception) -> Unit
    ) {
        // On code "0" the token is saved before success runs, so requests started from the
        // callback already carry it. A missing data.token throws, goes to error and leaves the
        // stored token unchanged.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val params = JSONObject().put("phone", phone).put("code", code).toString()
                val result = post(
                    "https://clcalendar.obchuoyuan.com/user/user/loginByPhoneCode.do",
                    params
                )
                val json = JSONObject(result)
                val res = json.optString("code")
                if (res == "0") {
                    val token = json.getJSONObject("data").getString("token")
                    saveToken(token)
                    withContext(Dispatchers.Main) {
                        success.invoke(result)
                    }
                } else {
                    throw Exception(result)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    error.invoke(e)
                }
            }
        }
    }
}
