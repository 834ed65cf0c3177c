/*
 * Dagger module that creates the change-password service from the shared Retrofit instance and
 * wires it, with ConverterHelper and the mapper, into the repository interface that the domain
 * layer depends on.
 */
package com.beltetro.features.change_password.di

import com.beltetro.features.change_password.data.datasource.ChangePasswordService
import com.beltetro.features.change_password.data.mapper.UpdateChangePasswordMapper
import com.beltetro.features.change_password.data.repository.ChangePasswordRepositoryImpl
import com.beltetro.features.change_password.domain.repository.ChangePasswordRepository
import com.beltetro.shared.interfaces.ConverterHelper
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object Module {

    @Singleton
    @Provides
    fun provideChangePasswordService(retrofit: Retrofit): ChangePasswordService {
        // Retrofit generates the implementation from the interface's annotations; @Singleton keeps
        // one instance per component.
        return retrofit.create(ChangePasswordService::class.java)
    }

    @Singleton
    @Provides
    fun provideChangePasswordRepository(
        service: ChangePasswordService,
        converterHelper: ConverterHelper,
        updateChangePasswordRequestMapper: UpdateChangePasswordMapper
    ): ChangePasswordRepository {
        // Arguments are positional, so their order must match the constructor: service,
        // converterHelper, mapper.
        return ChangePasswordRepositoryImpl(
            service,
            converterHelper,
            updateChangePasswordRequestMapper
        )
    }

}
