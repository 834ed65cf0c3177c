/*
 * Registers Hilt singleton bindings for the token feature. The app's Retrofit instance builds the
 * OAuthService proxy, and that proxy is then passed into OAuthRepositoryImpl, which serves as the
 * OAuthRepository.
 */
package com.beltetro.features.oauth.di

import com.beltetro.features.oauth.data.datasource.remote.OAuthService
import com.beltetro.features.oauth.data.repository.OAuthRepositoryImpl
import com.beltetro.features.oauth.domain.repository.OAuthRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object OAuthModule {

    @Singleton
    @Provides
    fun provideOauthService(
        retrofit: Retrofit
    ): OAuthService {
        // Retrofit builds the proxy from the interface's annotations, so the base URL and
        // converters come from the Retrofit that the graph supplies.
        return retrofit.create(OAuthService::class.java)
    }

    @Singleton
    @Provides
    fun provideOauthRepository(
        api: OAuthService
    ): OAuthRepository {
        return OAuthRepositoryImpl(api = api)
    }

}
