/*
 * Gives Hilt one singleton ForgotPasswordService, created by the Retrofit instance that the graph
 * injects, so every consumer shares a single service proxy.
 */
package com.beltetro.features.forgot_password.di

import com.beltetro.features.forgot_password.data.datasource.remote.ForgotPasswordService
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
@InstallIn(SingletonComponent::class)
object Module {
    @Singleton
    @Provides
    fun provideForgotPasswordService(retrofit: Retrofit): ForgotPasswordService = retrofit.create(
        ForgotPasswordService::class.java)

}
