/*
 * Dagger factory that creates HomeViewModel from ten dependencies. Six are use cases for
 * announcements, promotions, CRes, FCM token sending, forms fetching and unread counts, and four
 * are helpers: user and auth data stores, an encryption helper and a date-time helper. Each
 * arrives as a Provider and stays unresolved until get() runs. get() then resolves all ten and
 * calls newInstance, which hands them to the view model constructor in one fixed order.
 */
package com.beltetro.features.home.presentation;

import com.beltetro.features.fetch_forms.domain.use_case.FetchFormsUseCase;
import com.beltetro.features.home.domain.use_case.GetCResUseCase;
import com.beltetro.features.home.domain.use_case.GetPagedAnnouncementsUseCase;
import com.beltetro.features.home.domain.use_case.GetPromotionsUseCase;
import com.beltetro.features.home.domain.use_case.GetUnreadNotificationsCountUseCase;
import com.beltetro.features.home.domain.use_case.SendFcmTokenUseCase;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Ten provider fields, one per HomeViewModel constructor parameter, kept unresolved, so creating
   * the factory builds none of the dependencies.
   */
  private final Provider<GetPagedAnnouncementsUseCase> getPagedAnnouncementsUseCaseProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<GetCResUseCase> getCResUseCaseProvider;

  /**
   * Named userDataStoreHelperProvider but typed UserDataStore; its value goes into the fourth
   * constructor slot.
   */
  private final Provider<UserDataStore> userDataStoreHelperProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<SendFcmTokenUseCase> sendFcmTokenUseCaseProvider;

  /**
   * The only dependency imported from the fetch_forms feature; the others come from the home
   * feature or the shared interfaces.
   */
  private final Provider<FetchFormsUseCase> fetchFormsUseCaseProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  /**
   * Tenth and last provider, resolved after all the others in get().
   */
  private final Provider<GetUnreadNotificationsCountUseCase> getUnreadNotificationsCountUseCaseProvider;

  /**
   * This parameter order is shared by create, get and newInstance. Every parameter has a distinct
   * Provider type, so a reorder mismatch fails compilation instead of silently swapping two
   * dependencies.
   */
  public HomeViewModel_Factory(
      Provider<GetPagedAnnouncementsUseCase> getPagedAnnouncementsUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<GetCResUseCase> getCResUseCaseProvider,
      Provider<UserDataStore> userDataStoreHelperProvider,
      Provider<AuthDataStore> authDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<SendFcmTokenUseCase> sendFcmTokenUseCaseProvider,
      Provider<FetchFormsUseCase> fetchFormsUseCaseProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<GetUnreadNotificationsCountUseCase> getUnreadNotificationsCountUseCaseProvider) {
    // Plain assignments with no null checks. A null provider surfaces only later, as a
    // NullPointerException when get() calls it.
    this.getPagedAnnouncementsUseCaseProvider = getPagedAnnouncementsUseCaseProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.getCResUseCaseProvider = getCResUseCaseProvider;
    this.userDataStoreHelperProvider = userDataStoreHelperProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.sendFcmTokenUseCaseProvider = sendFcmTokenUseCaseProvider;
    this.fetchFormsUseCaseProvider = fetchFormsUseCaseProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.getUnreadNotificationsCountUseCaseProvider = getUnreadNotificationsCountUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolves all ten providers left to right on every call, so two calls yield two HomeViewModel
    // instances. If, say, the third provider throws, the remaining seven are never asked and no
    // view model is built.
    return newInstance(getPagedAnnouncementsUseCaseProvider.get(), getPromotionsUseCaseProvider.get(), getCResUseCaseProvider.get(), userDataStoreHelperProvider.get(), authDataStoreProvider.get(), encryptionHelperProvider.get(), sendFcmTokenUseCaseProvider.get(), fetchFormsUseCaseProvider.get(), dateTimeHelperProvider.get(), getUnreadNotificationsCountUseCaseProvider.get());
  }

  /**
   * Static way to build the factory from providers. It only forwards them to the constructor and
   * resolves none of them.
   */
  public static HomeViewModel_Factory create(
      Provider<GetPagedAnnouncementsUseCase> getPagedAnnouncementsUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<GetCResUseCase> getCResUseCaseProvider,
      Provider<UserDataStore> userDataStoreHelperProvider,
      Provider<AuthDataStore> authDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<SendFcmTokenUseCase> sendFcmTokenUseCaseProvider,
      Provider<FetchFormsUseCase> fetchFormsUseCaseProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<GetUnreadNotificationsCountUseCase> getUnreadNotificationsCountUseCaseProvider) {
    return new HomeViewModel_Factory(getPagedAnnouncementsUseCaseProvider, getPromotionsUseCaseProvider, getCResUseCaseProvider, userDataStoreHelperProvider, authDataStoreProvider, encryptionHelperProvider, sendFcmTokenUseCaseProvider, fetchFormsUseCaseProvider, dateTimeHelperProvider, getUnreadNotificationsCountUseCaseProvider);
  }

  /**
   * Direct construction path for code that already holds all ten dependencies, skipping every
   * provider.
   */
  public static HomeViewModel newInstance(GetPagedAnnouncementsUseCase getPagedAnnouncementsUseCase,
      GetPromotionsUseCase getPromotionsUseCase, GetCResUseCase getCResUseCase,
      UserDataStore userDataStoreHelper, AuthDataStore authDataStore,
      EncryptionHelper encryptionHelper, SendFcmTokenUseCase sendFcmTokenUseCase,
      FetchFormsUseCase fetchFormsUseCase, DateTimeHelper dateTimeHelper,
      GetUnreadNotificationsCountUseCase getUnreadNotificationsCountUseCase) {
    // Arguments go to the HomeViewModel constructor unchanged and in the same order as received.
    return new HomeViewModel(getPagedAnnouncementsUseCase, getPromotionsUseCase, getCResUseCase, userDataStoreHelper, authDataStore, encryptionHelper, sendFcmTokenUseCase, fetchFormsUseCase, dateTimeHelper, getUnreadNotificationsCountUseCase);
  }
}
