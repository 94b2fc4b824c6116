/*
 * Application class that plants Timber debug logging and makes the code cache directory read-only
 * at startup.
 */
package ir.telsanix

import android.app.Application

import timber.log.Timber

open class App: Application() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())

        codeCacheDir.setReadOnly()
    }
}
