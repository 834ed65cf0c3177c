/*
 * Creates MergeAccountViewModel from five dependencies: a merge-account repository, a date-time
 * helper, an email validator, and user and auth data stores. The factory stores one provider per
 * dependency; get asks each for a value and passes them in constructor order to newInstance.
 * create wraps five providers in a new factory, and newInstance builds a view model directly from
 * values, bypassing the providers.
 */
package com.beltetro.features.merge_account.presentation;

import com.beltetro.features.merge_account.domain.repository.MergeAccountRepository;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.UserDataStore;
import com.beltetro.shared.validator.EmailDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MergeAccountViewModel_Factory implements Factory<MergeAccountViewModel> {
  private final Provider<MergeAccountRepository> mergeAccountRepositoryProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<EmailDataValidator> emailDataValidatorProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  // Providers are stored, not invoked, so building the factory resolves no dependency until get is
  // called.
  public MergeAccountViewModel_Factory(
      Provider<MergeAccountRepository> mergeAccountRepositoryProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EmailDataValidator> emailDataValidatorProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<AuthDataStore> authDataStoreProvider) {
    this.mergeAccountRepositoryProvider = mergeAccountRepositoryProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.emailDataValidatorProvider = emailDataValidatorProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.authDataStoreProvider = authDataStoreProvider;
  }

  @Override
  public MergeAccountViewModel get() {
    // Each get calls every provider afresh and caches nothing; any sharing of instances comes from
    // the providers themselves.
    return newInstance(mergeAccountRepositoryProvider.get(), dateTimeHelperProvider.get(), emailDataValidatorProvider.get(), userDataStoreProvider.get(), authDataStoreProvider.get());
  }

  public static MergeAccountViewModel_Factory create(
      Provider<MergeAccountRepository> mergeAccountRepositoryProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<EmailDataValidator> emailDataValidatorProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<AuthDataStore> authDataStoreProvider) {
    return new MergeAccountViewModel_Factory(mergeAccountRepositoryProvider, dateTimeHelperProvider, emailDataValidatorProvider, userDataStoreProvider, authDataStoreProvider);
  }

  // Arguments follow the view model constructor's order: repository, date-time helper, validator,
  // user store, then auth store.
  public static MergeAccountViewModel newInstance(MergeAccountRepository mergeAccountRepository,
      DateTimeHelper dateTimeHelper, EmailDataValidator emailDataValidator,
      UserDataStore userDataStore, AuthDataStore authDataStore) {
    return new MergeAccountViewModel(mergeAccountRepository, dateTimeHelper, emailDataValidator, userDataStore, authDataStore);
  }
}
