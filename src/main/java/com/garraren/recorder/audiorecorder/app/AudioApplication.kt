/*
 * Records itself as the static instance at start and initializes AppSettings. create keeps one
 * instance per class, made on first use with its no-argument constructor.
 */
package com.garraren.recorder.audiorecorder.app

import android.content.Context
import com.garraren.recorder.audiorecorder.utils.AppSettings
import com.garraren.recorder.library.app.MainApplication

/**
 * The manifest's application: sets up the settings and hands out the app's single instances.
 */
class AudioApplication : MainApplication() {
    private val instances = HashMap<Class<*>, Any>()

    override fun onCreate() {
        super.onCreate()
        // Set first, so instance is non-null from here on.
        instance = this
        AppSettings.init(this)
    }

    companion object {
        var instance: AudioApplication? = null
            private set

        fun getAppContext(): Context? = instance?.applicationContext

        /**
         * The app's one instance of cls, made on first use.
         */
        fun <T> create(cls: Class<T>): T {
            // Throws a NullPointerException if called before onCreate has run.
            val instances = instance!!.instances
            // The lock makes two threads asking for the same class get the same instance.
            synchronized(instances) {
                return cls.cast(instances.getOrPut(cls) { cls.newInstance() as Any })
            }
        }
    }
}
