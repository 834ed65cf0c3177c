/*
 * Builds one OkHttpClient and two Retrofit instances on top of it, told apart by the AuthRetrofit
 * and DummyRetrofit qualifiers. Both Retrofits share the client. Every call through either one
 * therefore passes the auth interceptor and then the logging interceptor, and uses the same
 * timeouts. The two differ only in base URL.
 */
package com.beltetro.core.di

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    @AuthRetrofit
    fun provideAuthRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // A local Gson with HTML escaping off, so characters such as < > & = are written as-is
        // rather than as unicode escapes; the GsonModule singleton is not used here.
        val gson = GsonBuilder()
            .disableHtmlEscaping()
            .create()

        return Retrofit.Builder()
            .baseUrl(System.getProperty("beltetro.base.url") ?: "https://main-server.example")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    @DummyRetrofit
    fun provideDummyRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val gson = GsonBuilder()
            .disableHtmlEscaping()
            .create()

        return Retrofit.Builder()
            .baseUrl(System.getProperty("beltetro.dummy.base.url") ?: "https://dummy-server.example")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authInterceptor: Interceptor
    ): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Connect, read and write may each wait up to 60 seconds before the call fails with a
            // timeout.
            connectTimeout(1, TimeUnit.MINUTES)
            readTimeout(1, TimeUnit.MINUTES)
            writeTimeout(1, TimeUnit.MINUTES)
            // Application interceptors run in the order they are added. The auth interceptor
            // therefore handles each request first. The logger then logs what the auth interceptor
            // passes on, and it sees the response before the auth interceptor does.
            addInterceptor(authInterceptor)
            addInterceptor(httpLoggingInterceptor)
        }.build()
    }
}
