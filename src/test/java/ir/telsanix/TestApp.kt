package ir.telsanix

import androidx.work.Configuration

/**
 * The app as the tests and the start command run it: before App starts, the setting
 * telsanix.server (a system property, e.g. http://localhost:8765/) points the app's hosts at the
 * stand-in server of stubs/server, and Sentry at a DSN that sends nothing. It also hands WorkManager
 * its configuration: the provider that starts WorkManager on a device comes from the library's
 * manifest, which this build does not merge (and which, run again for each test, would fail).
 */
class TestApp : App(), Configuration.Provider {
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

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
