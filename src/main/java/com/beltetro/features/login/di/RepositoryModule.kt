/*
 * Binds the login repository interface to its implementation as an app-wide singleton, using the
 * login service that the other login module provides.
 */
package com.beltetro.features.login.di

import com.beltetro.features.login.data.datasouce.remote.LoginService
import com.beltetro.features.login.data.repository.LoginRepositoryImpl
import com.beltetro.features.login.domain.repository.LoginRepository
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@dagger.Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideLoginRepository(
        api: LoginService
    ): LoginRepository {
        // Hilt uses this provider for the binding, so the implementation's @Inject constructor is
        // not called here.
        return LoginRepositoryImpl(api)
    }
}
