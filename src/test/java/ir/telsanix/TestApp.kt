package ir.telsanix

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

/**
 * The app as the tests and the start command run it: before App starts, the setting
 * telsanix.server (a system property, e.g. http://localhost:8765/) points the app's hosts at the
 * stand-in server of stubs/server, and Sentry at a DSN that sends nothing.
 */
class TestApp : App() {
    /**
     * Each test starts the app anew in one JVM, where WorkManager's instance outlives the last
     * test's app; it is dropped here, as in a new process.
     */
    override fun attachBaseContext(base: Context) {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        val server = System.getProperty("telsanix.server", "http://localhost:8765/")
        Utils.BASE_URL = server
        Utils.CHANGELOG_SITE_URL = server + "blog/product/changelog?inline=1&theme=android-yellow"
        Utils.DOWNLOAD_URL = server + "app?inline=1&theme=android-yellow"
        Utils.PLAY_QURAN_IRAN_BASE_URL = server + "voices/"
        Utils.PLAY_DOA_IRAN_BASE_URL_MAFATIH = server + "mafatih/"
        Utils.PLAY_DOA_IRAN_BASE_URL_OTHER = server + "other/"
        Utils.SENTRY_DSN = "noop://localhost?async=false"
        deliverRepliesOnTheMainThread()
        // On a device the manifest's startup provider does this before the app starts; Robolectric
        // starts no provider.
        WorkManager.initialize(this, Configuration.Builder().build())
        super.onCreate()
    }

    /**
     * Retrofit hands replies to the main thread when it sees an Android VM ("Dalvik"), as on a
     * device, and on its own threads otherwise. Its platform is chosen once, when its class is
     * first loaded, so it is loaded here with the Android name and the JVM's name put back.
     */
    private fun deliverRepliesOnTheMainThread() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}
