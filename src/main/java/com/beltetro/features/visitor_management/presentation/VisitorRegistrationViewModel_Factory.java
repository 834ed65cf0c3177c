/*
 * Dagger factory that assembles a VisitorRegistrationViewModel from nineteen dependencies: a user
 * data store, an encryption helper, a QR code helper, a mobile number validation use case and
 * fifteen visitor-management use cases. Each dependency has its own Provider field, filled once by
 * the constructor (normally reached through create). Each get call asks every provider for a value
 * and hands the whole set to newInstance, which is the one place the ViewModel constructor is
 * called. The same nineteen-slot order is kept in the fields, the constructor, create, get and
 * newInstance, and the positional calls rely on it.
 */
package com.beltetro.features.visitor_management.presentation;

import com.beltetro.features.visitor_management.domain.use_case.AddVehicleUseCase;
import com.beltetro.features.visitor_management.domain.use_case.AddVisitUseCase;
import com.beltetro.features.visitor_management.domain.use_case.AddVisitorUseCase;
import com.beltetro.features.visitor_management.domain.use_case.CancelVisitUseCase;
import com.beltetro.features.visitor_management.domain.use_case.DeleteVehicleUseCase;
import com.beltetro.features.visitor_management.domain.use_case.EditVehicleUseCase;
import com.beltetro.features.visitor_management.domain.use_case.EditVisitorUseCase;
import com.beltetro.features.visitor_management.domain.use_case.GetExpectedVisitorsUseCase;
import com.beltetro.features.visitor_management.domain.use_case.GetPendingVisitorsUseCase;
import com.beltetro.features.visitor_management.domain.use_case.GetPurposeOfVisitListUseCase;
import com.beltetro.features.visitor_management.domain.use_case.GetRelationToResidentListUseCase;
import com.beltetro.features.visitor_management.domain.use_case.GetVehiclesUseCase;
import com.beltetro.features.visitor_management.domain.use_case.GetVisitDetailsUseCase;
import com.beltetro.features.visitor_management.domain.use_case.GetVisitorHistoryUseCase;
import com.beltetro.features.visitor_management.domain.use_case.RespondToWalkInUseCase;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.QRCodeHelper;
import com.beltetro.shared.interfaces.UserDataStore;
import com.beltetro.shared.use_case.MobileNumberValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nineteen providers in a fixed order, one per ViewModel constructor parameter; adding a
 * dependency means adding it at the same position in the fields, the constructor, create, get and
 * newInstance.
 */
public final class VisitorRegistrationViewModel_Factory implements Factory<VisitorRegistrationViewModel> {
  /**
   * Slot 1 of 19: the user data store, first argument in every list in this class.
   */
  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * Slot 2: the encryption helper, resolved right after the user data store.
   */
  private final Provider<EncryptionHelper> encryptionHelperProvider;

  /**
   * Slots 3 and 4 hold the two visitor-list use cases, expected visitors first, then pending
   * visitors.
   */
  private final Provider<GetExpectedVisitorsUseCase> getExpectedVisitorsUseCaseProvider;

  private final Provider<GetPendingVisitorsUseCase> getPendingVisitorsUseCaseProvider;

  /**
   * Slot 5: the vehicle-list use case.
   */
  private final Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider;

  /**
   * Slot 6: the relation-to-resident list use case.
   */
  private final Provider<GetRelationToResidentListUseCase> getRelationToResidentListUseCaseProvider;

  /**
   * Slots 7 to 9 hold the vehicle changes in the order delete, add, edit.
   */
  private final Provider<DeleteVehicleUseCase> deleteVehicleUseCaseProvider;

  private final Provider<AddVehicleUseCase> addVehicleUseCaseProvider;

  private final Provider<EditVehicleUseCase> editVehicleUseCaseProvider;

  /**
   * Slot 10: the visitor history use case, placed before the add-visitor and edit-visitor use
   * cases.
   */
  private final Provider<GetVisitorHistoryUseCase> getVisitorHistoryUseCaseProvider;

  /**
   * Slots 11 and 12 hold the visitor changes in the order add, then edit.
   */
  private final Provider<AddVisitorUseCase> addVisitorUseCaseProvider;

  private final Provider<EditVisitorUseCase> editVisitorUseCaseProvider;

  /**
   * Slot 13: the purpose-of-visit list use case.
   */
  private final Provider<GetPurposeOfVisitListUseCase> getPurposeOfVisitListUseCaseProvider;

  /**
   * Slot 14: the mobile number validation use case, the only dependency here imported from the
   * shared use case package rather than the visitor management one.
   */
  private final Provider<MobileNumberValidationUseCase> mobileNumberValidationUseCaseProvider;

  /**
   * Slots 15 and 16: adding a visit and fetching visit details.
   */
  private final Provider<AddVisitUseCase> addVisitUseCaseProvider;

  private final Provider<GetVisitDetailsUseCase> getVisitDetailsUseCaseProvider;

  /**
   * Slot 17: the QR code helper, the one helper placed among the use cases instead of at the
   * front.
   */
  private final Provider<QRCodeHelper> qrCodeHelperProvider;

  /**
   * Slot 18: the visit cancellation use case.
   */
  private final Provider<CancelVisitUseCase> cancelVisitUseCaseProvider;

  /**
   * Slot 19 and last: named respondToWalkInVisitUseCaseProvider though its type is
   * RespondToWalkInUseCase; the parameters of create and newInstance use the same name.
   */
  private final Provider<RespondToWalkInUseCase> respondToWalkInVisitUseCaseProvider;

  /**
   * Only stores the nineteen providers; none is asked for a value here, so building the factory
   * constructs no dependency.
   */
  public VisitorRegistrationViewModel_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<GetExpectedVisitorsUseCase> getExpectedVisitorsUseCaseProvider,
      Provider<GetPendingVisitorsUseCase> getPendingVisitorsUseCaseProvider,
      Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider,
      Provider<GetRelationToResidentListUseCase> getRelationToResidentListUseCaseProvider,
      Provider<DeleteVehicleUseCase> deleteVehicleUseCaseProvider,
      Provider<AddVehicleUseCase> addVehicleUseCaseProvider,
      Provider<EditVehicleUseCase> editVehicleUseCaseProvider,
      Provider<GetVisitorHistoryUseCase> getVisitorHistoryUseCaseProvider,
      Provider<AddVisitorUseCase> addVisitorUseCaseProvider,
      Provider<EditVisitorUseCase> editVisitorUseCaseProvider,
      Provider<GetPurposeOfVisitListUseCase> getPurposeOfVisitListUseCaseProvider,
      Provider<MobileNumberValidationUseCase> mobileNumberValidationUseCaseProvider,
      Provider<AddVisitUseCase> addVisitUseCaseProvider,
      Provider<GetVisitDetailsUseCase> getVisitDetailsUseCaseProvider,
      Provider<QRCodeHelper> qrCodeHelperProvider,
      Provider<CancelVisitUseCase> cancelVisitUseCaseProvider,
      Provider<RespondToWalkInUseCase> respondToWalkInVisitUseCaseProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.getExpectedVisitorsUseCaseProvider = getExpectedVisitorsUseCaseProvider;
    this.getPendingVisitorsUseCaseProvider = getPendingVisitorsUseCaseProvider;
    this.getVehiclesUseCaseProvider = getVehiclesUseCaseProvider;
    this.getRelationToResidentListUseCaseProvider = getRelationToResidentListUseCaseProvider;
    this.deleteVehicleUseCaseProvider = deleteVehicleUseCaseProvider;
    this.addVehicleUseCaseProvider = addVehicleUseCaseProvider;
    this.editVehicleUseCaseProvider = editVehicleUseCaseProvider;
    this.getVisitorHistoryUseCaseProvider = getVisitorHistoryUseCaseProvider;
    this.addVisitorUseCaseProvider = addVisitorUseCaseProvider;
    this.editVisitorUseCaseProvider = editVisitorUseCaseProvider;
    this.getPurposeOfVisitListUseCaseProvider = getPurposeOfVisitListUseCaseProvider;
    this.mobileNumberValidationUseCaseProvider = mobileNumberValidationUseCaseProvider;
    this.addVisitUseCaseProvider = addVisitUseCaseProvider;
    this.getVisitDetailsUseCaseProvider = getVisitDetailsUseCaseProvider;
    this.qrCodeHelperProvider = qrCodeHelperProvider;
    this.cancelVisitUseCaseProvider = cancelVisitUseCaseProvider;
    this.respondToWalkInVisitUseCaseProvider = respondToWalkInVisitUseCaseProvider;
  }

  @Override
  public VisitorRegistrationViewModel get() {
    // Asks each of the nineteen providers for one value, evaluated left to right in slot order,
    // then passes them to newInstance; a new ViewModel is built per call, and if any provider
    // throws, no ViewModel is built.
    return newInstance(userDataStoreProvider.get(), encryptionHelperProvider.get(), getExpectedVisitorsUseCaseProvider.get(), getPendingVisitorsUseCaseProvider.get(), getVehiclesUseCaseProvider.get(), getRelationToResidentListUseCaseProvider.get(), deleteVehicleUseCaseProvider.get(), addVehicleUseCaseProvider.get(), editVehicleUseCaseProvider.get(), getVisitorHistoryUseCaseProvider.get(), addVisitorUseCaseProvider.get(), editVisitorUseCaseProvider.get(), getPurposeOfVisitListUseCaseProvider.get(), mobileNumberValidationUseCaseProvider.get(), addVisitUseCaseProvider.get(), getVisitDetailsUseCaseProvider.get(), qrCodeHelperProvider.get(), cancelVisitUseCaseProvider.get(), respondToWalkInVisitUseCaseProvider.get());
  }

  /**
   * Static entry point used to build the factory; it forwards its nineteen providers unchanged and
   * in the same order to the constructor.
   */
  public static VisitorRegistrationViewModel_Factory create(
      Provider<UserDataStore> userDataStoreProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<GetExpectedVisitorsUseCase> getExpectedVisitorsUseCaseProvider,
      Provider<GetPendingVisitorsUseCase> getPendingVisitorsUseCaseProvider,
      Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider,
      Provider<GetRelationToResidentListUseCase> getRelationToResidentListUseCaseProvider,
      Provider<DeleteVehicleUseCase> deleteVehicleUseCaseProvider,
      Provider<AddVehicleUseCase> addVehicleUseCaseProvider,
      Provider<EditVehicleUseCase> editVehicleUseCaseProvider,
      Provider<GetVisitorHistoryUseCase> getVisitorHistoryUseCaseProvider,
      Provider<AddVisitorUseCase> addVisitorUseCaseProvider,
      Provider<EditVisitorUseCase> editVisitorUseCaseProvider,
      Provider<GetPurposeOfVisitListUseCase> getPurposeOfVisitListUseCaseProvider,
      Provider<MobileNumberValidationUseCase> mobileNumberValidationUseCaseProvider,
      Provider<AddVisitUseCase> addVisitUseCaseProvider,
      Provider<GetVisitDetailsUseCase> getVisitDetailsUseCaseProvider,
      Provider<QRCodeHelper> qrCodeHelperProvider,
      Provider<CancelVisitUseCase> cancelVisitUseCaseProvider,
      Provider<RespondToWalkInUseCase> respondToWalkInVisitUseCaseProvider) {
    return new VisitorRegistrationViewModel_Factory(userDataStoreProvider, encryptionHelperProvider, getExpectedVisitorsUseCaseProvider, getPendingVisitorsUseCaseProvider, getVehiclesUseCaseProvider, getRelationToResidentListUseCaseProvider, deleteVehicleUseCaseProvider, addVehicleUseCaseProvider, editVehicleUseCaseProvider, getVisitorHistoryUseCaseProvider, addVisitorUseCaseProvider, editVisitorUseCaseProvider, getPurposeOfVisitListUseCaseProvider, mobileNumberValidationUseCaseProvider, addVisitUseCaseProvider, getVisitDetailsUseCaseProvider, qrCodeHelperProvider, cancelVisitUseCaseProvider, respondToWalkInVisitUseCaseProvider);
  }

  /**
   * Takes resolved dependencies instead of providers, so a caller holding all nineteen can build
   * the ViewModel directly; its parameter order is the contract that get and the ViewModel
   * constructor both follow.
   */
  public static VisitorRegistrationViewModel newInstance(UserDataStore userDataStore,
      EncryptionHelper encryptionHelper, GetExpectedVisitorsUseCase getExpectedVisitorsUseCase,
      GetPendingVisitorsUseCase getPendingVisitorsUseCase, GetVehiclesUseCase getVehiclesUseCase,
      GetRelationToResidentListUseCase getRelationToResidentListUseCase,
      DeleteVehicleUseCase deleteVehicleUseCase, AddVehicleUseCase addVehicleUseCase,
      EditVehicleUseCase editVehicleUseCase, GetVisitorHistoryUseCase getVisitorHistoryUseCase,
      AddVisitorUseCase addVisitorUseCase, EditVisitorUseCase editVisitorUseCase,
      GetPurposeOfVisitListUseCase getPurposeOfVisitListUseCase,
      MobileNumberValidationUseCase mobileNumberValidationUseCase, AddVisitUseCase addVisitUseCase,
      GetVisitDetailsUseCase getVisitDetailsUseCase, QRCodeHelper qrCodeHelper,
      CancelVisitUseCase cancelVisitUseCase, RespondToWalkInUseCase respondToWalkInVisitUseCase) {
    return new VisitorRegistrationViewModel(userDataStore, encryptionHelper, getExpectedVisitorsUseCase, getPendingVisitorsUseCase, getVehiclesUseCase, getRelationToResidentListUseCase, deleteVehicleUseCase, addVehicleUseCase, editVehicleUseCase, getVisitorHistoryUseCase, addVisitorUseCase, editVisitorUseCase, getPurposeOfVisitListUseCase, mobileNumberValidationUseCase, addVisitUseCase, getVisitDetailsUseCase, qrCodeHelper, cancelVisitUseCase, respondToWalkInVisitUseCase);
  }
}
