/*
 * Supplies Retrofit service instances that all share one OkHttpClient, built once in the object's
 * init. Requests pass through the interceptors in the order they are added. The logging one comes
 * first, only when Vellezo.debugEnable is set. Next, the header interceptor waits briefly for the
 * Google ad id and appends the shared parameters to GET queries. Last, the response interceptor
 * records the clock gap to the server and caches any reward_types payload before handing on a
 * rebuilt response.
 */
package co.vellezo.offerwall.networks

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.PreferenceManager
import co.vellezo.offerwall.utils.RewardTypeManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private val okHttpClient: OkHttpClient

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        val clientBuilder = OkHttpClient().newBuilder()
        if (Vellezo.debugEnable) {
            clientBuilder.addInterceptor(loggingInterceptor)
        }
        clientBuilder.addInterceptor(HeaderSettingInterceptor())
        clientBuilder.addInterceptor(ResponseInterceptor())
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(10, TimeUnit.SECONDS)
        clientBuilder.readTimeout(10, TimeUnit.SECONDS)
        okHttpClient = clientBuilder.build()
    }

    /**
     * Each call builds a new Retrofit with the given base URL. Gson maps camelCase fields to
     * snake_case names, so a field rewardType is sent and read as reward_type, and dates use the
     * yyyy-MM-dd HH:mm:ss pattern.
     */
    fun <T> create(service: Class<T>, url: String) = Retrofit.Builder().apply {
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                .enableComplexMapKeySerialization()
                .serializeNulls()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setPrettyPrinting()
                .create()))
        baseUrl(url)
        client(okHttpClient)
    }.build().create(service)

    private class HeaderSettingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            val builder = request.newBuilder()
            val url = request.url()
            // Runs before every request on the calling thread, so early calls can stall while the
            // ad id is still pending.
            waitGoogleAdId()

            // Only GET requests get the shared parameters as query strings plus a JSON Accept
            // header; POST and PUT go through unchanged.
            if (request.method() == "GET") {
                val httpBuilder = url.newBuilder()
                for ((key: String, value: String) in VellezoInternal.params.toHashSmall()) {
                    httpBuilder.addQueryParameter(key, value)
                }

                builder.url(httpBuilder.build())
                builder.addHeader("Accept", "application/json")
                request = builder.build()
            } else if (request.method() != "POST" && request.method() != "PUT") {
                request = null
            }

            return chain.proceed(request)
        }

        // Waits at most about one second for the Google ad id to be initialized
        private fun waitGoogleAdId() {
            var cnt = 0
            // The flag is checked before the counter, so an ad id that is already initialized
            // costs no sleep at all.
            while (!VellezoInternal.params.initGoogleAdId && cnt++ < 100) {
                Thread.sleep(10)
            }
        }
    }

    private class ResponseInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())

            try {
                response.headers().get("X-Server-Time")?.let {
                    val serverTime = try {
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        sdf.parse(it).time
                    } catch (e: Exception) {
                        return@let
                    }
                    // The gap is server time minus local time, so a server clock 2000 ms ahead
                    // stores 2000. A parse failure returns from the let, so no gap is stored.
                    PreferenceManager.setLong(PreferenceManager.Companion.Field.SERVER_TIME_GAP, serverTime - System.currentTimeMillis())
                }
            } catch (e: Exception) {
            }

            // Reading the body as a string consumes it, which is why a new response is built below
            // with the same content type and this text.
            val compressedResponse = response.body()?.string()
            try {
                val json = JSONObject(compressedResponse)
                if (json.has("reward_types")) {
                    // A missing key leaves the cached reward types as they were; a body that is
                    // not a JSON object is ignored by the catch.
                    RewardTypeManager.rawData = json.optString("reward_types", "[]")
                }
            } catch (e: Exception) {
            }


            val decompressedResponse = response.newBuilder()
                .body(ResponseBody.create(response.body()?.contentType(), compressedResponse))
                .build()
            return decompressedResponse
        }
    }

}
