/*
 * Declares a Dagger module that has Retrofit generate the HomeService implementation, kept as one
 * instance by @Singleton.
 */
package com.beltetro.features.home.di

import com.beltetro.features.home.data.datasource.remote.HomeService

import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@dagger.Module
object Module {

    @Provides
    @Singleton
    fun provideHomeService(retrofit: Retrofit): HomeService {
        return retrofit.create(HomeService::class.java)
    }
}
