/*
 * Binds ForgotPasswordRepository to ForgotPasswordRepositoryImpl as a singleton, taking the
 * service from Module's provider. The impl is built here by a direct constructor call, so this
 * provider, not the @Inject constructor, supplies the binding.
 */
package com.beltetro.features.forgot_password.di

import com.beltetro.features.forgot_password.data.datasource.remote.ForgotPasswordService
import com.beltetro.features.forgot_password.data.repository.ForgotPasswordRepositoryImpl
import com.beltetro.features.forgot_password.domain.repository.ForgotPasswordRepository
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@dagger.Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideForgotPasswordRepository(api: ForgotPasswordService): ForgotPasswordRepository {
        return ForgotPasswordRepositoryImpl(api)
    }
}
