/*
 * Dagger factory for EndDateDataValidator. It keeps a provider of DateTimeHelper, and each get()
 * pulls a helper from it and constructs a fresh validator. create() wraps a provider in a new
 * factory, while newInstance() skips the provider and takes a helper directly.
 */
package com.beltetro.shared.validator;

import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndDateDataValidator_Factory implements Factory<EndDateDataValidator> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public EndDateDataValidator_Factory(Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public EndDateDataValidator get() {
    // A new validator is built per call; the helper instance it receives is whatever the provider
    // yields at that moment.
    return newInstance(dateTimeHelperProvider.get());
  }

  public static EndDateDataValidator_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new EndDateDataValidator_Factory(dateTimeHelperProvider);
  }

  public static EndDateDataValidator newInstance(DateTimeHelper dateTimeHelper) {
    return new EndDateDataValidator(dateTimeHelper);
  }
}
