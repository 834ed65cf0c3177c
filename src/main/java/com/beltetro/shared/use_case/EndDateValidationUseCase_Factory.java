/*
 * Dagger factory that builds EndDateValidationUseCase from a DateTimeHelper, unlike the name
 * validators in this package, which take a ValidationHelper.
 */
package com.beltetro.shared.use_case;

import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndDateValidationUseCase_Factory implements Factory<EndDateValidationUseCase> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public EndDateValidationUseCase_Factory(Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public EndDateValidationUseCase get() {
    // Resolves the DateTimeHelper at call time and returns a new use case each time.
    return newInstance(dateTimeHelperProvider.get());
  }

  public static EndDateValidationUseCase_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new EndDateValidationUseCase_Factory(dateTimeHelperProvider);
  }

  public static EndDateValidationUseCase newInstance(DateTimeHelper dateTimeHelper) {
    return new EndDateValidationUseCase(dateTimeHelper);
  }
}
