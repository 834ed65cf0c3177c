/*
 * Builds RideShareViewModel instances for Dagger from sixteen dependency providers. The
 * constructor and create only store the providers, and nothing is resolved until get is called.
 * get asks every provider for a value and hands the results to newInstance, which calls the view
 * model's constructor. Because get queries the providers on every call, each view model receives
 * whatever each provider yields at that moment, whether a shared or a new object. newInstance can
 * also be called directly with ready-made dependencies.
 */
package com.beltetro.features.rideshare.presentation;

import com.google.firebase.database.FirebaseDatabase;
import com.beltetro.features.rideshare.domain.use_case.CancelBookingUseCase;
import com.beltetro.features.rideshare.domain.use_case.CreateBookingUseCase;
import com.beltetro.features.rideshare.domain.use_case.GetBookingDetailsUseCase;
import com.beltetro.features.rideshare.domain.use_case.GetBookingListUseCase;
import com.beltetro.features.rideshare.domain.use_case.GetDirectionsUseCase;
import com.beltetro.features.rideshare.domain.use_case.GetDistanceMatrixUseCase;
import com.beltetro.features.rideshare.domain.use_case.GetDropOffListUseCase;
import com.beltetro.features.rideshare.domain.use_case.GetPickUpListUseCase;
import com.beltetro.features.rideshare.domain.use_case.GetRatingCategoryUseCase;
import com.beltetro.features.rideshare.domain.use_case.GetTripSchedulesUseCase;
import com.beltetro.features.rideshare.domain.use_case.RateDriverUseCase;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.LocationHelper;
import com.beltetro.shared.interfaces.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideShareViewModel_Factory implements Factory<RideShareViewModel> {
  /**
   * Each field holds a provider for one constructor argument; the fields are final, assigned once
   * in the constructor and never replaced.
   */
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<GetPickUpListUseCase> getPickUpListUseCaseProvider;

  private final Provider<GetDropOffListUseCase> getDropOffListUseCaseProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * Supplies the GetBookingListUseCase passed as the fifth argument of the view model constructor.
   */
  private final Provider<GetBookingListUseCase> getBookingHistoryUseCaseProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<GetDirectionsUseCase> getDirectionsUseCaseProvider;

  private final Provider<GetTripSchedulesUseCase> getTripSchedulesUseCaseProvider;

  private final Provider<CreateBookingUseCase> createBookingUseCaseProvider;

  private final Provider<GetRatingCategoryUseCase> getRatingCategoryUseCaseProvider;

  private final Provider<RateDriverUseCase> rateDriverUseCaseProvider;

  private final Provider<CancelBookingUseCase> cancelBookingUseCaseProvider;

  private final Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  /**
   * Supplies the FirebaseDatabase handed to the view model as its fourteenth argument; the
   * provider, not this factory, decides whether the same database object is reused.
   */
  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<GetDistanceMatrixUseCase> getDistanceMatrixUseCaseProvider;

  /**
   * Supplies the DateTimeHelper passed last; it stays last in both the constructor and get so the
   * positional arguments line up with newInstance.
   */
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers creation of
   * any dependency; no argument is checked for null, so a null provider only fails later when get
   * dereferences it.
   */
  public RideShareViewModel_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<GetPickUpListUseCase> getPickUpListUseCaseProvider,
      Provider<GetDropOffListUseCase> getDropOffListUseCaseProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<GetBookingListUseCase> getBookingHistoryUseCaseProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<GetDirectionsUseCase> getDirectionsUseCaseProvider,
      Provider<GetTripSchedulesUseCase> getTripSchedulesUseCaseProvider,
      Provider<CreateBookingUseCase> createBookingUseCaseProvider,
      Provider<GetRatingCategoryUseCase> getRatingCategoryUseCaseProvider,
      Provider<RateDriverUseCase> rateDriverUseCaseProvider,
      Provider<CancelBookingUseCase> cancelBookingUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<GetDistanceMatrixUseCase> getDistanceMatrixUseCaseProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    // These are plain assignments; their order has no effect, but the positional order used in
    // create and get decides the wiring.
    this.userDataStoreProvider = userDataStoreProvider;
    this.getPickUpListUseCaseProvider = getPickUpListUseCaseProvider;
    this.getDropOffListUseCaseProvider = getDropOffListUseCaseProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.getBookingHistoryUseCaseProvider = getBookingHistoryUseCaseProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.getDirectionsUseCaseProvider = getDirectionsUseCaseProvider;
    this.getTripSchedulesUseCaseProvider = getTripSchedulesUseCaseProvider;
    this.createBookingUseCaseProvider = createBookingUseCaseProvider;
    this.getRatingCategoryUseCaseProvider = getRatingCategoryUseCaseProvider;
    this.rateDriverUseCaseProvider = rateDriverUseCaseProvider;
    this.cancelBookingUseCaseProvider = cancelBookingUseCaseProvider;
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.getDistanceMatrixUseCaseProvider = getDistanceMatrixUseCaseProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  /**
   * Runs each time Dagger needs a view model; two calls produce two separate RideShareViewModel
   * objects, because newInstance always uses new.
   */
  @Override
  public RideShareViewModel get() {
    // Providers are called left to right in constructor order, so if one throws, the earlier ones
    // have already been called and no view model is built.
    return newInstance(userDataStoreProvider.get(), getPickUpListUseCaseProvider.get(), getDropOffListUseCaseProvider.get(), locationHelperProvider.get(), getBookingHistoryUseCaseProvider.get(), encryptionHelperProvider.get(), getDirectionsUseCaseProvider.get(), getTripSchedulesUseCaseProvider.get(), createBookingUseCaseProvider.get(), getRatingCategoryUseCaseProvider.get(), rateDriverUseCaseProvider.get(), cancelBookingUseCaseProvider.get(), getBookingDetailsUseCaseProvider.get(), firebaseDatabaseProvider.get(), getDistanceMatrixUseCaseProvider.get(), dateTimeHelperProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor; it only calls the
   * constructor, so each call yields a separate factory.
   */
  public static RideShareViewModel_Factory create(
      Provider<UserDataStore> userDataStoreProvider,
      Provider<GetPickUpListUseCase> getPickUpListUseCaseProvider,
      Provider<GetDropOffListUseCase> getDropOffListUseCaseProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<GetBookingListUseCase> getBookingHistoryUseCaseProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<GetDirectionsUseCase> getDirectionsUseCaseProvider,
      Provider<GetTripSchedulesUseCase> getTripSchedulesUseCaseProvider,
      Provider<CreateBookingUseCase> createBookingUseCaseProvider,
      Provider<GetRatingCategoryUseCase> getRatingCategoryUseCaseProvider,
      Provider<RateDriverUseCase> rateDriverUseCaseProvider,
      Provider<CancelBookingUseCase> cancelBookingUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<GetDistanceMatrixUseCase> getDistanceMatrixUseCaseProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    // Passes the providers by position, so this list must follow the constructor's parameter
    // order.
    return new RideShareViewModel_Factory(userDataStoreProvider, getPickUpListUseCaseProvider, getDropOffListUseCaseProvider, locationHelperProvider, getBookingHistoryUseCaseProvider, encryptionHelperProvider, getDirectionsUseCaseProvider, getTripSchedulesUseCaseProvider, createBookingUseCaseProvider, getRatingCategoryUseCaseProvider, rateDriverUseCaseProvider, cancelBookingUseCaseProvider, getBookingDetailsUseCaseProvider, firebaseDatabaseProvider, getDistanceMatrixUseCaseProvider, dateTimeHelperProvider);
  }

  /**
   * Builds the view model straight from already-resolved dependencies, bypassing the providers;
   * the parameter order mirrors the view model constructor.
   */
  public static RideShareViewModel newInstance(UserDataStore userDataStore,
      GetPickUpListUseCase getPickUpListUseCase, GetDropOffListUseCase getDropOffListUseCase,
      LocationHelper locationHelper, GetBookingListUseCase getBookingHistoryUseCase,
      EncryptionHelper encryptionHelper, GetDirectionsUseCase getDirectionsUseCase,
      GetTripSchedulesUseCase getTripSchedulesUseCase, CreateBookingUseCase createBookingUseCase,
      GetRatingCategoryUseCase getRatingCategoryUseCase, RateDriverUseCase rateDriverUseCase,
      CancelBookingUseCase cancelBookingUseCase, GetBookingDetailsUseCase getBookingDetailsUseCase,
      FirebaseDatabase firebaseDatabase, GetDistanceMatrixUseCase getDistanceMatrixUseCase,
      DateTimeHelper dateTimeHelper) {
    // No null checks are made, so any null dependency passed in goes straight to the view model
    // constructor.
    return new RideShareViewModel(userDataStore, getPickUpListUseCase, getDropOffListUseCase, locationHelper, getBookingHistoryUseCase, encryptionHelper, getDirectionsUseCase, getTripSchedulesUseCase, createBookingUseCase, getRatingCategoryUseCase, rateDriverUseCase, cancelBookingUseCase, getBookingDetailsUseCase, firebaseDatabase, getDistanceMatrixUseCase, dateTimeHelper);
  }
}
