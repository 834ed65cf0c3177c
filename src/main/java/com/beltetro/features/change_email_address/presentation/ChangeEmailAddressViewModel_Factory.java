/*
 * Builds ChangeEmailAddressViewModel instances for Dagger from five providers: a repository, a
 * date-time helper, an email validator, a user data store and an auth data store. The providers
 * are stored at construction. Each get call asks every provider for its value and hands the
 * results to newInstance, which passes them to the view model constructor in that fixed order.
 */
package com.beltetro.features.change_email_address.presentation;

import com.beltetro.features.change_email_address.domain.repository.ChangeEmailAddressRepository;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.UserDataStore;
import com.beltetro.shared.validator.EmailDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailAddressViewModel_Factory implements Factory<ChangeEmailAddressViewModel> {
  private final Provider<ChangeEmailAddressRepository> changeEmailAddressRepositoryProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EmailDataValidator> emailDataValidatorProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  public ChangeEmailAddressViewModel_Factory(
      Provider<ChangeEmailAddressRepository> changeEmailAddressRepositoryProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EmailDataValidator> emailDataValidatorProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<AuthDataStore> authDataStoreProvider) {
    this.changeEmailAddressRepositoryProvider = changeEmailAddressRepositoryProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.emailDataValidatorProvider = emailDataValidatorProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.authDataStoreProvider = authDataStoreProvider;
  }

  /**
   * Providers are resolved on every call rather than once, so whether dependencies are shared
   * between view models depends on each provider's own scope. Each call builds a new view model.
   */
  @Override
  public ChangeEmailAddressViewModel get() {
    return newInstance(changeEmailAddressRepositoryProvider.get(), dateTimeHelperProvider.get(), emailDataValidatorProvider.get(), userDataStoreProvider.get(), authDataStoreProvider.get());
  }

  /**
   * Equivalent to calling the constructor. The providers are only stored, and none is asked for a
   * value until get runs.
   */
  public static ChangeEmailAddressViewModel_Factory create(
      Provider<ChangeEmailAddressRepository> changeEmailAddressRepositoryProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EmailDataValidator> emailDataValidatorProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<AuthDataStore> authDataStoreProvider) {
    return new ChangeEmailAddressViewModel_Factory(changeEmailAddressRepositoryProvider, dateTimeHelperProvider, emailDataValidatorProvider, userDataStoreProvider, authDataStoreProvider);
  }

  /**
   * Lets callers build the view model from ready dependencies without any provider. The arguments
   * reach the constructor in the order listed here.
   */
  public static ChangeEmailAddressViewModel newInstance(
      ChangeEmailAddressRepository changeEmailAddressRepository, DateTimeHelper dateTimeHelper,
      EmailDataValidator emailDataValidator, UserDataStore userDataStore,
      AuthDataStore authDataStore) {
    return new ChangeEmailAddressViewModel(changeEmailAddressRepository, dateTimeHelper, emailDataValidator, userDataStore, authDataStore);
  }
}
