/*
 * Dagger factory for UserDetailsDataValidator, which is assembled from eight field validators:
 * first, middle and last name, username, email, mobile number, password and confirm password. Each
 * validator arrives through its own Provider, and the factory keeps all eight until get is called.
 * get resolves the providers and passes the results to newInstance, which hands them to the
 * constructor in the same fixed order. create and the public constructor take the same eight
 * providers; one is static and the other direct.
 */
package com.beltetro.features.registration.domain.validator;

import com.beltetro.shared.validator.ConfirmPasswordDataValidator;
import com.beltetro.shared.validator.EmailDataValidator;
import com.beltetro.shared.validator.FirstNameDataValidator;
import com.beltetro.shared.validator.LastNameDataValidator;
import com.beltetro.shared.validator.MiddleNameDataValidator;
import com.beltetro.shared.validator.MobileNumberDataValidator;
import com.beltetro.shared.validator.PasswordDataValidator;
import com.beltetro.shared.validator.UsernameDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsDataValidator_Factory implements Factory<UserDetailsDataValidator> {
  /**
   * One provider per field validator. None is read until get, so a provider that throws does so
   * when the validator is requested, not when the factory is made.
   */
  private final Provider<FirstNameDataValidator> firstNameDataValidatorProvider;

  private final Provider<MiddleNameDataValidator> middleNameDataValidatorProvider;

  private final Provider<LastNameDataValidator> lastNameDataValidatorProvider;

  private final Provider<UsernameDataValidator> usernameDataValidatorProvider;

  private final Provider<EmailDataValidator> emailDataValidatorProvider;

  private final Provider<MobileNumberDataValidator> mobileNumberDataValidatorProvider;

  private final Provider<PasswordDataValidator> passwordDataValidatorProvider;

  private final Provider<ConfirmPasswordDataValidator> confirmPasswordDataValidatorProvider;

  /**
   * Parameters must arrive in this order. Every one is a distinct type, so putting them in the
   * wrong order is a compile error rather than a silent swap.
   */
  public UserDetailsDataValidator_Factory(
      Provider<FirstNameDataValidator> firstNameDataValidatorProvider,
      Provider<MiddleNameDataValidator> middleNameDataValidatorProvider,
      Provider<LastNameDataValidator> lastNameDataValidatorProvider,
      Provider<UsernameDataValidator> usernameDataValidatorProvider,
      Provider<EmailDataValidator> emailDataValidatorProvider,
      Provider<MobileNumberDataValidator> mobileNumberDataValidatorProvider,
      Provider<PasswordDataValidator> passwordDataValidatorProvider,
      Provider<ConfirmPasswordDataValidator> confirmPasswordDataValidatorProvider) {
    this.firstNameDataValidatorProvider = firstNameDataValidatorProvider;
    this.middleNameDataValidatorProvider = middleNameDataValidatorProvider;
    this.lastNameDataValidatorProvider = lastNameDataValidatorProvider;
    this.usernameDataValidatorProvider = usernameDataValidatorProvider;
    this.emailDataValidatorProvider = emailDataValidatorProvider;
    this.mobileNumberDataValidatorProvider = mobileNumberDataValidatorProvider;
    this.passwordDataValidatorProvider = passwordDataValidatorProvider;
    this.confirmPasswordDataValidatorProvider = confirmPasswordDataValidatorProvider;
  }

  @Override
  public UserDetailsDataValidator get() {
    // Java evaluates these arguments left to right, so the providers run from first name through
    // confirm password. A new UserDetailsDataValidator is built on every call.
    return newInstance(firstNameDataValidatorProvider.get(), middleNameDataValidatorProvider.get(), lastNameDataValidatorProvider.get(), usernameDataValidatorProvider.get(), emailDataValidatorProvider.get(), mobileNumberDataValidatorProvider.get(), passwordDataValidatorProvider.get(), confirmPasswordDataValidatorProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same eight providers; it
   * returns a new factory each time.
   */
  public static UserDetailsDataValidator_Factory create(
      Provider<FirstNameDataValidator> firstNameDataValidatorProvider,
      Provider<MiddleNameDataValidator> middleNameDataValidatorProvider,
      Provider<LastNameDataValidator> lastNameDataValidatorProvider,
      Provider<UsernameDataValidator> usernameDataValidatorProvider,
      Provider<EmailDataValidator> emailDataValidatorProvider,
      Provider<MobileNumberDataValidator> mobileNumberDataValidatorProvider,
      Provider<PasswordDataValidator> passwordDataValidatorProvider,
      Provider<ConfirmPasswordDataValidator> confirmPasswordDataValidatorProvider) {
    return new UserDetailsDataValidator_Factory(firstNameDataValidatorProvider, middleNameDataValidatorProvider, lastNameDataValidatorProvider, usernameDataValidatorProvider, emailDataValidatorProvider, mobileNumberDataValidatorProvider, passwordDataValidatorProvider, confirmPasswordDataValidatorProvider);
  }

  /**
   * Lets a caller that already holds the eight validators build one without providers. The
   * argument order matches the UserDetailsDataValidator constructor exactly.
   */
  public static UserDetailsDataValidator newInstance(FirstNameDataValidator firstNameDataValidator,
      MiddleNameDataValidator middleNameDataValidator, LastNameDataValidator lastNameDataValidator,
      UsernameDataValidator usernameDataValidator, EmailDataValidator emailDataValidator,
      MobileNumberDataValidator mobileNumberDataValidator,
      PasswordDataValidator passwordDataValidator,
      ConfirmPasswordDataValidator confirmPasswordDataValidator) {
    return new UserDetailsDataValidator(firstNameDataValidator, middleNameDataValidator, lastNameDataValidator, usernameDataValidator, emailDataValidator, mobileNumberDataValidator, passwordDataValidator, confirmPasswordDataValidator);
  }
}
