/*
 * Hilt singleton bindings for the splash feature: the shared Retrofit instance builds
 * SplashService, which is handed to SplashRepositoryImpl and exposed as SplashRepository.
 */
package com.beltetro.features.splash.di

import com.beltetro.features.splash.data.datasource.remote.SplashService
import com.beltetro.features.splash.data.repository.SplashRepositoryImpl
import com.beltetro.features.splash.domain.repository.SplashRepository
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
    fun provideSplashService(retrofit: Retrofit): SplashService {
        // A Retrofit binding must already exist in the graph, and @Singleton means this proxy is
        // created only once.
        return retrofit.create(SplashService::class.java)
    }

    @Provides
    @Singleton
    fun provideSplashRepository(
        api: SplashService,
    ): SplashRepository {
        return SplashRepositoryImpl(api)
    }

}
