/*
 * Dagger factory for NotificationListViewModel. It holds providers for the user data store, the
 * date-time helper and the notification list repository. get() resolves them in that order and
 * passes them to newInstance, which calls the view model constructor, so every get() produces a
 * new view model. create() only captures the providers, so the dependency lookup waits until
 * get().
 */
package com.beltetro.features.notification_list.presentation;

import com.beltetro.features.notification_list.domain.repository.NotificationListRepository;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<NotificationListRepository> notificationListRepositoryProvider;

  public NotificationListViewModel_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<NotificationListRepository> notificationListRepositoryProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.notificationListRepositoryProvider = notificationListRepositoryProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // The argument order follows the NotificationListViewModel constructor: user data store,
    // date-time helper, then repository. The three types differ, so a swapped argument would fail
    // to compile.
    return newInstance(userDataStoreProvider.get(), dateTimeHelperProvider.get(), notificationListRepositoryProvider.get());
  }

  public static NotificationListViewModel_Factory create(
      Provider<UserDataStore> userDataStoreProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<NotificationListRepository> notificationListRepositoryProvider) {
    return new NotificationListViewModel_Factory(userDataStoreProvider, dateTimeHelperProvider, notificationListRepositoryProvider);
  }

  public static NotificationListViewModel newInstance(UserDataStore userDataStore,
      DateTimeHelper dateTimeHelper, NotificationListRepository notificationListRepository) {
    return new NotificationListViewModel(userDataStore, dateTimeHelper, notificationListRepository);
  }
}
