package ir.telsanix

import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the main looper, where the app's server replies arrive, until the condition holds, for at
 * most the given time.
 */
fun waitFor(millis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Starts the app as its launcher does and waits until MainActivity has registered and logged in
 * a new user with the stand-in server.
 */
fun startSignedIn(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
    waitFor { controller.get().getToken().isNotEmpty() }
    check(controller.get().getToken().startsWith("Token ")) { "not logged in: is the stand-in server running?" }
    return controller
}
