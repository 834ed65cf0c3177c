/*
 * Gives the Hilt singleton graph one login service, which Retrofit builds from the service
 * interface using a Retrofit instance bound elsewhere.
 */
package com.beltetro.features.login.di

import com.beltetro.features.login.data.datasouce.remote.LoginService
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
    fun provideLoginService(retrofit: Retrofit): LoginService {
        return retrofit.create(LoginService::class.java)
    }
}
