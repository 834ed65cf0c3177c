/*
 * Provides app-wide, through Hilt, a single RideShareService built from whatever Retrofit instance
 * the graph injects.
 */
package com.beltetro.features.rideshare.di

import com.beltetro.features.rideshare.data.datasource.remote.RideShareService
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
@InstallIn(SingletonComponent::class)
object Module {

    @Provides
    @Singleton
    fun provideRideShareService(retrofit: Retrofit): RideShareService {
        // Retrofit implements the interface at runtime from its method annotations.
        return retrofit.create(RideShareService::class.java)
    }

}
