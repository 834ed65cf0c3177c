/*
 * Provides the email, mobile number and password validation use cases as app-wide singletons. All
 * three are built around the one ValidationHelper singleton from HelperModule. Changing that
 * helper's binding therefore changes the behaviour of all three use cases.
 */
package com.beltetro.core.di

import com.beltetro.shared.interfaces.ValidationHelper
import com.beltetro.shared.use_case.EmailValidationUseCase
import com.beltetro.shared.use_case.MobileNumberValidationUseCase
import com.beltetro.shared.use_case.PasswordValidationUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    @Provides
    @Singleton
    fun provideEmailValidationUseCase(validationHelper: ValidationHelper): EmailValidationUseCase {
        return EmailValidationUseCase(validationHelper)
    }

    @Provides
    @Singleton
    fun provideMobileNumberValidationUseCase(validationHelper: ValidationHelper): MobileNumberValidationUseCase {
        return MobileNumberValidationUseCase(validationHelper)
    }

    @Provides
    @Singleton
    fun providePasswordValidationUseCase(validationHelper: ValidationHelper): PasswordValidationUseCase {
        return PasswordValidationUseCase(validationHelper)
    }
}
