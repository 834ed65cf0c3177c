/*
 * Tells Dagger how to build the change-username networking pieces: the Retrofit service interface
 * and the repository that wraps it. Both are marked singleton, so a component with that scope
 * shares one instance of each.
 */
package com.beltetro.features.change_username.di

import com.beltetro.features.change_username.data.datasource.ChangeUsernameService
import com.beltetro.features.change_username.data.mapper.UpdateChangeUsernameMapper
import com.beltetro.features.change_username.data.repository.ChangeUsernameRepositoryImpl
import com.beltetro.features.change_username.domain.repository.ChangeUsernameRepository
import com.beltetro.shared.interfaces.ConverterHelper

import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.create

@dagger.Module
object Module {

    /**
     * The reified create() extension takes the interface type from the declared return type.
     */
    @Singleton
    @Provides
    fun provideChangeUsernameService(retrofit: Retrofit): ChangeUsernameService =
        retrofit.create()

    @Singleton
    @Provides
    fun provideChangeUsernameRepository(
        service: ChangeUsernameService,
        converterHelper: ConverterHelper,
        updateChangeUsernameRequestMapper: UpdateChangeUsernameMapper
    ): ChangeUsernameRepository =
        ChangeUsernameRepositoryImpl(
            service,
            converterHelper,
            updateChangeUsernameRequestMapper
        )

}
