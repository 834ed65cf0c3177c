/*
 * Builds GetPageablePaymentReceiptMapper objects, which need only a date-time helper. Each get
 * call resolves the single stored provider and passes the result to the mapper constructor, so it
 * returns a new mapper every time.
 */
package com.beltetro.features.billspayment.data.mapper;

import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPageablePaymentReceiptMapper_Factory implements Factory<GetPageablePaymentReceiptMapper> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public GetPageablePaymentReceiptMapper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public GetPageablePaymentReceiptMapper get() {
    return newInstance(dateTimeHelperProvider.get());
  }

  public static GetPageablePaymentReceiptMapper_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new GetPageablePaymentReceiptMapper_Factory(dateTimeHelperProvider);
  }

  /**
   * Used when a date-time helper is already at hand, bypassing the provider.
   */
  public static GetPageablePaymentReceiptMapper newInstance(DateTimeHelper dateTimeHelper) {
    return new GetPageablePaymentReceiptMapper(dateTimeHelper);
  }
}
