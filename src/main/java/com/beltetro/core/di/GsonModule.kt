/*
 * Exposes one default-configured Gson as an app-wide singleton; NetworkModule's Retrofit instances
 * build their own Gson instead.
 */
package com.beltetro.core.di

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GsonModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }
}
