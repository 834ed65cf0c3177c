/*
 * Builds a WorkerDataValidator for Dagger from five shared field validators: first name, middle
 * name, last name, email and mobile number. Each comes from its own stored provider, and get
 * resolves all five on every call before passing them to newInstance, which calls the constructor.
 * No instance is cached, so each get yields a separate validator. create wraps the providers, and
 * newInstance serves callers that already hold all five validators.
 */
package com.beltetro.features.workpermit.domain.validator;

import com.beltetro.shared.validator.EmailDataValidator;
import com.beltetro.shared.validator.FirstNameDataValidator;
import com.beltetro.shared.validator.LastNameDataValidator;
import com.beltetro.shared.validator.MiddleNameDataValidator;
import com.beltetro.shared.validator.MobileNumberDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkerDataValidator_Factory implements Factory<WorkerDataValidator> {
  /**
   * Each of the five providers is kept as a provider, not resolved, so every get asks it again.
   * The constructor checks none of them for null, so a missing one only fails once get runs.
   */
  private final Provider<FirstNameDataValidator> firstNameDataValidatorProvider;

  private final Provider<MiddleNameDataValidator> middleNameDataValidatorProvider;

  private final Provider<LastNameDataValidator> lastNameDataValidatorProvider;

  private final Provider<EmailDataValidator> emailDataValidatorProvider;

  private final Provider<MobileNumberDataValidator> mobileNumberDataValidatorProvider;

  public WorkerDataValidator_Factory(Provider<FirstNameDataValidator> firstNameDataValidatorProvider,
      Provider<MiddleNameDataValidator> middleNameDataValidatorProvider,
      Provider<LastNameDataValidator> lastNameDataValidatorProvider,
      Provider<EmailDataValidator> emailDataValidatorProvider,
      Provider<MobileNumberDataValidator> mobileNumberDataValidatorProvider) {
    this.firstNameDataValidatorProvider = firstNameDataValidatorProvider;
    this.middleNameDataValidatorProvider = middleNameDataValidatorProvider;
    this.lastNameDataValidatorProvider = lastNameDataValidatorProvider;
    this.emailDataValidatorProvider = emailDataValidatorProvider;
    this.mobileNumberDataValidatorProvider = mobileNumberDataValidatorProvider;
  }

  @Override
  public WorkerDataValidator get() {
    // Resolves the providers left to right as listed: first, middle and last name, then email,
    // then mobile number. If one provider throws, the ones after it are never called and no
    // validator is built.
    return newInstance(firstNameDataValidatorProvider.get(), middleNameDataValidatorProvider.get(), lastNameDataValidatorProvider.get(), emailDataValidatorProvider.get(), mobileNumberDataValidatorProvider.get());
  }

  /**
   * Returns a new factory on each call. The five provider types all differ, so passing them in the
   * wrong order does not compile.
   */
  public static WorkerDataValidator_Factory create(
      Provider<FirstNameDataValidator> firstNameDataValidatorProvider,
      Provider<MiddleNameDataValidator> middleNameDataValidatorProvider,
      Provider<LastNameDataValidator> lastNameDataValidatorProvider,
      Provider<EmailDataValidator> emailDataValidatorProvider,
      Provider<MobileNumberDataValidator> mobileNumberDataValidatorProvider) {
    return new WorkerDataValidator_Factory(firstNameDataValidatorProvider, middleNameDataValidatorProvider, lastNameDataValidatorProvider, emailDataValidatorProvider, mobileNumberDataValidatorProvider);
  }

  /**
   * Argument order follows the WorkerDataValidator constructor: the three name validators, then
   * email, then mobile number.
   */
  public static WorkerDataValidator newInstance(FirstNameDataValidator firstNameDataValidator,
      MiddleNameDataValidator middleNameDataValidator,
      LastNameDataValidator lastNameDataValidator, EmailDataValidator emailDataValidator,
      MobileNumberDataValidator mobileNumberDataValidator) {
    return new WorkerDataValidator(firstNameDataValidator, middleNameDataValidator, lastNameDataValidator, emailDataValidator, mobileNumberDataValidator);
  }
}
