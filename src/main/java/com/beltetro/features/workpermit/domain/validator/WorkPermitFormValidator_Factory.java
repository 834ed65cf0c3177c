/*
 * Supplies WorkPermitFormValidator objects for Dagger from a StartDateDataValidator and an
 * EndDateDataValidator, both from the shared validator package. get resolves the two stored
 * providers on each call and passes the results to newInstance, which calls the constructor.
 * create wraps the providers, and newInstance can be used alone by callers holding both
 * validators.
 */
package com.beltetro.features.workpermit.domain.validator;

import com.beltetro.shared.validator.EndDateDataValidator;
import com.beltetro.shared.validator.StartDateDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkPermitFormValidator_Factory implements Factory<WorkPermitFormValidator> {
  /**
   * Stored as a provider, so the start-date validator is fetched on each get, not once at factory
   * creation.
   */
  private final Provider<StartDateDataValidator> startDateDataValidatorProvider;

  private final Provider<EndDateDataValidator> endDateDataValidatorProvider;

  public WorkPermitFormValidator_Factory(
      Provider<StartDateDataValidator> startDateDataValidatorProvider,
      Provider<EndDateDataValidator> endDateDataValidatorProvider) {
    this.startDateDataValidatorProvider = startDateDataValidatorProvider;
    this.endDateDataValidatorProvider = endDateDataValidatorProvider;
  }

  @Override
  public WorkPermitFormValidator get() {
    // The start-date provider is called before the end-date provider, and a new form validator
    // comes back every time.
    return newInstance(startDateDataValidatorProvider.get(), endDateDataValidatorProvider.get());
  }

  public static WorkPermitFormValidator_Factory create(
      Provider<StartDateDataValidator> startDateDataValidatorProvider,
      Provider<EndDateDataValidator> endDateDataValidatorProvider) {
    return new WorkPermitFormValidator_Factory(startDateDataValidatorProvider, endDateDataValidatorProvider);
  }

  public static WorkPermitFormValidator newInstance(StartDateDataValidator startDateDataValidator,
      EndDateDataValidator endDateDataValidator) {
    // Parameter order is start then end, matching the form validator's constructor.
    return new WorkPermitFormValidator(startDateDataValidator, endDateDataValidator);
  }
}
