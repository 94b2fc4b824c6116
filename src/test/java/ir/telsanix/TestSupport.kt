package ir.telsanix

import android.app.Activity
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer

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

/** MainActivity with the app's launcher intent, not yet created. */
fun launch(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
}

/** Starts the app on its home screen as its launcher does, without waiting for the sign-in. */
fun startHome(): MainActivity = launch().setup().get()

/**
 * Starts the app as its launcher does and waits until MainActivity has registered and logged in
 * a new user with the stand-in server.
 */
fun startSignedIn(): ActivityController<MainActivity> {
    val controller = launch().setup()
    waitFor { controller.get().getToken().isNotEmpty() }
    check(controller.get().getToken().startsWith("Token ")) { "not logged in: is the stand-in server running?" }
    return controller
}

/** Signs in and waits until the status that the sign-in fetches is stored. */
fun startWithStatus(): MainActivity {
    val controller = startSignedIn()
    waitFor { controller.get().sharedP.contains(Utils.SHP_TODAY_PAGE) }
    return controller.get()
}

/**
 * Builds, with its intent, the activity that [from] started last, as the app starts it; fails if
 * [from] started another one.
 */
inline fun <reified T : Activity> follow(from: Activity): ActivityController<T> {
    val intent = shadowOf(from).nextStartedActivity
    check(intent?.component?.className == T::class.java.name) { "started: " + intent?.component }
    return Robolectric.buildActivity(T::class.java, intent).setup()
}

/**
 * The stand-in server's reading-stats page (the one the all-history screen shows) of the user
 * whose token is given, reached the way that screen does: a login link, then the page.
 */
fun serverStats(token: String): String {
    val base = System.getProperty("telsanix.server", "http://localhost:8765/")
    val post = URL(base + "api/auth/generate-login-link").openConnection() as HttpURLConnection
    post.requestMethod = "POST"
    post.setRequestProperty("Authorization", token)
    val link = JsonParser.parseString(post.inputStream.reader().readText()).asJsonObject["loginLink"].asString
    val login = URL(base + "login-link?link=" + link).openConnection() as HttpURLConnection
    login.instanceFollowRedirects = false
    val cookie = login.getHeaderField("Set-Cookie").substringBefore(";")
    val stats = URL(base + "me/quran/stats/").openConnection()
    stats.setRequestProperty("Cookie", cookie)
    return stats.getInputStream().reader().readText()
}

/** Runs the main looper and what it has due in the next 100 ms. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** Opens a tab of a reader's bottom bar and returns the one row of the panel it shows. */
fun barRow(a: Activity, tab: Int, panel: Int): View {
    a.findViewById<View>(tab).performClick()
    return a.findViewById<RecyclerView>(panel).row(0)
}

/** Scrolls the list to [position], lets it lay out and returns that row's view. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idle()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Robolectric's MediaPlayer with the playback parameters kept, through which the readers set the
 * speed (Robolectric leaves the native getPlaybackParams returning null). Tests that play ask for
 * it with @Config(shadows = [MediaPlayerWithSpeed::class]).
 */
@Implements(MediaPlayer::class)
class MediaPlayerWithSpeed : ShadowMediaPlayer() {
    private var params = PlaybackParams()

    @Implementation
    protected fun getPlaybackParams(): PlaybackParams = params

    @Implementation
    protected fun setPlaybackParams(params: PlaybackParams) {
        this.params = params
    }
}
