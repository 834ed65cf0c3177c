/*
 * Builds the gate pass form validator for Dagger from five shared field validators covering
 * quantity, start date, end date, email and mobile number. The providers are held until get is
 * called. Each is then resolved once and passed by position to the validator's constructor through
 * newInstance.
 */
package com.beltetro.features.gatepass.domain.validator;

import com.beltetro.shared.validator.EmailDataValidator;
import com.beltetro.shared.validator.EndDateDataValidator;
import com.beltetro.shared.validator.MobileNumberDataValidator;
import com.beltetro.shared.validator.QuantityDataValidator;
import com.beltetro.shared.validator.StartDateDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GatePassFormValidator_Factory implements Factory<GatePassFormValidator> {
  /**
   * The five provider fields match the validator's constructor parameters one to one. Adding a
   * validator there means adding a field, a constructor parameter here, and a matching argument in
   * get, create and newInstance.
   */
  private final Provider<QuantityDataValidator> quantityDataValidatorProvider;

  private final Provider<StartDateDataValidator> startDateDataValidatorProvider;

  private final Provider<EndDateDataValidator> endDateDataValidatorProvider;

  private final Provider<EmailDataValidator> emailDataValidatorProvider;

  private final Provider<MobileNumberDataValidator> mobileNumberDataValidatorProvider;

  public GatePassFormValidator_Factory(Provider<QuantityDataValidator> quantityDataValidatorProvider,
      Provider<StartDateDataValidator> startDateDataValidatorProvider,
      Provider<EndDateDataValidator> endDateDataValidatorProvider,
      Provider<EmailDataValidator> emailDataValidatorProvider,
      Provider<MobileNumberDataValidator> mobileNumberDataValidatorProvider) {
    this.quantityDataValidatorProvider = quantityDataValidatorProvider;
    this.startDateDataValidatorProvider = startDateDataValidatorProvider;
    this.endDateDataValidatorProvider = endDateDataValidatorProvider;
    this.emailDataValidatorProvider = emailDataValidatorProvider;
    this.mobileNumberDataValidatorProvider = mobileNumberDataValidatorProvider;
  }

  @Override
  public GatePassFormValidator get() {
    // Every call resolves all five providers and constructs a new validator; whether the inner
    // validators are shared depends on how their providers are bound.
    return newInstance(quantityDataValidatorProvider.get(), startDateDataValidatorProvider.get(), endDateDataValidatorProvider.get(), emailDataValidatorProvider.get(), mobileNumberDataValidatorProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get.
   */
  public static GatePassFormValidator_Factory create(
      Provider<QuantityDataValidator> quantityDataValidatorProvider,
      Provider<StartDateDataValidator> startDateDataValidatorProvider,
      Provider<EndDateDataValidator> endDateDataValidatorProvider,
      Provider<EmailDataValidator> emailDataValidatorProvider,
      Provider<MobileNumberDataValidator> mobileNumberDataValidatorProvider) {
    return new GatePassFormValidator_Factory(quantityDataValidatorProvider, startDateDataValidatorProvider, endDateDataValidatorProvider, emailDataValidatorProvider, mobileNumberDataValidatorProvider);
  }

  public static GatePassFormValidator newInstance(QuantityDataValidator quantityDataValidator,
      StartDateDataValidator startDateDataValidator, EndDateDataValidator endDateDataValidator,
      EmailDataValidator emailDataValidator, MobileNumberDataValidator mobileNumberDataValidator) {
    // Unlike the module-backed factories, this one calls the constructor directly and does no null
    // check, since a constructor result cannot be null.
    return new GatePassFormValidator(quantityDataValidator, startDateDataValidator, endDateDataValidator, emailDataValidator, mobileNumberDataValidator);
  }
}
