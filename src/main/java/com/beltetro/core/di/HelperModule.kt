/*
 * Binds each helper interface to its Impl class as an app-wide singleton, so every injectee of a
 * given helper shares one instance. Most helpers are built with no arguments. Those that need
 * Android services take the Application from Hilt's singleton component. The session helper takes
 * the same two DataStore singletons that DataStoreModule provides, so it reads and writes the very
 * stores the auth and user wrappers use. The location helper depends on a
 * FusedLocationProviderClient that is also provided here, so Hilt resolves that client before
 * building the helper.
 */
package com.beltetro.core.di

import android.app.Application

import androidx.datastore.core.DataStore

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.beltetro.shared.helpers.BitmapHelperImpl
import com.beltetro.shared.helpers.ConverterHelperImpl
import com.beltetro.shared.helpers.DateTimeHelperImpl
import com.beltetro.shared.helpers.EncryptionHelperImpl
import com.beltetro.shared.helpers.FileHelperImpl
import com.beltetro.shared.helpers.LocationHelperImpl
import com.beltetro.shared.helpers.NetworkHelperImpl
import com.beltetro.shared.helpers.QRCodeHelperImpl
import com.beltetro.shared.helpers.SanitizeHelperImpl
import com.beltetro.shared.helpers.SessionHelperImpl
import com.beltetro.shared.helpers.StringProviderHelperImpl
import com.beltetro.shared.helpers.ValidationHelperImpl
import com.beltetro.shared.interfaces.BitmapHelper
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.interfaces.EncryptionHelper
import com.beltetro.shared.interfaces.FileHelper
import com.beltetro.shared.interfaces.LocationHelper
import com.beltetro.shared.interfaces.NetworkHelper
import com.beltetro.shared.interfaces.QRCodeHelper
import com.beltetro.shared.interfaces.SanitizeHelper
import com.beltetro.shared.interfaces.SessionHelper
import com.beltetro.shared.interfaces.StringProviderHelper
import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.models.AuthCredentials
import com.beltetro.shared.models.User

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HelperModule {

    @Provides
    @Singleton
    fun provideBitmapHelper(): BitmapHelper {
        return BitmapHelperImpl()
    }

    @Provides
    @Singleton
    fun provideConverterHelper(): ConverterHelper {
        return ConverterHelperImpl()
    }

    @Provides
    @Singleton
    fun provideDateTimeHelper(): DateTimeHelper {
        return DateTimeHelperImpl()
    }

    @Provides
    @Singleton
    fun provideEncryptionHelper(): EncryptionHelper {
        return EncryptionHelperImpl()
    }

    /**
     * Takes the Application rather than an Activity context, so a singleton holding it does not
     * keep any screen alive.
     */
    @Provides
    @Singleton
    fun provideFileHelper(application: Application): FileHelper {
        return FileHelperImpl(application)
    }

    @Provides
    @Singleton
    fun provideNetworkHelper(application: Application): NetworkHelper {
        return NetworkHelperImpl(application)
    }

    @Provides
    @Singleton
    fun provideQRCodeHelper(): QRCodeHelper {
        return QRCodeHelperImpl()
    }

    @Provides
    @Singleton
    fun provideSanitizeHelper(): SanitizeHelper {
        return SanitizeHelperImpl()
    }

    /**
     * Receives the raw DataStore<AuthCredentials> and DataStore<User> rather than the
     * AuthDataStore and UserDataStore wrappers. Because those DataStores are singletons, the
     * session helper and the wrappers share one in-memory store per file. Writes made through
     * either path are therefore seen by both. Building a separate DataStore here for the same file
     * would break DataStore's one-instance-per-file rule.
     */
    @Provides
    @Singleton
    fun provideSessionHelper(
        authDataStore: DataStore<AuthCredentials>,
        userDataStore: DataStore<User>,
    ): SessionHelper {
        return SessionHelperImpl(authDataStore, userDataStore)
    }

    /**
     * Built from the Application, so string lookups use the application context rather than any
     * one screen's context.
     */
    @Provides
    @Singleton
    fun provideStringProviderHelper(application: Application): StringProviderHelper {
        return StringProviderHelperImpl(application)
    }

    @Provides
    @Singleton
    fun provideValidationHelper(): ValidationHelper {
        return ValidationHelperImpl()
    }

    /**
     * Obtains the Google Play services location client for the whole app; this provider exists so
     * that the client itself can be injected, as the location helper below does.
     */
    @Provides
    @Singleton
    fun providesFusedLocationProviderClient(application: Application): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(application)
    }

    /**
     * Hilt supplies the client from the provider above and the Application from its component.
     * Named arguments keep the wiring readable if the constructor's parameter order changes.
     */
    @Provides
    @Singleton
    fun providesLocationHelper(
        fusedLocationProviderClient: FusedLocationProviderClient,
        application: Application
    ): LocationHelper {
        return LocationHelperImpl(
            fusedLocationProviderClient = fusedLocationProviderClient,
            application = application
        )
    }
}
