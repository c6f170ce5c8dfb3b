package me.pelbemex.start

import me.pelbemex.start.StartHarness.launch
import me.pelbemex.start.StartHarness.open
import me.pelbemex.start.StartHarness.prepare
import me.pelbemex.start.StartHarness.screenshot
import me.pelbemex.start.StartHarness.signIn
import me.pelbemex.start.StartHarness.visibleTexts
import me.pelbemex.start.StartHarness.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import me.pelbemex.server.PelbemexServer

/**
 * Starts the app as a launcher would (README "Start"): the API stand-in server, the splash screen, the
 * screen it opens; prints that screen's visible texts and saves target/screenshots/start.png.
 * -Dstart.email / -Dstart.password sign a seeded user in first (empty email: nobody signed in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @After
    fun tearDown() = PelbemexServer.stop()

    @Test
    fun start() {
        prepare()
        val email = System.getProperty("start.email", "haneul@example.com")
        if (email.isNotEmpty()) signIn(email, System.getProperty("start.password", "password1"))
        val (splash, next) = launch()
        val screen = next?.let { open(it) } ?: splash
        // Lets the screen load what it shows from the server
        runCatching { waitFor(3000) { null } }
        println("Start: ${screen.javaClass.simpleName}")
        visibleTexts(screen).forEach { println("  $it") }
        println("Screenshot: ${screenshot(screen, "start").absolutePath}")
    }
}
