/*
 * Provides the two OkHttp interceptors that NetworkModule adds to its shared client. The auth
 * interceptor is bound to the plain Interceptor type and carries no qualifier. A second
 * unqualified Interceptor provider in this component would therefore be a duplicate binding and
 * fail the build.
 */
package com.beltetro.core.di

import android.content.Context

import androidx.datastore.core.DataStore

import com.google.gson.Gson
import com.beltetro.core.network.AuthInterceptor
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.models.AuthCredentials

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
object InterceptorModule {

    /**
     * Built from the same credentials DataStore singleton that the AuthDataStore wrapper uses,
     * plus the ConverterHelper from HelperModule and the shared Gson from GsonModule, so it sees
     * the same stored credentials as the rest of the app.
     */
    @Provides
    @Singleton
    fun provideAuthInterceptor(
        authDataStore: DataStore<AuthCredentials>,
        converterHelper: ConverterHelper,
        @ApplicationContext context: Context,
        gson: Gson
    ): Interceptor {
        return AuthInterceptor(authDataStore, converterHelper, context, gson)
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BASIC logs only request and response lines, without headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }
}
