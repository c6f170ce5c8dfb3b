/*
 * Drives four provider SDKs (Facebook, Kakao, Naver and Google) and funnels each token through one
 * emit step. initSocial must run first: it registers the Facebook and Kakao callbacks and
 * initialises Naver. socialSignIn then starts a provider's flow. Kakao and Naver report back
 * through their own callback objects. Google and Facebook results come through
 * handleActivityResult, which tries Google by request code, then the Kakao session, then Facebook.
 * handleDestroy removes the Kakao and Facebook registrations.
 */
package me.pelbemex.ui.account.signin

import android.app.Activity
import android.content.Intent

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.kakao.auth.AuthType
import com.kakao.auth.ISessionCallback
import com.kakao.auth.Session
import com.kakao.util.exception.KakaoException
import com.nhn.android.naverlogin.OAuthLogin
import com.nhn.android.naverlogin.OAuthLoginHandler

import io.reactivex.subjects.BehaviorSubject

import me.pelbemex.R
import me.pelbemex.common.logException
import me.pelbemex.model.SocialType

/**
 * Signs in with a social provider's SDK and emits (provider, provider token) into sink. A cancelled
 * or failed sign-in emits nothing. The host forwards onActivityResult and onDestroy.
 */
class SocialSignInManager(
    private val activity: Activity,
    private val sink: BehaviorSubject<Pair<SocialType, String>>
) {
    /**
     * Created the first time initSocial registers the Facebook callback. handleActivityResult
     * later feeds it any result that neither Google nor Kakao claimed.
     */
    private val facebookCallbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    private val kakaoSessionCallback = object : ISessionCallback {
        override fun onSessionOpened() {
            // The token is read from the current Kakao session at the moment it opens.
            emit(SocialType.KAKAO, Session.getCurrentSession().tokenInfo.accessToken)
        }

        override fun onSessionOpenFailed(exception: KakaoException?) {
            // A null exception is dropped silently.
            exception?.let { logException(it) }
        }
    }

    private val naverLoginHandler = object : OAuthLoginHandler() {
        override fun run(success: Boolean) {
            // A false flag emits nothing. On success the token is read from the Naver singleton
            // for this activity.
            if (success) emit(SocialType.NAVER, OAuthLogin.getInstance().getAccessToken(activity))
        }
    }

    /**
     * Built on the first Google sign-in. It requests an ID token for the web client id, and that
     * ID token is what gets emitted for Google.
     */
    private val googleSignInClient by lazy {
        GoogleSignIn.getClient(
            activity,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        )
    }

    /**
     * Must run before socialSignIn, otherwise Facebook and Kakao results have no listener and
     * Naver is not initialised.
     */
    fun initSocial() {
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                emit(SocialType.FACEBOOK, result.accessToken.token)
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                logException(error)
            }
        })
        Session.getCurrentSession().addCallback(kakaoSessionCallback)
        OAuthLogin.getInstance().init(
            activity,
            activity.getString(R.string.naver_client_id),
            activity.getString(R.string.naver_client_secret),
            activity.getString(R.string.app_name)
        )
    }

    fun socialSignIn(socialType: SocialType) {
        when (socialType) {
            SocialType.FACEBOOK ->
                LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
            // Kakao reports through kakaoSessionCallback, or through its handleActivityResult when
            // the login returns as an activity result.
            SocialType.KAKAO -> Session.getCurrentSession().open(AuthType.KAKAO_LOGIN_ALL, activity)
            SocialType.NAVER -> OAuthLogin.getInstance().startOauthLoginActivity(activity, naverLoginHandler)
            // Signing out first lets the user pick an account each time.
            SocialType.GOOGLE -> googleSignInClient.signOut().addOnCompleteListener {
                // Started only after sign-out completes, whether or not it succeeded. The request
                // code is matched in handleActivityResult.
                activity.startActivityForResult(googleSignInClient.signInIntent, REQUEST_GOOGLE_SIGN_IN)
            }
            // Apple has no flow here, so nothing starts and nothing is emitted.
            SocialType.APPLE -> Unit
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Google's request code is checked first and always returns, so Kakao and Facebook never
        // see that result.
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in did not succeed. A null account or ID
                // token emits nothing.
                GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                    ?.idToken?.let { emit(SocialType.GOOGLE, it) }
            } catch (e: ApiException) {
                logException(e)
            }
            return
        }
        // Kakao returns true when the result was its own. Otherwise the result goes on to
        // Facebook.
        if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) return
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun handleDestroy() {
        // Both registrations come from initSocial. Without this step the SDK singletons would keep
        // calling into a destroyed activity.
        Session.getCurrentSession().removeCallback(kakaoSessionCallback)
        LoginManager.getInstance().unregisterCallback(facebookCallbackManager)
    }

    private fun emit(socialType: SocialType, token: String?) {
        // Null and empty tokens never reach the sink. Because the sink is a BehaviorSubject, it
        // keeps the latest pair for later readers such as socialAccessToken.value.
        if (!token.isNullOrEmpty()) sink.onNext(socialType to token)
    }

    companion object {
        /**
         * Any request code works as long as it matches the check in handleActivityResult.
         */
        private const val REQUEST_GOOGLE_SIGN_IN = 9001
    }
}
