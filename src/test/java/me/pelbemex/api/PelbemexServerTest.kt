/*
 * Calls the app's Retrofit service from apiModule directly against PelbemexServer and checks how
 * its responses parse. startServer sets the base URL system property to the started server before
 * Koin loads the module. stopServer stops Koin, clears the property, stops the server and signs
 * Firebase out. The tests cover parsed models, the authorization header and the error and
 * maintenance responses.
 */
package me.pelbemex.api

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import me.pelbemex.di.apiModule
import me.pelbemex.model.SaleType
import me.pelbemex.model.StoryType
import me.pelbemex.model.params.NicknameCheckParams
import me.pelbemex.model.params.PatchMeParams
import me.pelbemex.server.PelbemexServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's Retrofit client (apiModule) against the API stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PelbemexServerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file is injected into Koin and written by the test, so a token stored
     * here is the one the client adds.
     */
    private val prefs = context.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)
    private lateinit var service: PelbemexService

    @Before
    fun startServer() {
        // The property is set to the address start() returns before Koin starts, and cleared again
        // in stopServer.
        System.setProperty("pelbemex.api.baseUrl", PelbemexServer.start())
        // The module list adds a SharedPreferences single supplied here; get() resolves
        // PelbemexService from the started context.
        service = StandAloneContext.startKoin(listOf(apiModule, module { single<SharedPreferences> { prefs } })).get()
    }

    @After
    fun stopServer() {
        StandAloneContext.stopKoin()
        System.clearProperty("pelbemex.api.baseUrl")
        PelbemexServer.stop()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun sectionsAndAPageOfStoriesParse() {
        val sections = service.getSections("OT").blockingGet().body()!!.result
        // Two sections come back, and the second is of type ORIGINAL.
        assertEquals(listOf("로맨스", "판타지"), sections.map { it.name })
        assertEquals(StoryType.ORIGINAL, sections[1].storyType)

        // Page 1 at size 2 of the second section holds stories 2 and 3; a total of 3 at size 2
        // gives 2 pages, so hasNext is true.
        val page = service.getStories(sections[1].id, 1, 2).blockingGet().body()!!.result
        assertEquals(listOf(2, 3), page.items.map { it.id })
        assertEquals(3, page.totalCount)
        assertEquals(2, page.pages)
        assertTrue(page.hasNext)
        assertEquals(SaleType.PT, page.items[0].saleType)
        assertEquals("김하늘", page.items[0].user!!.nickname)
        assertEquals(5, page.items[0].episodeCount)
    }

    @Test
    fun meAnswersTheSignedInUserAndReadsBackAChange() {
        val auth = FirebaseAuth.getInstance()
        // Firebase tasks complete on the main looper, so it is idled after sign-in and again after
        // the forced token refresh before the result is read.
        auth.signInWithEmailAndPassword("haneul@example.com", "password1")
        shadowOf(Looper.getMainLooper()).idle()
        val tokenTask = auth.currentUser!!.getIdToken(true)
        shadowOf(Looper.getMainLooper()).idle()
        val token = tokenTask.result!!.token!!

        // An explicit header of "FIT " plus the ID token identifies the seeded user, whose balloon
        // count is 330.
        val me = service.me("FIT $token").blockingGet().body()!!.result
        assertEquals("김하늘", me.nickname)
        assertEquals(330, me.balloon)

        // Without a header the client adds the stored token.
        prefs.edit().putString("PREFS_ID_TOKEN", token).commit()
        // The change made through patchMe is read back by a later me() with no argument, both
        // relying on the stored token.
        assertEquals("하늘별", service.patchMe(PatchMeParams(nickname = "하늘별")).blockingGet().body()!!.result.nickname)
        assertEquals("하늘별", service.me().blockingGet().body()!!.result.nickname)
    }

    @Test
    fun errorsAndMaintenanceHaveTheShapesTheAppParses() {
        // A bad token gives 401, and APIException.getException parses the error body's code from
        // that response.
        val unauthorized = service.me("FIT not-a-token").blockingGet()
        assertEquals(401, unauthorized.code())
        assertEquals("AuthenticationTokenError", APIException.getException(unauthorized, context).errorResult!!.result.code)

        // A taken nickname fails with ValidationError and a message that APIException exposes; an
        // unused one gives 200.
        val taken = APIException.getException(service.signCheck(NicknameCheckParams("이도윤")).blockingGet(), context)
        assertEquals("ValidationError", taken.errorResult!!.result.code)
        assertEquals("이미 사용중인 닉네임입니다.", taken.message)
        assertEquals(200, service.signCheck(NicknameCheckParams("새로운닉네임")).blockingGet().code())

        assertFalse(service.maintenance("production").blockingGet().body()!!.isMaintenance)
        // Flipping the server state's maintenance flag changes the next maintenance response.
        PelbemexServer.state.setMaintenance(true)
        assertTrue(service.maintenance("production").blockingGet().body()!!.isMaintenance)
    }
}
