/*
 * Builds the Koin modules for the app. apiModule makes one shared PelbemexService from Retrofit
 * over an OkHttp client with 20-second timeouts, a body-level logger and an interceptor that adds
 * client headers and a stored token to requests for the API host. pelbemexModule registers a list
 * of definition objects, each built with the module itself: five as singles and the rest as
 * factories. The interceptor resolves SharedPreferences from Koin on each request, so a module
 * providing it must be loaded alongside apiModule.
 */
package me.pelbemex.di

import android.os.Build
import android.util.Log
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.EnumConverterFactory
import me.pelbemex.common.gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val apiModule = module {
    single {
        // A "pelbemex.api.baseUrl" system property overrides the default. The same string serves
        // as the Retrofit base URL and as the host filter in the interceptor.
        val apiBaseUrl = System.getProperty("pelbemex.api.baseUrl") ?: "https://api.talkapp.example/"
        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            Log.d("HttpLogging", message)
        }).apply { level = HttpLoggingInterceptor.Level.BODY }

        val authInterceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val newRequest = chain.request().newBuilder()
                // Only the host is compared, so scheme, port and path play no part in the check
                // below.
                val domain = chain.request().url().host()

                // Only requests aimed at the API host get the client headers and the token
                if (apiBaseUrl.indexOf(domain) == -1)
                    // This is a substring test on the whole base URL. With the default, the host
                    // "api.talkapp.example" is found and gets the headers. "cdn.other.com" gives
                    // -1, so that request goes out unchanged.
                    return chain.proceed(newRequest.build())

                val model = Build.MODEL
                val version = Build.VERSION.RELEASE

                newRequest.run {
                    addHeader("User-Agent", "AOS/2.19.11 - $model - $version")
                    addHeader("X-Pelbemex-Version", "AOS/2.19.11")
                    addHeader("X-Device", model)
                    addHeader("X-OS", version)

                    // The token is read from preferences on every request, so a token saved after
                    // startup is used without rebuilding the client.
                    val prefs = get<SharedPreferences>()
                    val token = prefs.getString("PREFS_ID_TOKEN", null)

                    // A caller-supplied Authorization header is left alone. Without the null
                    // check, addHeader would append a second Authorization header.
                    if (token != null && chain.request().header("Authorization") == null)
                        addHeader("Authorization", "FIT $token")
                }

                return chain.proceed(newRequest.build())
            }
        }

        val client = OkHttpClient.Builder().apply {
            connectTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added. The logger therefore
            // records each request before the auth interceptor adds its headers.
            addInterceptor(loggingInterceptor)
            addInterceptor(authInterceptor)
        }.build()

        Retrofit.Builder().run {
            baseUrl(apiBaseUrl)
            client(client)
            // createAsync makes the Rx streams run calls through OkHttp's own asynchronous
            // dispatch instead of blocking the subscribing thread.
            addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            addConverterFactory(GsonConverterFactory.create(gson))
            // Retrofit tries converter factories in the order they were added, so Gson gets the
            // first chance at each type and EnumConverterFactory only sees types Gson declines.
            addConverterFactory(EnumConverterFactory())
            // The single holds the generated service proxy. The Retrofit instance itself is not
            // registered.
            build().create(PelbemexService::class.java)
        }

    }
}

val pelbemexModule = module {
    // Factory definitions build a new instance on every lookup. Single definitions build one
    // instance and share it for the module's lifetime.
    factory(definition = OpenChatViewModelDefinition(this))
    factory(definition = EmailSignInViewModelDefinition(this))
    factory(definition = ForgotAccountViewModelDefinition(this))
    factory(definition = SignInViewModelDefinition(this))
    factory(definition = SocialSignUpViewModelDefinition(this))
    factory(definition = EmailSignUpViewModelDefinition(this))
    single(definition = AppDatabaseFactory(this))
    single(definition = MyCommunityRepositoryFactory(this))
    single(definition = MyStoryRepositoryFactory(this))
    single(definition = SharedPreferencesFactory(this))
    single(definition = StoryRepositoryFactory(this))
    factory(definition = AccountSettingViewModelFactory(this))
    factory(definition = BrazeViewModelDefinition(this))
    factory(definition = EmailPasswordSettingViewModelDefinition(this))
    factory(definition = EmailTimeStampViewModelFactory(this))
    factory(definition = EmailVerifyViewModelFactory(this))
    factory(definition = EpisodePaymentViewModelFactory(this))
    factory(definition = HomeViewModelDefinition(this))
    factory(definition = IntroduceChangeViewModelFactory(this))
    factory(definition = MainViewModelDefinition(this))
    factory(definition = MyCommunityViewModelFactory(this))
    factory(definition = MyPageViewModelDefinition(this))
    factory(definition = MyStoryViewModelDefinition(this))
    factory(definition = NicknameChangeViewModelFactory(this))
    factory(definition = OfferwallViewModelDefinition(this))
    factory(definition = PasswordResetViewModelFactory(this))
    factory(definition = PaymentHistoryViewModelDefinition(this))
    factory(definition = PaymentItemViewModelDefinition(this))
    factory(definition = PaymentSuccessViewModelFactory(this))
    factory(definition = PaymentViewModelDefinition(this))
    factory(definition = RecommendationViewModelDefinition(this))
    factory(definition = RemoteConfigViewModelDefinition(this))
    factory(definition = SbServiceFactory(this))
    factory(definition = SendBirdViewModelDefinition(this))
    factory(definition = SettingAccountViewModelDefinition(this))
    factory(definition = SettingInformationViewModelFactory(this))
    factory(definition = SettingInitialTabViewModelFactory(this))
    factory(definition = SettingNotificationDetailViewModelFactory(this))
    factory(definition = SettingNotificationViewModelDefinition(this))
    factory(definition = SettingViewModelDefinition(this))
    factory(definition = SocialConnectViewModelDefinition(this))
    factory(definition = SplashViewModelDefinition(this))
    factory(definition = StoryListViewModelDefinition(this))
    factory(definition = UnregisterViewModelFactory(this))
    factory(definition = WebViewModelDefinition(this))
}
