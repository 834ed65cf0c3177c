/*
 * Supplies process-wide Firebase Realtime Database and Remote Config instances for injection.
 * Remote Config is configured before it is handed out: fetch throttling is set to zero and in-app
 * defaults are loaded from an XML resource.
 */
package com.beltetro.core.di

import com.google.firebase.Firebase
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.database
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.beltetro.R

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {

    @Singleton
    @Provides
    fun provideFirebaseRealTimeDatabase(): FirebaseDatabase {
        return Firebase.database
    }

    @Singleton
    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = Firebase.remoteConfig
        // Both setters return Tasks that are not awaited here, so a read made right after
        // injection may run before the settings or defaults are applied.
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // Zero lets each fetch go to the server instead of reusing recently fetched
                // values.
                minimumFetchIntervalInSeconds = 0
            }
        )
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        return remoteConfig
    }
}
