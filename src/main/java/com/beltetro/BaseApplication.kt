/*
 * Hilt application class that starts Firebase and MultiDex before super.onCreate, where Hilt's
 * generated base class injects the application.
 */
package com.beltetro

import androidx.multidex.MultiDex
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {

    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        MultiDex.install(this)
        super.onCreate()
    }

}
