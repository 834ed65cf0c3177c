/*
 * Makes injection sites that ask for RideShareRepository receive RideShareRepositoryImpl, wired to
 * the RideShareService supplied by provideRideShareService in Module.
 */
package com.beltetro.features.rideshare.di

import com.beltetro.features.rideshare.data.datasource.remote.RideShareService
import com.beltetro.features.rideshare.data.repository.RideShareRepositoryImpl
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@dagger.Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideRideShareRepository(
        api: RideShareService
    ): RideShareRepository {
        // @Singleton makes every injection share this one instance and its service.
        return RideShareRepositoryImpl(api)
    }
}
