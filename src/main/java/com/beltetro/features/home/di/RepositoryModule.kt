/*
 * Declares a Dagger module that binds HomeRepository to a HomeRepositoryImpl wrapping the injected
 * HomeService.
 */
package com.beltetro.features.home.di

import com.beltetro.features.home.data.datasource.remote.HomeService
import com.beltetro.features.home.data.repository.HomeRepositoryImpl
import com.beltetro.features.home.domain.repository.HomeRepository

import dagger.Provides

import javax.inject.Singleton

@dagger.Module
object RepositoryModule {

    @Provides
    @Singleton
    fun provideHomeRepository(
        api: HomeService,
    ): HomeRepository {
        // The constructor is called directly, so @Singleton on this method decides the instance's
        // scope.
        return HomeRepositoryImpl(api)
    }

}
