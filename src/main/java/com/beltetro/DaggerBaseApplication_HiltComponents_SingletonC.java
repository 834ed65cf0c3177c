/*
 * Builds the app's dependency graph as a tree of components. A root component owns cached
 * providers for helpers, DataStores, the OkHttp and Retrofit stack, feature services and
 * repositories. Child builders create activity-retained, activity, fragment, view, view-model and
 * service components, and each child keeps references to its ancestors. ViewModels are reached
 * through the activity's factory, which pairs a set of ViewModel keys with a new view-model
 * builder. That component maps each class name to a provider that builds the ViewModel from fresh
 * use cases plus shared root objects. A root exists only after the builder receives an
 * ApplicationContextModule.
 */
package com.beltetro;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.beltetro.components.container.ServiceContainerViewModel;
import com.beltetro.components.container.ServiceContainerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.core.di.DataStoreModule_ProvideAuthDataStoreFactory;
import com.beltetro.core.di.DataStoreModule_ProvideAuthDataStoreFactoryFactory;
import com.beltetro.core.di.DataStoreModule_ProvideUserDataStoreFactory;
import com.beltetro.core.di.DataStoreModule_ProvideUserDataStoreFactoryFactory;
import com.beltetro.core.di.FirebaseModule_ProvideFirebaseRealTimeDatabaseFactory;
import com.beltetro.core.di.FirebaseModule_ProvideFirebaseRemoteConfigFactory;
import com.beltetro.core.di.GsonModule_ProvideGsonFactory;
import com.beltetro.core.di.HelperModule_ProvideBitmapHelperFactory;
import com.beltetro.core.di.HelperModule_ProvideConverterHelperFactory;
import com.beltetro.core.di.HelperModule_ProvideDateTimeHelperFactory;
import com.beltetro.core.di.HelperModule_ProvideEncryptionHelperFactory;
import com.beltetro.core.di.HelperModule_ProvideFileHelperFactory;
import com.beltetro.core.di.HelperModule_ProvideNetworkHelperFactory;
import com.beltetro.core.di.HelperModule_ProvideQRCodeHelperFactory;
import com.beltetro.core.di.HelperModule_ProvideSessionHelperFactory;
import com.beltetro.core.di.HelperModule_ProvideStringProviderHelperFactory;
import com.beltetro.core.di.HelperModule_ProvideValidationHelperFactory;
import com.beltetro.core.di.HelperModule_ProvidesFusedLocationProviderClientFactory;
import com.beltetro.core.di.HelperModule_ProvidesLocationHelperFactory;
import com.beltetro.core.di.InterceptorModule_ProvideAuthInterceptorFactory;
import com.beltetro.core.di.InterceptorModule_ProvideHttpLoggingInterceptorFactory;
import com.beltetro.core.di.NetworkModule_ProvideAuthRetrofitFactory;
import com.beltetro.core.di.NetworkModule_ProvideDummyRetrofitFactory;
import com.beltetro.core.di.NetworkModule_ProvideOkHttpClientFactory;
import com.beltetro.core.di.UseCaseModule_ProvideEmailValidationUseCaseFactory;
import com.beltetro.core.di.UseCaseModule_ProvideMobileNumberValidationUseCaseFactory;
import com.beltetro.core.di.UseCaseModule_ProvidePasswordValidationUseCaseFactory;
import com.beltetro.features.add_unit.data.datasource.remote.PropertyUnitService;
import com.beltetro.features.add_unit.di.Module_ProvidePropertyUnitServiceFactory;
import com.beltetro.features.add_unit.di.RepositoryModule_ProvidePropertyUnitRepositoryFactory;
import com.beltetro.features.add_unit.domain.repository.PropertyUnitRepository;
import com.beltetro.features.add_unit.domain.use_case.AddUnitUseCase;
import com.beltetro.features.add_unit.domain.use_case.GetPropertyListUseCase;
import com.beltetro.features.add_unit.domain.use_case.ResendVerificationCodeUseCase;
import com.beltetro.features.add_unit.domain.use_case.VerifyAddUnitUseCase;
import com.beltetro.features.add_unit.presentation.AddUnitViewModel;
import com.beltetro.features.add_unit.presentation.AddUnitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.announcement.data.datasource.AnnouncementDetailsService;
import com.beltetro.features.announcement.data.mapper.GetAnnouncementDetailsMapper;
import com.beltetro.features.announcement.di.Module_ProvideAnnouncementDetailsRepositoryFactory;
import com.beltetro.features.announcement.di.Module_ProvideAnnouncementDetailsServiceFactory;
import com.beltetro.features.announcement.domain.repository.AnnouncementDetailsRepository;
import com.beltetro.features.announcement.presentation.AnnouncementDetailsViewModel;
import com.beltetro.features.announcement.presentation.AnnouncementDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.billspayment.data.datasource.BillsPaymentService;
import com.beltetro.features.billspayment.data.mapper.CreatePaymentReceiptRequestMapper;
import com.beltetro.features.billspayment.data.mapper.GetBillingDetailsListMapper;
import com.beltetro.features.billspayment.data.mapper.GetBillingDetailsMapper;
import com.beltetro.features.billspayment.data.mapper.GetPageablePaymentReceiptMapper;
import com.beltetro.features.billspayment.data.mapper.GetPaymentReceiptDetailsMapper;
import com.beltetro.features.billspayment.di.Module_ProvideBillsPaymentRepositoryFactory;
import com.beltetro.features.billspayment.di.Module_ProvideBillsPaymentServiceFactory;
import com.beltetro.features.billspayment.domain.repository.BillsPaymentRepository;
import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel;
import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.building.data.datasource.BuildingService;
import com.beltetro.features.building.di.Module_ProvideBuildingRepositoryFactory;
import com.beltetro.features.building.di.Module_ProvideBuildingServiceFactory;
import com.beltetro.features.building.domain.repository.BuildingRepository;
import com.beltetro.features.change_email_address.data.datasource.ChangeEmailAddressService;
import com.beltetro.features.change_email_address.data.mapper.CreateChangeEmailVerifyVerificationCodeMapper;
import com.beltetro.features.change_email_address.data.mapper.UpdateChangeEmailMapper;
import com.beltetro.features.change_email_address.di.Module_ProvideChangeEmailAddressRepositoryFactory;
import com.beltetro.features.change_email_address.di.Module_ProvideChangeEmailAddressServiceFactory;
import com.beltetro.features.change_email_address.domain.repository.ChangeEmailAddressRepository;
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressViewModel;
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.change_password.data.datasource.ChangePasswordService;
import com.beltetro.features.change_password.data.mapper.UpdateChangePasswordMapper;
import com.beltetro.features.change_password.di.Module_ProvideChangePasswordRepositoryFactory;
import com.beltetro.features.change_password.di.Module_ProvideChangePasswordServiceFactory;
import com.beltetro.features.change_password.domain.repository.ChangePasswordRepository;
import com.beltetro.features.change_password.presentation.ChangePasswordViewModel;
import com.beltetro.features.change_password.presentation.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.change_username.data.datasource.ChangeUsernameService;
import com.beltetro.features.change_username.data.mapper.UpdateChangeUsernameMapper;
import com.beltetro.features.change_username.di.Module_ProvideChangeUsernameRepositoryFactory;
import com.beltetro.features.change_username.di.Module_ProvideChangeUsernameServiceFactory;
import com.beltetro.features.change_username.domain.repository.ChangeUsernameRepository;
import com.beltetro.features.change_username.presentation.ChangeUsernameViewModel;
import com.beltetro.features.change_username.presentation.ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.community.presentation.CommunityViewModel;
import com.beltetro.features.community.presentation.CommunityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.cres.data.datasource.CommunityResidenceService;
import com.beltetro.features.cres.di.Module_ProvideCommunityResidenceRepositoryFactory;
import com.beltetro.features.cres.di.Module_ProvideCommunityResidenceServiceFactory;
import com.beltetro.features.cres.domain.repository.CommunityResidenceRepository;
import com.beltetro.features.dashboard.DashboardViewModel;
import com.beltetro.features.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.delete_account.data.datasource.remote.DeleteAccountService;
import com.beltetro.features.delete_account.di.Module_ProvideDeleteAccountRepositoryFactory;
import com.beltetro.features.delete_account.di.Module_ProvideDeleteAccountServiceFactory;
import com.beltetro.features.delete_account.domain.repository.DeleteAccountRepository;
import com.beltetro.features.delete_account.presentation.DeleteAccountViewModel;
import com.beltetro.features.delete_account.presentation.DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryPagingSource;
import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryService;
import com.beltetro.features.electronic_history.di.Module_ProvideElectronicHistoryServiceFactory;
import com.beltetro.features.electronic_history.di.RepositoryModule_ProvideElectronicHistoryRepositoryFactory;
import com.beltetro.features.electronic_history.domain.repository.ElectronicHistoryRepository;
import com.beltetro.features.electronic_history.domain.use_case.GetPagedElectronicHistoryUseCase;
import com.beltetro.features.electronic_history.domain.use_case.GetUserAcquiredPropertyUseCase;
import com.beltetro.features.electronic_history.presentation.ElectronicHistoryViewModel;
import com.beltetro.features.electronic_history.presentation.ElectronicHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.emergency.data.datasource.EmergencyService;
import com.beltetro.features.emergency.di.Module_ProvideEmergencyRepositoryFactory;
import com.beltetro.features.emergency.di.Module_ProvideEmergencyServiceFactory;
import com.beltetro.features.emergency.domain.repository.EmergencyRepository;
import com.beltetro.features.emergency.presentation.EmergencyViewModel;
import com.beltetro.features.emergency.presentation.EmergencyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.fetch_forms.data.datasource.remote.FetchFormsService;
import com.beltetro.features.fetch_forms.data.mapper.FetchFormsMapper;
import com.beltetro.features.fetch_forms.di.Module_ProvideFetchFormsRepositoryFactory;
import com.beltetro.features.fetch_forms.di.Module_ProvideFetchFormsServiceFactory;
import com.beltetro.features.fetch_forms.domain.repository.FetchFormsRepository;
import com.beltetro.features.fetch_forms.domain.use_case.FetchFormsUseCase;
import com.beltetro.features.forgot_password.data.datasource.remote.ForgotPasswordService;
import com.beltetro.features.forgot_password.di.Module_ProvideForgotPasswordServiceFactory;
import com.beltetro.features.forgot_password.di.RepositoryModule_ProvideForgotPasswordRepositoryFactory;
import com.beltetro.features.forgot_password.domain.repository.ForgotPasswordRepository;
import com.beltetro.features.forgot_password.domain.use_case.ChangePasswordUseCase;
import com.beltetro.features.forgot_password.domain.use_case.RequestVerificationCodeUseCase;
import com.beltetro.features.forgot_password.domain.use_case.VerifyCodeUseCase;
import com.beltetro.features.forgot_password.presentation.ForgotPasswordViewModel;
import com.beltetro.features.forgot_password.presentation.ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.gatepass.data.datasource.GatePassDummyService;
import com.beltetro.features.gatepass.data.datasource.GatePassService;
import com.beltetro.features.gatepass.data.mapper.CreateGatePassMapper;
import com.beltetro.features.gatepass.data.mapper.GetGatePassDetailsMapper;
import com.beltetro.features.gatepass.data.mapper.GetPageableGatePassMapper;
import com.beltetro.features.gatepass.di.Module_ProvideGatePassDummyServiceFactory;
import com.beltetro.features.gatepass.di.Module_ProvideGatePassRepositoryFactory;
import com.beltetro.features.gatepass.di.Module_ProvideGatePassServiceFactory;
import com.beltetro.features.gatepass.domain.repository.GatePassRepository;
import com.beltetro.features.gatepass.domain.validator.GatePassFormValidator;
import com.beltetro.features.gatepass.presentation.GatePassViewModel;
import com.beltetro.features.gatepass.presentation.GatePassViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.home.data.datasource.remote.AnnouncementPagingSource;
import com.beltetro.features.home.data.datasource.remote.HomeService;
import com.beltetro.features.home.di.Module_ProvideHomeServiceFactory;
import com.beltetro.features.home.di.RepositoryModule_ProvideHomeRepositoryFactory;
import com.beltetro.features.home.domain.repository.HomeRepository;
import com.beltetro.features.home.domain.use_case.GetCResUseCase;
import com.beltetro.features.home.domain.use_case.GetPagedAnnouncementsUseCase;
import com.beltetro.features.home.domain.use_case.GetPromotionsUseCase;
import com.beltetro.features.home.domain.use_case.GetUnreadNotificationsCountUseCase;
import com.beltetro.features.home.domain.use_case.SendFcmTokenUseCase;
import com.beltetro.features.home.presentation.HomeViewModel;
import com.beltetro.features.home.presentation.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.household.data.datasource.HouseholdService;
import com.beltetro.features.household.data.mapper.CreateHouseholdRequestMapper;
import com.beltetro.features.household.data.mapper.GetHouseholdMapper;
import com.beltetro.features.household.data.mapper.PageableHouseholdMapper;
import com.beltetro.features.household.data.mapper.UpdateHouseholdRequestMapper;
import com.beltetro.features.household.di.Module_ProvideHouseholdRepositoryFactory;
import com.beltetro.features.household.di.Module_ProvideHouseholdServiceFactory;
import com.beltetro.features.household.domain.repository.HouseholdRepository;
import com.beltetro.features.household.presentation.HouseholdViewModel;
import com.beltetro.features.household.presentation.HouseholdViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.household_registration.presentation.HouseholdRegistrationViewModel;
import com.beltetro.features.household_registration.presentation.HouseholdRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.login.data.datasouce.remote.LoginService;
import com.beltetro.features.login.di.Module_ProvideLoginServiceFactory;
import com.beltetro.features.login.di.RepositoryModule_ProvideLoginRepositoryFactory;
import com.beltetro.features.login.domain.repository.LoginRepository;
import com.beltetro.features.login.domain.use_case.AuthenticateUserUseCase;
import com.beltetro.features.login.presentation.LoginViewModel;
import com.beltetro.features.login.presentation.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.main.presentation.MainActivity;
import com.beltetro.features.merge_account.data.datasource.MergeAccountService;
import com.beltetro.features.merge_account.data.mapper.VerifiedMergeAccountMapper;
import com.beltetro.features.merge_account.di.Module_ProvideMergeAccountRepositoryFactory;
import com.beltetro.features.merge_account.di.Module_ProvideMergeAccountServiceFactory;
import com.beltetro.features.merge_account.domain.repository.MergeAccountRepository;
import com.beltetro.features.merge_account.presentation.MergeAccountViewModel;
import com.beltetro.features.merge_account.presentation.MergeAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.notification_list.data.datasource.NotificationListService;
import com.beltetro.features.notification_list.data.mapper.GetPageableNotificationListMapper;
import com.beltetro.features.notification_list.data.mapper.UpdateIsReadNotificationMapper;
import com.beltetro.features.notification_list.di.Module_ProvideNotificationListRepositoryFactory;
import com.beltetro.features.notification_list.di.Module_ProvideNotificationListServiceFactory;
import com.beltetro.features.notification_list.domain.repository.NotificationListRepository;
import com.beltetro.features.notification_list.presentation.NotificationListViewModel;
import com.beltetro.features.notification_list.presentation.NotificationListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.oauth.data.datasource.remote.OAuthService;
import com.beltetro.features.oauth.di.OAuthModule_ProvideOauthRepositoryFactory;
import com.beltetro.features.oauth.di.OAuthModule_ProvideOauthServiceFactory;
import com.beltetro.features.oauth.domain.repository.OAuthRepository;
import com.beltetro.features.oauth.domain.use_case.GenerateTokenUseCase;
import com.beltetro.features.pet_registration.presentation.PetRegistrationViewModel;
import com.beltetro.features.pet_registration.presentation.PetRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.pin.data.datasource.SecurityPinService;
import com.beltetro.features.pin.di.Module_ProvideSecurityPinRepositoryFactory;
import com.beltetro.features.pin.di.Module_ProvideSecurityPinServiceFactory;
import com.beltetro.features.pin.domain.repository.SecurityPinRepository;
import com.beltetro.features.profile.data.datasource.remote.ProfileService;
import com.beltetro.features.profile.di.Module_ProvideProfileServiceFactory;
import com.beltetro.features.profile.di.RepositoryModule_ProvideProfileRepositoryFactory;
import com.beltetro.features.profile.domain.repository.ProfileRepository;
import com.beltetro.features.profile.domain.use_case.SwitchUnitUseCase;
import com.beltetro.features.profile.domain.use_case.UpdateProfileUrlUseCase;
import com.beltetro.features.profile.presentation.ProfileViewModel;
import com.beltetro.features.profile.presentation.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.property.data.datasource.remote.PropertyService;
import com.beltetro.features.property.data.mapper.GetPropertiesMapper;
import com.beltetro.features.property.di.Module_ProvidePropertyRepositoryFactory;
import com.beltetro.features.property.di.Module_ProvidePropertyServiceFactory;
import com.beltetro.features.property.domain.repository.PropertyRepository;
import com.beltetro.features.registration.data.datasource.remote.RegistrationService;
import com.beltetro.features.registration.data.mapper.CheckExistingEmailAndUsernameMapper;
import com.beltetro.features.registration.data.mapper.RegisterUserRequestMapper;
import com.beltetro.features.registration.di.Module_ProvideRegistrationRepositoryFactory;
import com.beltetro.features.registration.di.Module_ProvideRegistrationServiceFactory;
import com.beltetro.features.registration.domain.repository.RegistrationRepository;
import com.beltetro.features.registration.domain.validator.UserDetailsDataValidator;
import com.beltetro.features.registration.presentation.RegistrationViewModel;
import com.beltetro.features.registration.presentation.RegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.resident.data.datasource.ResidentService;
import com.beltetro.features.resident.di.Module_ProvideResidentRepositoryFactory;
import com.beltetro.features.resident.di.Module_ProvideResidentServiceFactory;
import com.beltetro.features.resident.domain.repository.ResidentRepository;
import com.beltetro.features.rideshare.data.datasource.remote.RideShareService;
import com.beltetro.features.rideshare.di.Module_ProvideRideShareServiceFactory;
import com.beltetro.features.rideshare.di.RepositoryModule_ProvideRideShareRepositoryFactory;
import com.beltetro.features.rideshare.domain.repository.RideShareRepository;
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
import com.beltetro.features.rideshare.presentation.RideShareViewModel;
import com.beltetro.features.rideshare.presentation.RideShareViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.services.presentation.ServicesViewModel;
import com.beltetro.features.services.presentation.ServicesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.setup_pin.data.datasource.SetupPinService;
import com.beltetro.features.setup_pin.di.Module_ProvideSetupPinRepositoryFactory;
import com.beltetro.features.setup_pin.di.Module_ProvideSetupPinServiceFactory;
import com.beltetro.features.setup_pin.domain.repository.SetupPinRepository;
import com.beltetro.features.setup_pin.presentation.SetupPinViewModel;
import com.beltetro.features.setup_pin.presentation.SetupPinViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.splash.data.datasource.remote.SplashService;
import com.beltetro.features.splash.di.Module_ProvideSplashRepositoryFactory;
import com.beltetro.features.splash.di.Module_ProvideSplashServiceFactory;
import com.beltetro.features.splash.domain.repository.SplashRepository;
import com.beltetro.features.splash.presentation.SplashViewModel;
import com.beltetro.features.splash.presentation.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.unblock_pin.data.datasource.UnblockPinService;
import com.beltetro.features.unblock_pin.di.Module_ProvideUnblockPinRepositoryFactory;
import com.beltetro.features.unblock_pin.di.Module_ProvideUnblockPinServiceFactory;
import com.beltetro.features.unblock_pin.domain.repository.UnblockPinRepository;
import com.beltetro.features.unblock_pin.presentation.UnblockPinViewModel;
import com.beltetro.features.unblock_pin.presentation.UnblockPinViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.upload.data.datasource.remote.UploadService;
import com.beltetro.features.upload.di.Module_ProvideUploadRepositoryFactory;
import com.beltetro.features.upload.di.Module_ProvideUploadServiceFactory;
import com.beltetro.features.upload.domain.repository.UploadRepository;
import com.beltetro.features.upload.domain.use_case.CompressFileUseCase;
import com.beltetro.features.upload.domain.use_case.UploadSingleFileUseCase;
import com.beltetro.features.visitor_management.data.datasource.remote.VisitorManagementService;
import com.beltetro.features.visitor_management.di.Module_ProvideVisitorManagementRepositoryFactory;
import com.beltetro.features.visitor_management.di.Module_ProvideVisitorManagementServiceFactory;
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository;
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
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel;
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.features.workpermit.data.datasource.WorkPermitDummyService;
import com.beltetro.features.workpermit.data.datasource.WorkPermitService;
import com.beltetro.features.workpermit.data.mapper.CreateWorkPermitRequestMapper;
import com.beltetro.features.workpermit.data.mapper.GetPageableWorkPermitMapper;
import com.beltetro.features.workpermit.data.mapper.GetWorkPermitDetailsMapper;
import com.beltetro.features.workpermit.data.mapper.WorkPermitFormStateMapper;
import com.beltetro.features.workpermit.data.mapper.WorkPermitInformationListMapper;
import com.beltetro.features.workpermit.data.mapper.WorkPermitInformationMapper;
import com.beltetro.features.workpermit.di.Module_ProvideWorkPermitDummyServiceFactory;
import com.beltetro.features.workpermit.di.Module_ProvideWorkPermitRepositoryFactory;
import com.beltetro.features.workpermit.di.Module_ProvideWorkPermitServiceFactory;
import com.beltetro.features.workpermit.domain.repository.WorkPermitRepository;
import com.beltetro.features.workpermit.domain.use_case.MeasurementValidationUseCase;
import com.beltetro.features.workpermit.domain.validator.SupplyMaterialFormValidator;
import com.beltetro.features.workpermit.domain.validator.SupplyMaterialNameDataValidator;
import com.beltetro.features.workpermit.domain.validator.ToolEquipmentFormValidator;
import com.beltetro.features.workpermit.domain.validator.ToolEquipmentNameDataValidator;
import com.beltetro.features.workpermit.domain.validator.WorkPermitFormValidator;
import com.beltetro.features.workpermit.domain.validator.WorkerDataValidator;
import com.beltetro.features.workpermit.presentation.WorkPermitViewModel;
import com.beltetro.features.workpermit.presentation.WorkPermitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.beltetro.shared.interfaces.AuthDataStore;
import com.beltetro.shared.interfaces.BitmapHelper;
import com.beltetro.shared.interfaces.ConverterHelper;
import com.beltetro.shared.interfaces.DateTimeHelper;
import com.beltetro.shared.interfaces.EncryptionHelper;
import com.beltetro.shared.interfaces.FileHelper;
import com.beltetro.shared.interfaces.LocationHelper;
import com.beltetro.shared.interfaces.NetworkHelper;
import com.beltetro.shared.interfaces.QRCodeHelper;
import com.beltetro.shared.interfaces.SessionHelper;
import com.beltetro.shared.interfaces.StringProviderHelper;
import com.beltetro.shared.interfaces.UserDataStore;
import com.beltetro.shared.interfaces.ValidationHelper;
import com.beltetro.shared.models.AuthCredentials;
import com.beltetro.shared.models.User;
import com.beltetro.shared.use_case.ConfirmPasswordValidationUseCase;
import com.beltetro.shared.use_case.EmailValidationUseCase;
import com.beltetro.shared.use_case.EndDateValidationUseCase;
import com.beltetro.shared.use_case.FirstNameValidationUseCase;
import com.beltetro.shared.use_case.LastNameValidationUseCase;
import com.beltetro.shared.use_case.LoginPasswordValidationUseCase;
import com.beltetro.shared.use_case.LoginUsernameValidationUseCase;
import com.beltetro.shared.use_case.MiddleNameValidationUseCase;
import com.beltetro.shared.use_case.MobileNumberValidationUseCase;
import com.beltetro.shared.use_case.PasswordValidationUseCase;
import com.beltetro.shared.use_case.StartDateValidationUseCase;
import com.beltetro.shared.use_case.UsernameValidationUseCase;
import com.beltetro.shared.validator.ConfirmPasswordDataValidator;
import com.beltetro.shared.validator.EmailDataValidator;
import com.beltetro.shared.validator.EndDateDataValidator;
import com.beltetro.shared.validator.FirstNameDataValidator;
import com.beltetro.shared.validator.LastNameDataValidator;
import com.beltetro.shared.validator.MiddleNameDataValidator;
import com.beltetro.shared.validator.MobileNumberDataValidator;
import com.beltetro.shared.validator.PasswordDataValidator;
import com.beltetro.shared.validator.QuantityDataValidator;
import com.beltetro.shared.validator.StartDateDataValidator;
import com.beltetro.shared.validator.UsernameDataValidator;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Entry point for building the root component. The suppressed unchecked and rawtypes warnings
 * cover the casts to T in the numeric-switch providers below and the raw MapBuilder used for the
 * ViewModel map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBaseApplication_HiltComponents_SingletonC {
  // Private and empty, so the class only serves as a namespace for builder() and the nested types,
  // and nothing outside can create an instance of it.
  private DaggerBaseApplication_HiltComponents_SingletonC() {
  }

  // Each call returns an independent Builder, and each Builder.build() yields a separate root
  // component. Two calls therefore produce two graphs, each with its own cached singletons, rather
  // than one shared graph.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required input of the root component. build() fails unless
  // applicationContextModule(...) was called first.
  public static final class Builder {
    /**
     * Stays null until the setter runs, and build() checks for that. Several root providers later
     * read the Application or Context from this module, lazily, when their binding is first
     * requested.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException from checkNotNull, so the failure does not
     * wait for build(). Calling it again replaces the stored module, so the last call wins.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when the module was never set, which
     * fixes the order as applicationContextModule(...) then build(). The module passes straight
     * into the SingletonCImpl constructor, which assigns every root provider before returning.
     */
    public BaseApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder for the activity-retained component, handed out by
  // SingletonCImpl.retainedComponentBuilder(). It carries the root so the retained component can
  // reach root singletons, and it needs one SavedStateHandleHolder before build().
  public static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Mandatory input. It is null until savedStateHandleHolder(...) runs, and build() refuses to
     * continue while it is null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is rejected immediately with a NullPointerException. A repeated call overwrites the
     * earlier holder, and the method returns this so it can be chained into build().
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Checks the holder, then creates a new ActivityRetainedCImpl bound to the same root. Each
     * build() therefore yields a fresh retained component with its own lifecycle provider.
     */
    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builder for the activity component. Only ActivityRetainedCImpl.activityComponentBuilder()
  // creates it, and that call supplies both ancestors, while the caller supplies the Activity.
  public static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required input, checked in build(). The two ancestor fields above are fixed at construction
     * and cannot change.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores a non-null Activity or throws NullPointerException. It returns this so the call can
     * be chained into build().
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Fails with IllegalStateException if activity(...) was skipped. Otherwise it links a new
     * ActivityCImpl to the retained component and root that created this builder.
     */
    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builder for a fragment component. ActivityCImpl.fragmentComponentBuilder() creates it and
  // passes the root, retained and activity components, so every fragment component sits under
  // exactly one activity component.
  public static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required before build(). It is null until fragment(...) is called.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is rejected at once. A second call replaces the stored fragment, and the method returns
     * this for chaining.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Checks that a fragment was supplied, then builds a FragmentCImpl linked to the three
     * ancestors captured when this builder was made.
     */
    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builder for a view nested inside a fragment. FragmentCImpl.viewWithFragmentComponentBuilder()
  // creates it, so it captures four ancestors, from the root down to the fragment.
  public static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Required input, checked in build(). It stays null until view(...) is called.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Stores a non-null View or throws NullPointerException, and returns this for chaining.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if view(...) was never called. Otherwise it creates a
     * ViewWithFragmentCImpl under the captured fragment component.
     */
    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for a view attached directly to an activity rather than to a fragment.
  // ActivityCImpl.viewComponentBuilder() creates it, so it captures only the root, retained and
  // activity components.
  public static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Rejects null immediately, and a later call overwrites the earlier view.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Checks the view, then builds a ViewCImpl linked to the captured activity, retained and root
     * components.
     */
    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder for the view-model component, and both of its inputs are required. ActivityCImpl
  // creates it directly and also inside the factory from getHiltInternalFactoryFactory(). It
  // captures the retained component and no activity component, so ViewModels built through it
  // cannot reach objects from the activity level.
  public static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required, and set through savedStateHandle(...). build() rejects a null value here.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required, and set through viewModelLifecycle(...). build() checks it after the handle.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null throws NullPointerException at once. Otherwise the handle is stored and this is
     * returned, so the lifecycle setter can follow.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Rejects null immediately and returns this, so both setters can be chained before build().
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks SavedStateHandle before ViewModelLifecycle, so when both are missing the
     * IllegalStateException names SavedStateHandle. Each build() creates a new ViewModelCImpl, and
     * with it a new set of 30 ViewModel providers.
     */
    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for a service component, handed out by SingletonCImpl.serviceComponentBuilder().
  // Service components hang directly off the root and have no activity ancestors.
  public static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input, checked in build(). It stays null until service(...) is called.
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null throws NullPointerException immediately. Otherwise the service is stored and this is
     * returned.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException if service(...) was skipped. Otherwise it creates a
     * ServiceCImpl under the root.
     */
    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Component for a view inside a fragment. It keeps references to all four ancestors but declares
  // no providers or methods of its own.
  public static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference, the pattern every component here uses so that it can pass itself explicitly
     * to the builders and providers it creates.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Only the four ancestor references are stored. Nothing is built eagerly, so creating this
     * component costs a single allocation.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Fragment-level component. It adds no bindings and defers ViewModel lookup to its activity, so
  // a fragment sees the same ViewModel key set as its host activity.
  public static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to ViewWithFragmentCBuilder so that view components nested in this fragment know
     * which fragment they belong to.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the activity component, which builds a new factory object on every call. A
     * fragment therefore shares its activity's ViewModel configuration and keeps no separate one.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder bound to this fragment. The caller supplies the view
     * afterwards.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for a view attached to an activity. It only stores its three ancestors and
  // contributes no bindings.
  public static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity-level component. It exposes the ViewModel keys and factory, and it creates fragment,
  // view and view-model builders that inherit its ancestors.
  public static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Handed to the fragment and view builders so that their components are nested under this
     * activity.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The method body is empty, so this component writes nothing into MainActivity and the call
     * returns without touching it.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Builds the factory object for ViewModels. The key set from getViewModelKeys() says which
     * ViewModel classes this graph handles, and the new ViewModelCBuilder is used to create
     * view-model components. Both are rebuilt on every call, and nothing is cached at this level.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns one key per ViewModel, 30 in all, each read from that ViewModel's key module. Adding
     * a ViewModel means adding its key here, a map entry in ViewModelCImpl.getHiltViewModelMap(),
     * and a provider with a new SwitchingProvider id and case.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // The expected size of 30 matches the 30 add calls below. Keep the two in step when a
      // ViewModel is added or removed.
      SetBuilder<String> builder = SetBuilder.newSetBuilder(30);
      builder.add(AddUnitViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(AnnouncementDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(BillsPaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ChangeEmailAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(CommunityViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ElectronicHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(EmergencyViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(GatePassViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(HouseholdRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(HouseholdViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(MergeAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(NotificationListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(PetRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(RegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(RideShareViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ServiceContainerViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ServicesViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(SetupPinViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(UnblockPinViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(VisitorRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(WorkPermitViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      return builder.build();
    }

    /**
     * Returns a new builder on each call. Unlike the factory path above, the caller must set both
     * the handle and the lifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call gives a new builder that captures this activity, so the resulting fragment
     * component nests under it.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each call gives a new builder for a view attached directly to this activity.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // View-model component, created once per ViewModelCBuilder.build(). It holds 30 providers that
  // do not cache, one per ViewModel, plus helper methods that assemble use cases and validators
  // anew on every call while reading shared objects from the root.
  public static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields are assigned once in initialize() and never reassigned, each wrapping a
     * SwitchingProvider with the id given there. None is wrapped in DoubleCheck, so every get()
     * builds a new ViewModel.
     */
    private Provider<AddUnitViewModel> addUnitViewModelProvider;

    private Provider<AnnouncementDetailsViewModel> announcementDetailsViewModelProvider;

    private Provider<BillsPaymentViewModel> billsPaymentViewModelProvider;

    private Provider<ChangeEmailAddressViewModel> changeEmailAddressViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ChangeUsernameViewModel> changeUsernameViewModelProvider;

    private Provider<CommunityViewModel> communityViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

    private Provider<ElectronicHistoryViewModel> electronicHistoryViewModelProvider;

    private Provider<EmergencyViewModel> emergencyViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<GatePassViewModel> gatePassViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<HouseholdRegistrationViewModel> householdRegistrationViewModelProvider;

    private Provider<HouseholdViewModel> householdViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MergeAccountViewModel> mergeAccountViewModelProvider;

    private Provider<NotificationListViewModel> notificationListViewModelProvider;

    private Provider<PetRegistrationViewModel> petRegistrationViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<RideShareViewModel> rideShareViewModelProvider;

    private Provider<ServiceContainerViewModel> serviceContainerViewModelProvider;

    private Provider<ServicesViewModel> servicesViewModelProvider;

    private Provider<SetupPinViewModel> setupPinViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<UnblockPinViewModel> unblockPinViewModelProvider;

    private Provider<VisitorRegistrationViewModel> visitorRegistrationViewModelProvider;

    private Provider<WorkPermitViewModel> workPermitViewModelProvider;

    /**
     * Called only from ViewModelCBuilder.build(), after both the handle and the lifecycle were
     * checked for null.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must follow the two assignments above, because initialize() passes these fields into every
      // SwitchingProvider. If it ran first, each provider would capture null ancestors and fail on
      // its first get().
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each field-validator helper in this group returns a new object per call, and only the
     * ValidationHelper passed in is shared, because it comes from a caching root provider. Two
     * calls here give two validators that hold the same ValidationHelper.
     */
    private MobileNumberDataValidator mobileNumberDataValidator() {
      return new MobileNumberDataValidator(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * ChangeEmailAddressViewModel and MergeAccountViewModel use this directly. The gate-pass,
     * user-details and worker validators use it indirectly, and each of them receives its own
     * copy.
     */
    private EmailDataValidator emailDataValidator() {
      return new EmailDataValidator(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * Assembles five field validators: four come from the helpers in this class, and
     * StartDateDataValidator is constructed with no arguments. The argument order follows the
     * GatePassFormValidator constructor: quantity, start date, end date, email, then mobile
     * number.
     */
    private GatePassFormValidator gatePassFormValidator() {
      return new GatePassFormValidator(quantityDataValidator(), new StartDateDataValidator(), endDateDataValidator(), emailDataValidator(), mobileNumberDataValidator());
    }

    /**
     * Holds the shared ValidationHelper. The tool-equipment and supply-material validators reuse
     * it, and each of them gets its own instance.
     */
    private QuantityDataValidator quantityDataValidator() {
      return new QuantityDataValidator(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * Unlike the other field validators, it depends on the root DateTimeHelper rather than on the
     * ValidationHelper. StartDateDataValidator, by contrast, takes no dependency at all.
     */
    private EndDateDataValidator endDateDataValidator() {
      return new EndDateDataValidator(singletonCImpl.provideDateTimeHelperProvider.get());
    }

    /**
     * Combines the cached HomeRepository with the cached ConverterHelper. Only HomeViewModel asks
     * for this use case.
     */
    private SendFcmTokenUseCase sendFcmTokenUseCase() {
      return new SendFcmTokenUseCase(singletonCImpl.provideHomeRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    /**
     * FetchFormsMapper is created fresh here, while the repository and converter are shared.
     * HomeViewModel, ProfileViewModel and ServicesViewModel each receive their own use case built
     * this way.
     */
    private FetchFormsUseCase fetchFormsUseCase() {
      return new FetchFormsUseCase(singletonCImpl.provideFetchFormsRepositoryProvider.get(), new FetchFormsMapper(), singletonCImpl.provideConverterHelperProvider.get());
    }

    /**
     * Reads from the same HomeRepository instance as the other home use cases, because the root
     * provider caches it.
     */
    private GetUnreadNotificationsCountUseCase getUnreadNotificationsCountUseCase() {
      return new GetUnreadNotificationsCountUseCase(singletonCImpl.provideHomeRepositoryProvider.get());
    }

    /**
     * Builds a full upload pipeline on each call: the shared file helper, upload repository,
     * converter and string provider, plus a fresh CompressFileUseCase from the method below. The
     * BillsPayment, GatePass, Household, Profile and WorkPermit view models each get their own
     * instance.
     */
    private UploadSingleFileUseCase uploadSingleFileUseCase() {
      return new UploadSingleFileUseCase(singletonCImpl.provideFileHelperProvider.get(), singletonCImpl.provideUploadRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get(), singletonCImpl.provideStringProviderHelperProvider.get(), compressFileUseCase());
    }

    /**
     * Both dependencies are cached root singletons, so every new compressor shares one FileHelper
     * with the upload use case that owns it.
     */
    private CompressFileUseCase compressFileUseCase() {
      return new CompressFileUseCase(singletonCImpl.provideFileHelperProvider.get(), singletonCImpl.provideBitmapHelperProvider.get());
    }

    /**
     * A new use case over the shared HomeRepository. Only HomeViewModel requests it.
     */
    private GetCResUseCase getCResUseCase() {
      return new GetCResUseCase(singletonCImpl.provideHomeRepositoryProvider.get());
    }

    /**
     * LoginViewModel and ForgotPasswordViewModel each receive a separate instance, but both
     * instances wrap the one cached OAuthRepository.
     */
    private GenerateTokenUseCase generateTokenUseCase() {
      return new GenerateTokenUseCase(singletonCImpl.provideOauthRepositoryProvider.get());
    }

    /**
     * Wraps the cached LoginRepository. Only LoginViewModel uses it.
     */
    private AuthenticateUserUseCase authenticateUserUseCase() {
      return new AuthenticateUserUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    /**
     * Used by LoginViewModel and ChangePasswordViewModel. ChangePasswordViewModel also receives
     * the root's cached PasswordValidationUseCase, so it holds a fresh instance of this class and
     * the shared one side by side.
     */
    private LoginPasswordValidationUseCase loginPasswordValidationUseCase() {
      return new LoginPasswordValidationUseCase(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * A new instance on each call, over the shared ValidationHelper. Only LoginViewModel asks for
     * it.
     */
    private LoginUsernameValidationUseCase loginUsernameValidationUseCase() {
      return new LoginUsernameValidationUseCase(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * Each paging generation of a GetPagedAnnouncementsUseCase gets its own AnnouncementPagingSource
     * over the shared HomeRepository. Sources are never shared between ViewModels through this
     * method.
     */
    private GetPagedAnnouncementsUseCase getPagedAnnouncementsUseCase() {
      // No paging source is created at this point. The use case receives a supplier, so
      // construction happens later, whenever the supplier is invoked.
      return new GetPagedAnnouncementsUseCase(this::announcementPagingSource);
    }

    /**
     * Each source holds the root's cached HomeRepository, so the sources differ but the repository
     * and the HomeService behind them are a single instance.
     */
    private AnnouncementPagingSource announcementPagingSource() {
      return new AnnouncementPagingSource(singletonCImpl.provideHomeRepositoryProvider.get());
    }

    /**
     * Another home use case over the same shared HomeRepository. Only HomeViewModel requests it.
     */
    private GetPromotionsUseCase getPromotionsUseCase() {
      return new GetPromotionsUseCase(singletonCImpl.provideHomeRepositoryProvider.get());
    }

    /**
     * Composes eight field validators for registration. Seven come from helper methods that each
     * create a new object, and ConfirmPasswordDataValidator takes no dependencies. The order
     * follows the constructor: first, middle and last name, username, email, mobile number,
     * password, then confirm password.
     */
    private UserDetailsDataValidator userDetailsDataValidator() {
      return new UserDetailsDataValidator(firstNameDataValidator(), middleNameDataValidator(), lastNameDataValidator(), usernameDataValidator(), emailDataValidator(), mobileNumberDataValidator(), passwordDataValidator(), new ConfirmPasswordDataValidator());
    }

    /**
     * The user-details and worker validators both call this, and each of them gets its own
     * instance over the shared ValidationHelper.
     */
    private FirstNameDataValidator firstNameDataValidator() {
      return new FirstNameDataValidator(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * Same pattern as the first-name validator: new per call, with the ValidationHelper shared.
     */
    private MiddleNameDataValidator middleNameDataValidator() {
      return new MiddleNameDataValidator(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * Same pattern again, and both composite validators call it.
     */
    private LastNameDataValidator lastNameDataValidator() {
      return new LastNameDataValidator(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * Used only by userDetailsDataValidator(), so a new one exists per RegistrationViewModel.
     */
    private UsernameDataValidator usernameDataValidator() {
      return new UsernameDataValidator(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * Used only by userDetailsDataValidator(). The confirm-password check sits next to it in that
     * validator.
     */
    private PasswordDataValidator passwordDataValidator() {
      return new PasswordDataValidator(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * All three forgot-password use cases read the same cached ForgotPasswordRepository, so
     * requesting, verifying and changing the password go through one repository object.
     */
    private RequestVerificationCodeUseCase requestVerificationCodeUseCase() {
      return new RequestVerificationCodeUseCase(singletonCImpl.provideForgotPasswordRepositoryProvider.get());
    }

    /**
     * The only forgot-password use case that also takes the ConverterHelper.
     */
    private VerifyCodeUseCase verifyCodeUseCase() {
      return new VerifyCodeUseCase(singletonCImpl.provideForgotPasswordRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    /**
     * Third use case over the shared ForgotPasswordRepository. Only ForgotPasswordViewModel
     * receives it.
     */
    private ChangePasswordUseCase changePasswordUseCase() {
      return new ChangePasswordUseCase(singletonCImpl.provideForgotPasswordRepositoryProvider.get());
    }

    /**
     * Reuses the name, email and mobile validators that registration also uses. Each call builds
     * five new validators.
     */
    private WorkerDataValidator workerDataValidator() {
      return new WorkerDataValidator(firstNameDataValidator(), middleNameDataValidator(), lastNameDataValidator(), emailDataValidator(), mobileNumberDataValidator());
    }

    /**
     * Pairs a name validator that has no dependencies with a quantity validator over the shared
     * ValidationHelper.
     */
    private ToolEquipmentFormValidator toolEquipmentFormValidator() {
      return new ToolEquipmentFormValidator(new ToolEquipmentNameDataValidator(), quantityDataValidator());
    }

    /**
     * MeasurementValidationUseCase is created inline with the shared ValidationHelper and
     * StringProviderHelper. Unlike the validators, it has no helper method of its own.
     */
    private SupplyMaterialFormValidator supplyMaterialFormValidator() {
      return new SupplyMaterialFormValidator(new SupplyMaterialNameDataValidator(), quantityDataValidator(), new MeasurementValidationUseCase(singletonCImpl.provideValidationHelperProvider.get(), singletonCImpl.provideStringProviderHelperProvider.get()));
    }

    /**
     * The same kinds of start-date and end-date validators as the gate-pass form, built fresh for
     * the work-permit form.
     */
    private WorkPermitFormValidator workPermitFormValidator() {
      return new WorkPermitFormValidator(new StartDateDataValidator(), endDateDataValidator());
    }

    /**
     * Both profile use cases share the cached ProfileRepository, which ProfileViewModel also
     * receives directly.
     */
    private SwitchUnitUseCase switchUnitUseCase() {
      return new SwitchUnitUseCase(singletonCImpl.provideProfileRepositoryProvider.get());
    }

    /**
     * Adds the shared ConverterHelper to the same ProfileRepository instance.
     */
    private UpdateProfileUrlUseCase updateProfileUrlUseCase() {
      return new UpdateProfileUrlUseCase(singletonCImpl.provideProfileRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    /**
     * Fresh for each ChangeUsernameViewModel, over the shared ValidationHelper.
     */
    private UsernameValidationUseCase usernameValidationUseCase() {
      return new UsernameValidationUseCase(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * The first, middle and last name use cases below are requested only by HouseholdViewModel,
     * each built fresh.
     */
    private FirstNameValidationUseCase firstNameValidationUseCase() {
      return new FirstNameValidationUseCase(singletonCImpl.provideValidationHelperProvider.get());
    }

    private MiddleNameValidationUseCase middleNameValidationUseCase() {
      return new MiddleNameValidationUseCase(singletonCImpl.provideValidationHelperProvider.get());
    }

    private LastNameValidationUseCase lastNameValidationUseCase() {
      return new LastNameValidationUseCase(singletonCImpl.provideValidationHelperProvider.get());
    }

    /**
     * Depends on DateTimeHelper. HouseholdViewModel's case constructs the matching
     * StartDateValidationUseCase inline with no arguments.
     */
    private EndDateValidationUseCase endDateValidationUseCase() {
      return new EndDateValidationUseCase(singletonCImpl.provideDateTimeHelperProvider.get());
    }

    /**
     * Every ride-share use case in this group takes the cached RideShareRepository and
     * ConverterHelper. Only the pick-up and drop-off list use cases also read the UserDataStore.
     */
    private GetDirectionsUseCase getDirectionsUseCase() {
      return new GetDirectionsUseCase(singletonCImpl.provideRideShareRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetTripSchedulesUseCase getTripSchedulesUseCase() {
      return new GetTripSchedulesUseCase(singletonCImpl.provideRideShareRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private CreateBookingUseCase createBookingUseCase() {
      return new CreateBookingUseCase(singletonCImpl.provideRideShareRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    /**
     * Adds the root UserDataStore as a third dependency. It is the same instance that
     * RideShareViewModel receives directly.
     */
    private GetPickUpListUseCase getPickUpListUseCase() {
      return new GetPickUpListUseCase(singletonCImpl.provideRideShareRepositoryProvider.get(), singletonCImpl.provideUserDataStoreProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetDropOffListUseCase getDropOffListUseCase() {
      return new GetDropOffListUseCase(singletonCImpl.provideRideShareRepositoryProvider.get(), singletonCImpl.provideUserDataStoreProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetBookingListUseCase getBookingListUseCase() {
      return new GetBookingListUseCase(singletonCImpl.provideRideShareRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetRatingCategoryUseCase getRatingCategoryUseCase() {
      return new GetRatingCategoryUseCase(singletonCImpl.provideRideShareRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private RateDriverUseCase rateDriverUseCase() {
      return new RateDriverUseCase(singletonCImpl.provideRideShareRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private CancelBookingUseCase cancelBookingUseCase() {
      return new CancelBookingUseCase(singletonCImpl.provideRideShareRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetBookingDetailsUseCase getBookingDetailsUseCase() {
      return new GetBookingDetailsUseCase(singletonCImpl.provideRideShareRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetDistanceMatrixUseCase getDistanceMatrixUseCase() {
      return new GetDistanceMatrixUseCase(singletonCImpl.provideRideShareRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    /**
     * Pairs the cached ElectronicHistoryRepository with the ConverterHelper.
     * ElectronicHistoryViewModel receives it together with the paged history use case.
     */
    private GetUserAcquiredPropertyUseCase getUserAcquiredPropertyUseCase() {
      return new GetUserAcquiredPropertyUseCase(singletonCImpl.provideElectronicHistoryRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    /**
     * Same pattern as the announcement source. Each paging generation gets a new
     * ElectronicHistoryPagingSource, which also captures the singleton EncryptionHelper.
     */
    private GetPagedElectronicHistoryUseCase getPagedElectronicHistoryUseCase() {
      return new GetPagedElectronicHistoryUseCase(this::electronicHistoryPagingSource);
    }

    /**
     * The repository and the EncryptionHelper come from caching root providers, so every source
     * created here holds the same two instances.
     */
    private ElectronicHistoryPagingSource electronicHistoryPagingSource() {
      return new ElectronicHistoryPagingSource(singletonCImpl.provideElectronicHistoryRepositoryProvider.get(), singletonCImpl.provideEncryptionHelperProvider.get());
    }

    /**
     * Each visitor-management use case in this group takes the same two shared objects, the cached
     * VisitorManagementRepository and the ConverterHelper. VisitorRegistrationViewModel receives
     * all fifteen of them.
     */
    private GetRelationToResidentListUseCase getRelationToResidentListUseCase() {
      return new GetRelationToResidentListUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetPurposeOfVisitListUseCase getPurposeOfVisitListUseCase() {
      return new GetPurposeOfVisitListUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetVisitorHistoryUseCase getVisitorHistoryUseCase() {
      return new GetVisitorHistoryUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetVehiclesUseCase getVehiclesUseCase() {
      return new GetVehiclesUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetExpectedVisitorsUseCase getExpectedVisitorsUseCase() {
      return new GetExpectedVisitorsUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetPendingVisitorsUseCase getPendingVisitorsUseCase() {
      return new GetPendingVisitorsUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private AddVisitUseCase addVisitUseCase() {
      return new AddVisitUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private AddVisitorUseCase addVisitorUseCase() {
      return new AddVisitorUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private AddVehicleUseCase addVehicleUseCase() {
      return new AddVehicleUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private DeleteVehicleUseCase deleteVehicleUseCase() {
      return new DeleteVehicleUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private EditVehicleUseCase editVehicleUseCase() {
      return new EditVehicleUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetVisitDetailsUseCase getVisitDetailsUseCase() {
      return new GetVisitDetailsUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private CancelVisitUseCase cancelVisitUseCase() {
      return new CancelVisitUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private EditVisitorUseCase editVisitorUseCase() {
      return new EditVisitorUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private RespondToWalkInUseCase respondToWalkInUseCase() {
      return new RespondToWalkInUseCase(singletonCImpl.provideVisitorManagementRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    /**
     * The four add-unit use cases share the cached PropertyUnitRepository, which sits on the
     * authenticated Retrofit instance. AddUnitViewModel receives all four.
     */
    private ResendVerificationCodeUseCase resendVerificationCodeUseCase() {
      return new ResendVerificationCodeUseCase(singletonCImpl.providePropertyUnitRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private GetPropertyListUseCase getPropertyListUseCase() {
      return new GetPropertyListUseCase(singletonCImpl.providePropertyUnitRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private VerifyAddUnitUseCase verifyAddUnitUseCase() {
      return new VerifyAddUnitUseCase(singletonCImpl.providePropertyUnitRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    private AddUnitUseCase addUnitUseCase() {
      return new AddUnitUseCase(singletonCImpl.providePropertyUnitRepositoryProvider.get(), singletonCImpl.provideConverterHelperProvider.get());
    }

    /**
     * Creates one SwitchingProvider per ViewModel, with ids 0 to 29, and the id chooses the
     * constructor branch in SwitchingProvider.get(). No provider is invoked here, so no ViewModel
     * or use case exists when this returns.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 0 selects case 0, AddUnitViewModel. The ids follow the same order as the key set and
      // the map entries, which makes mismatches easier to spot.
      this.addUnitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.announcementDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.billsPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.changeEmailAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.changeUsernameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.communityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.deleteAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.electronicHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.emergencyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.gatePassViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.householdRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.householdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.mergeAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.notificationListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.petRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.rideShareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.serviceContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.servicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.setupPinViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.unblockPinViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.visitorRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.workPermitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
    }

    /**
     * Maps each ViewModel's fully qualified class name to its provider. The map holds providers,
     * not instances, so nothing is built until get() is called on the entry found. Example: the
     * HomeViewModel key returns homeViewModelProvider, whose get() runs case 13 and builds a
     * HomeViewModel with ten arguments.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw MapBuilder is why the class suppresses rawtypes. The expected size of 30 equals
      // the number of put calls, one per provider field.
      MapBuilder contributions = MapBuilder.newMapBuilder(30);
      // Keys and providers are paired by hand here. A key paired with the wrong field would build
      // a different ViewModel under that name.
      contributions.put("com.beltetro.features.add_unit.presentation.AddUnitViewModel", addUnitViewModelProvider);
      contributions.put("com.beltetro.features.announcement.presentation.AnnouncementDetailsViewModel", announcementDetailsViewModelProvider);
      contributions.put("com.beltetro.features.billspayment.presentation.BillsPaymentViewModel", billsPaymentViewModelProvider);
      contributions.put("com.beltetro.features.change_email_address.presentation.ChangeEmailAddressViewModel", changeEmailAddressViewModelProvider);
      contributions.put("com.beltetro.features.change_password.presentation.ChangePasswordViewModel", changePasswordViewModelProvider);
      contributions.put("com.beltetro.features.change_username.presentation.ChangeUsernameViewModel", changeUsernameViewModelProvider);
      contributions.put("com.beltetro.features.community.presentation.CommunityViewModel", communityViewModelProvider);
      contributions.put("com.beltetro.features.dashboard.DashboardViewModel", dashboardViewModelProvider);
      contributions.put("com.beltetro.features.delete_account.presentation.DeleteAccountViewModel", deleteAccountViewModelProvider);
      contributions.put("com.beltetro.features.electronic_history.presentation.ElectronicHistoryViewModel", electronicHistoryViewModelProvider);
      contributions.put("com.beltetro.features.emergency.presentation.EmergencyViewModel", emergencyViewModelProvider);
      contributions.put("com.beltetro.features.forgot_password.presentation.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
      contributions.put("com.beltetro.features.gatepass.presentation.GatePassViewModel", gatePassViewModelProvider);
      contributions.put("com.beltetro.features.home.presentation.HomeViewModel", homeViewModelProvider);
      contributions.put("com.beltetro.features.household_registration.presentation.HouseholdRegistrationViewModel", householdRegistrationViewModelProvider);
      contributions.put("com.beltetro.features.household.presentation.HouseholdViewModel", householdViewModelProvider);
      contributions.put("com.beltetro.features.login.presentation.LoginViewModel", loginViewModelProvider);
      contributions.put("com.beltetro.features.merge_account.presentation.MergeAccountViewModel", mergeAccountViewModelProvider);
      contributions.put("com.beltetro.features.notification_list.presentation.NotificationListViewModel", notificationListViewModelProvider);
      contributions.put("com.beltetro.features.pet_registration.presentation.PetRegistrationViewModel", petRegistrationViewModelProvider);
      contributions.put("com.beltetro.features.profile.presentation.ProfileViewModel", profileViewModelProvider);
      contributions.put("com.beltetro.features.registration.presentation.RegistrationViewModel", registrationViewModelProvider);
      contributions.put("com.beltetro.features.rideshare.presentation.RideShareViewModel", rideShareViewModelProvider);
      // The one entry outside the features packages. Its key still takes the same full-class-name
      // form as the others.
      contributions.put("com.beltetro.components.container.ServiceContainerViewModel", serviceContainerViewModelProvider);
      contributions.put("com.beltetro.features.services.presentation.ServicesViewModel", servicesViewModelProvider);
      contributions.put("com.beltetro.features.setup_pin.presentation.SetupPinViewModel", setupPinViewModelProvider);
      contributions.put("com.beltetro.features.splash.presentation.SplashViewModel", splashViewModelProvider);
      contributions.put("com.beltetro.features.unblock_pin.presentation.UnblockPinViewModel", unblockPinViewModelProvider);
      contributions.put("com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel", visitorRegistrationViewModelProvider);
      contributions.put("com.beltetro.features.workpermit.presentation.WorkPermitViewModel", workPermitViewModelProvider);
      return contributions.build();
    }

    /**
     * Empty, because no ViewModel here is registered for assisted creation. Every one of them
     * comes from the provider map above.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }

    /**
     * One Provider class serves all 30 ViewModels. The integer id fixed at construction selects
     * the constructor that get() calls.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Valid values are 0 to 29, and any other value reaches the default
       * branch.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds a brand-new ViewModel on each call and casts it to T. The cast is unchecked, so the
       * id must agree with the provider's declared type, which initialize() ensures by pairing
       * each field with its id. The arguments mix fresh objects from viewModelCImpl helpers with
       * cached root instances.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Four fresh add-unit use cases over one shared repository, followed by the shared
          // UserDataStore.
          case 0: // com.beltetro.features.add_unit.presentation.AddUnitViewModel
          return (T) new AddUnitViewModel(viewModelCImpl.getPropertyListUseCase(), viewModelCImpl.addUnitUseCase(), viewModelCImpl.verifyAddUnitUseCase(), viewModelCImpl.resendVerificationCodeUseCase(), singletonCImpl.userDataStore());

          // Both arguments are root singletons, so this ViewModel needs no helper objects of its
          // own.
          case 1: // com.beltetro.features.announcement.presentation.AnnouncementDetailsViewModel
          return (T) new AnnouncementDetailsViewModel(singletonCImpl.dateTimeHelper(), singletonCImpl.provideAnnouncementDetailsRepositoryProvider.get());

          // Eleven arguments, and only the upload use case is fresh. The repositories, data
          // stores, helpers and FirebaseRemoteConfig are cached root instances shared with other
          // ViewModels.
          case 2: // com.beltetro.features.billspayment.presentation.BillsPaymentViewModel
          return (T) new BillsPaymentViewModel(singletonCImpl.provideBillsPaymentRepositoryProvider.get(), singletonCImpl.provideSecurityPinRepositoryProvider.get(), singletonCImpl.providePropertyRepositoryProvider.get(), viewModelCImpl.uploadSingleFileUseCase(), singletonCImpl.provideAuthDataStoreProvider.get(), singletonCImpl.userDataStore(), singletonCImpl.dateTimeHelper(), singletonCImpl.provideConverterHelperProvider.get(), singletonCImpl.fileHelper(), singletonCImpl.provideEncryptionHelperProvider.get(), singletonCImpl.provideFirebaseRemoteConfigProvider.get());

          // Gets a new EmailDataValidator, while the repository, DateTimeHelper and both data
          // stores are shared. MergeAccountViewModel in case 17 takes arguments of the same kinds
          // in the same order.
          case 3: // com.beltetro.features.change_email_address.presentation.ChangeEmailAddressViewModel
          return (T) new ChangeEmailAddressViewModel(singletonCImpl.provideChangeEmailAddressRepositoryProvider.get(), singletonCImpl.dateTimeHelper(), viewModelCImpl.emailDataValidator(), singletonCImpl.userDataStore(), singletonCImpl.provideAuthDataStoreProvider.get());

          // Seven arguments: the shared PasswordValidationUseCase from the root, a fresh
          // LoginPasswordValidationUseCase, and a ConfirmPasswordValidationUseCase constructed
          // with no dependencies.
          case 4: // com.beltetro.features.change_password.presentation.ChangePasswordViewModel
          return (T) new ChangePasswordViewModel(singletonCImpl.provideChangePasswordRepositoryProvider.get(), singletonCImpl.provideAuthDataStoreProvider.get(), singletonCImpl.userDataStore(), singletonCImpl.provideEncryptionHelperProvider.get(), singletonCImpl.providePasswordValidationUseCaseProvider.get(), viewModelCImpl.loginPasswordValidationUseCase(), new ConfirmPasswordValidationUseCase());

          // Takes the encryption helper alongside both data stores. The username check is a new
          // use case for each ViewModel.
          case 5: // com.beltetro.features.change_username.presentation.ChangeUsernameViewModel
          return (T) new ChangeUsernameViewModel(singletonCImpl.provideChangeUsernameRepositoryProvider.get(), singletonCImpl.provideAuthDataStoreProvider.get(), singletonCImpl.userDataStore(), singletonCImpl.provideEncryptionHelperProvider.get(), viewModelCImpl.usernameValidationUseCase());

          // Takes only the shared UserDataStore and EncryptionHelper.
          // HouseholdRegistrationViewModel and PetRegistrationViewModel in cases 14 and 19 take
          // the same two.
          case 6: // com.beltetro.features.community.presentation.CommunityViewModel
          return (T) new CommunityViewModel(singletonCImpl.userDataStore(), singletonCImpl.provideEncryptionHelperProvider.get());

          // Takes both data stores, the same cached instances that every other ViewModel here
          // receives.
          case 7: // com.beltetro.features.dashboard.DashboardViewModel
          return (T) new DashboardViewModel(singletonCImpl.provideAuthDataStoreProvider.get(), singletonCImpl.userDataStore());

          // A cached repository plus the shared UserDataStore, with nothing built fresh.
          case 8: // com.beltetro.features.delete_account.presentation.DeleteAccountViewModel
          return (T) new DeleteAccountViewModel(singletonCImpl.provideDeleteAccountRepositoryProvider.get(), singletonCImpl.userDataStore());

          // Both arguments are fresh use cases. The paged one carries a supplier of
          // ElectronicHistoryPagingSource, not a source.
          case 9: // com.beltetro.features.electronic_history.presentation.ElectronicHistoryViewModel
          return (T) new ElectronicHistoryViewModel(viewModelCImpl.getPagedElectronicHistoryUseCase(), viewModelCImpl.getUserAcquiredPropertyUseCase());

          // The cached EmergencyRepository plus the shared data store and encryption helper.
          case 10: // com.beltetro.features.emergency.presentation.EmergencyViewModel
          return (T) new EmergencyViewModel(singletonCImpl.provideEmergencyRepositoryProvider.get(), singletonCImpl.userDataStore(), singletonCImpl.provideEncryptionHelperProvider.get());

          // Nine arguments. Email and password validation come from caching root providers, while
          // the token use case and the three forgot-password use cases are new.
          case 11: // com.beltetro.features.forgot_password.presentation.ForgotPasswordViewModel
          return (T) new ForgotPasswordViewModel(singletonCImpl.provideEmailValidationUseCaseProvider.get(), singletonCImpl.providePasswordValidationUseCaseProvider.get(), viewModelCImpl.generateTokenUseCase(), viewModelCImpl.requestVerificationCodeUseCase(), viewModelCImpl.verifyCodeUseCase(), viewModelCImpl.changePasswordUseCase(), singletonCImpl.provideNetworkHelperProvider.get(), singletonCImpl.provideAuthDataStoreProvider.get(), singletonCImpl.provideEncryptionHelperProvider.get());

          // GatePassFormValidator is built fresh together with its five nested validators. The
          // GatePassRepository is the cached one that holds both the authenticated and the dummy
          // gate-pass services.
          case 12: // com.beltetro.features.gatepass.presentation.GatePassViewModel
          return (T) new GatePassViewModel(singletonCImpl.userDataStore(), singletonCImpl.dateTimeHelper(), singletonCImpl.providePropertyRepositoryProvider.get(), singletonCImpl.provideGatePassRepositoryProvider.get(), viewModelCImpl.uploadSingleFileUseCase(), viewModelCImpl.gatePassFormValidator());

          // Ten arguments. The announcements use case carries a supplier rather than a paging
          // source.
          case 13: // com.beltetro.features.home.presentation.HomeViewModel
          return (T) new HomeViewModel(viewModelCImpl.getPagedAnnouncementsUseCase(), viewModelCImpl.getPromotionsUseCase(), viewModelCImpl.getCResUseCase(), singletonCImpl.userDataStore(), singletonCImpl.provideAuthDataStoreProvider.get(), singletonCImpl.provideEncryptionHelperProvider.get(), viewModelCImpl.sendFcmTokenUseCase(), viewModelCImpl.fetchFormsUseCase(), singletonCImpl.dateTimeHelper(), viewModelCImpl.getUnreadNotificationsCountUseCase());

          case 14: // com.beltetro.features.household_registration.presentation.HouseholdRegistrationViewModel
          return (T) new HouseholdRegistrationViewModel(singletonCImpl.userDataStore(), singletonCImpl.provideEncryptionHelperProvider.get());

          // Thirteen arguments. It receives fresh first, middle and last name and end-date use
          // cases, a StartDateValidationUseCase built with no dependencies, and the root's cached
          // email and mobile-number use cases.
          case 15: // com.beltetro.features.household.presentation.HouseholdViewModel
          return (T) new HouseholdViewModel(singletonCImpl.provideHouseholdRepositoryProvider.get(), viewModelCImpl.uploadSingleFileUseCase(), viewModelCImpl.firstNameValidationUseCase(), viewModelCImpl.middleNameValidationUseCase(), viewModelCImpl.lastNameValidationUseCase(), singletonCImpl.provideEmailValidationUseCaseProvider.get(), singletonCImpl.provideMobileNumberValidationUseCaseProvider.get(), new StartDateValidationUseCase(), viewModelCImpl.endDateValidationUseCase(), singletonCImpl.userDataStore(), singletonCImpl.fileHelper(), singletonCImpl.provideEncryptionHelperProvider.get(), singletonCImpl.dateTimeHelper());

          // Eight arguments, including both login validation use cases. The NetworkHelper is the
          // root instance built from the Application.
          case 16: // com.beltetro.features.login.presentation.LoginViewModel
          return (T) new LoginViewModel(viewModelCImpl.generateTokenUseCase(), viewModelCImpl.authenticateUserUseCase(), singletonCImpl.provideNetworkHelperProvider.get(), singletonCImpl.provideAuthDataStoreProvider.get(), singletonCImpl.userDataStore(), singletonCImpl.provideEncryptionHelperProvider.get(), viewModelCImpl.loginUsernameValidationUseCase(), viewModelCImpl.loginPasswordValidationUseCase());

          case 17: // com.beltetro.features.merge_account.presentation.MergeAccountViewModel
          return (T) new MergeAccountViewModel(singletonCImpl.provideMergeAccountRepositoryProvider.get(), singletonCImpl.dateTimeHelper(), viewModelCImpl.emailDataValidator(), singletonCImpl.userDataStore(), singletonCImpl.provideAuthDataStoreProvider.get());

          // The shared data store and date helper plus the cached notification repository.
          case 18: // com.beltetro.features.notification_list.presentation.NotificationListViewModel
          return (T) new NotificationListViewModel(singletonCImpl.userDataStore(), singletonCImpl.dateTimeHelper(), singletonCImpl.provideNotificationListRepositoryProvider.get());

          case 19: // com.beltetro.features.pet_registration.presentation.PetRegistrationViewModel
          return (T) new PetRegistrationViewModel(singletonCImpl.userDataStore(), singletonCImpl.provideEncryptionHelperProvider.get());

          // Ten arguments. It receives the ProfileRepository directly and also through two use
          // cases that share that same instance, along with the root Gson.
          case 20: // com.beltetro.features.profile.presentation.ProfileViewModel
          return (T) new ProfileViewModel(singletonCImpl.userDataStore(), singletonCImpl.provideAuthDataStoreProvider.get(), singletonCImpl.qrCodeHelper(), singletonCImpl.provideEncryptionHelperProvider.get(), singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.switchUnitUseCase(), viewModelCImpl.uploadSingleFileUseCase(), viewModelCImpl.updateProfileUrlUseCase(), singletonCImpl.provideGsonProvider.get(), viewModelCImpl.fetchFormsUseCase());

          // Nine arguments, eight of them cached repositories, stores or helpers. Only the
          // UserDetailsDataValidator is new, and it builds eight field validators in turn.
          case 21: // com.beltetro.features.registration.presentation.RegistrationViewModel
          return (T) new RegistrationViewModel(singletonCImpl.sessionHelper(), singletonCImpl.provideOauthRepositoryProvider.get(), singletonCImpl.provideRegistrationRepositoryProvider.get(), singletonCImpl.providePropertyRepositoryProvider.get(), singletonCImpl.provideResidentRepositoryProvider.get(), singletonCImpl.provideBuildingRepositoryProvider.get(), singletonCImpl.provideCommunityResidenceRepositoryProvider.get(), viewModelCImpl.userDetailsDataValidator(), singletonCImpl.provideAuthDataStoreProvider.get());

          // Sixteen arguments: eleven fresh ride-share use cases, plus the shared UserDataStore,
          // LocationHelper, EncryptionHelper, FirebaseDatabase and DateTimeHelper.
          case 22: // com.beltetro.features.rideshare.presentation.RideShareViewModel
          return (T) new RideShareViewModel(singletonCImpl.userDataStore(), viewModelCImpl.getPickUpListUseCase(), viewModelCImpl.getDropOffListUseCase(), singletonCImpl.providesLocationHelperProvider.get(), viewModelCImpl.getBookingListUseCase(), singletonCImpl.provideEncryptionHelperProvider.get(), viewModelCImpl.getDirectionsUseCase(), viewModelCImpl.getTripSchedulesUseCase(), viewModelCImpl.createBookingUseCase(), viewModelCImpl.getRatingCategoryUseCase(), viewModelCImpl.rateDriverUseCase(), viewModelCImpl.cancelBookingUseCase(), viewModelCImpl.getBookingDetailsUseCase(), singletonCImpl.provideFirebaseRealTimeDatabaseProvider.get(), viewModelCImpl.getDistanceMatrixUseCase(), singletonCImpl.dateTimeHelper());

          // Takes only the shared UserDataStore.
          case 23: // com.beltetro.components.container.ServiceContainerViewModel
          return (T) new ServiceContainerViewModel(singletonCImpl.userDataStore());

          // Gets its own FetchFormsUseCase, with the data stores and encryption helper shared.
          case 24: // com.beltetro.features.services.presentation.ServicesViewModel
          return (T) new ServicesViewModel(singletonCImpl.userDataStore(), singletonCImpl.provideAuthDataStoreProvider.get(), viewModelCImpl.fetchFormsUseCase(), singletonCImpl.provideEncryptionHelperProvider.get());

          case 25: // com.beltetro.features.setup_pin.presentation.SetupPinViewModel
          return (T) new SetupPinViewModel(singletonCImpl.provideSetupPinRepositoryProvider.get(), singletonCImpl.userDataStore());

          // SessionHelper and UserDataStore both sit on the same cached User DataStore, so this
          // ViewModel reaches that store in two ways.
          case 26: // com.beltetro.features.splash.presentation.SplashViewModel
          return (T) new SplashViewModel(singletonCImpl.sessionHelper(), singletonCImpl.userDataStore(), singletonCImpl.provideSplashRepositoryProvider.get());

          // Cached repository and helpers only, with no fresh use cases.
          case 27: // com.beltetro.features.unblock_pin.presentation.UnblockPinViewModel
          return (T) new UnblockPinViewModel(singletonCImpl.dateTimeHelper(), singletonCImpl.provideUnblockPinRepositoryProvider.get(), singletonCImpl.userDataStore(), singletonCImpl.provideAuthDataStoreProvider.get());

          // Nineteen arguments, the longest list here. Fifteen fresh visitor-management use cases
          // are interleaved, in constructor order, with the shared UserDataStore,
          // EncryptionHelper, MobileNumberValidationUseCase and QRCodeHelper.
          case 28: // com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel
          return (T) new VisitorRegistrationViewModel(singletonCImpl.userDataStore(), singletonCImpl.provideEncryptionHelperProvider.get(), viewModelCImpl.getExpectedVisitorsUseCase(), viewModelCImpl.getPendingVisitorsUseCase(), viewModelCImpl.getVehiclesUseCase(), viewModelCImpl.getRelationToResidentListUseCase(), viewModelCImpl.deleteVehicleUseCase(), viewModelCImpl.addVehicleUseCase(), viewModelCImpl.editVehicleUseCase(), viewModelCImpl.getVisitorHistoryUseCase(), viewModelCImpl.addVisitorUseCase(), viewModelCImpl.editVisitorUseCase(), viewModelCImpl.getPurposeOfVisitListUseCase(), singletonCImpl.provideMobileNumberValidationUseCaseProvider.get(), viewModelCImpl.addVisitUseCase(), viewModelCImpl.getVisitDetailsUseCase(), singletonCImpl.qrCodeHelper(), viewModelCImpl.cancelVisitUseCase(), viewModelCImpl.respondToWalkInUseCase());

          // Nine arguments. Four validators are assembled fresh, and the WorkPermitRepository is
          // the cached one that holds both work-permit services.
          case 29: // com.beltetro.features.workpermit.presentation.WorkPermitViewModel
          return (T) new WorkPermitViewModel(singletonCImpl.userDataStore(), singletonCImpl.dateTimeHelper(), singletonCImpl.providePropertyRepositoryProvider.get(), viewModelCImpl.uploadSingleFileUseCase(), viewModelCImpl.workerDataValidator(), viewModelCImpl.toolEquipmentFormValidator(), viewModelCImpl.supplyMaterialFormValidator(), viewModelCImpl.workPermitFormValidator(), singletonCImpl.provideWorkPermitRepositoryProvider.get());

          // Reached only for an id outside 0 to 29, which initialize() never assigns. The
          // AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component that outlives a single activity instance. It holds one cached lifecycle object,
  // built lazily, and hands out activity builders that share it.
  public static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the RetainedLifecycleImpl and later calls
     * return that same object for as long as this component lives.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // initialize() uses the activityRetainedCImpl self-reference. Field initializers run before
      // the constructor body, so the provider captures a non-null component.
      initialize(savedStateHandleHolderParam);

    }

    /**
     * Only builds the wrapper. No RetainedLifecycleImpl exists until
     * getActivityRetainedLifecycle() is first called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each activity gets its own builder and component, and all of them point at this retained
     * component, so they share the cached lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the same RetainedLifecycleImpl on every call, because the provider is wrapped in
     * DoubleCheck.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * The same id-switch scheme as the other providers, with a single valid id, 0.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Creates a new RetainedLifecycleImpl on each call. The caching comes from the DoubleCheck
       * that wraps this provider, not from this method.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) new RetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component. It stores the root reference but adds no bindings.
  public static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root component. It owns 93 caching providers, the mapper factories used while building
  // repositories, and the builders for retained and service components. Every provider is created
  // in the constructor, and each object is built on its first get() and then reused for the life
  // of this component.
  public static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    /**
     * Source of the Application and Context for the providers that need them. It is read at get()
     * time through each SwitchingProvider's reference to this component.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to each SwitchingProvider, so a provider can read the other provider
     * fields when its get() runs.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below is assigned once in initialize() and wraps its SwitchingProvider
     * in DoubleCheck, which makes every root binding a singleton per component.
     */
    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<ConverterHelper> provideConverterHelperProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * The raw DataStore for AuthCredentials. SessionHelper, AuthDataStore and the auth interceptor
     * all read this one cached store, so they see the same stored credentials.
     */
    private Provider<DataStore<AuthCredentials>> provideAuthDataStoreFactoryProvider;

    /**
     * Wrapper built over the store above (id 28). Because it holds that cached store, it shares
     * state with SessionHelper and the interceptor.
     */
    private Provider<AuthDataStore> provideAuthDataStoreProvider;

    private Provider<SessionHelper> provideSessionHelperProvider;

    private Provider<DateTimeHelper> provideDateTimeHelperProvider;

    private Provider<EncryptionHelper> provideEncryptionHelperProvider;

    private Provider<NetworkHelper> provideNetworkHelperProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * There are two Retrofit providers: this one (id 10) and provideDummyRetrofitProvider (id 53).
     * Both are built over the same cached OkHttpClient, and every service except the two dummy
     * services uses this one.
     */
    private Provider<Retrofit> provideAuthRetrofitProvider;

    private Provider<Retrofit> provideDummyRetrofitProvider;

    private Provider<LoginService> provideLoginServiceProvider;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    private Provider<SplashService> provideSplashServiceProvider;

    private Provider<SplashRepository> provideSplashRepositoryProvider;

    /**
     * Raw DataStore for User. It is shared by UserDataStore (id 6) and SessionHelper (id 3), and
     * through UserDataStore it also reaches several mappers.
     */
    private Provider<DataStore<User>> provideUserDataStoreFactoryProvider;

    private Provider<UserDataStore> provideUserDataStoreProvider;

    private Provider<PropertyUnitService> providePropertyUnitServiceProvider;

    private Provider<PropertyUnitRepository> providePropertyUnitRepositoryProvider;

    private Provider<HouseholdService> provideHouseholdServiceProvider;

    private Provider<HouseholdRepository> provideHouseholdRepositoryProvider;

    private Provider<HomeService> provideHomeServiceProvider;

    private Provider<HomeRepository> provideHomeRepositoryProvider;

    private Provider<FetchFormsService> provideFetchFormsServiceProvider;

    private Provider<FetchFormsRepository> provideFetchFormsRepositoryProvider;

    private Provider<FileHelper> provideFileHelperProvider;

    private Provider<UploadService> provideUploadServiceProvider;

    private Provider<UploadRepository> provideUploadRepositoryProvider;

    private Provider<OAuthService> provideOauthServiceProvider;

    private Provider<OAuthRepository> provideOauthRepositoryProvider;

    private Provider<ProfileService> provideProfileServiceProvider;

    private Provider<ProfileRepository> provideProfileRepositoryProvider;

    private Provider<RegistrationService> provideRegistrationServiceProvider;

    private Provider<RegistrationRepository> provideRegistrationRepositoryProvider;

    private Provider<ForgotPasswordService> provideForgotPasswordServiceProvider;

    private Provider<ForgotPasswordRepository> provideForgotPasswordRepositoryProvider;

    private Provider<PropertyService> providePropertyServiceProvider;

    private Provider<PropertyRepository> providePropertyRepositoryProvider;

    private Provider<ResidentService> provideResidentServiceProvider;

    private Provider<ResidentRepository> provideResidentRepositoryProvider;

    private Provider<BuildingService> provideBuildingServiceProvider;

    private Provider<BuildingRepository> provideBuildingRepositoryProvider;

    private Provider<CommunityResidenceService> provideCommunityResidenceServiceProvider;

    private Provider<CommunityResidenceRepository> provideCommunityResidenceRepositoryProvider;

    private Provider<GatePassService> provideGatePassServiceProvider;

    private Provider<GatePassDummyService> provideGatePassDummyServiceProvider;

    private Provider<GatePassRepository> provideGatePassRepositoryProvider;

    private Provider<StringProviderHelper> provideStringProviderHelperProvider;

    private Provider<ChangeUsernameService> provideChangeUsernameServiceProvider;

    private Provider<ChangeUsernameRepository> provideChangeUsernameRepositoryProvider;

    private Provider<EmergencyService> provideEmergencyServiceProvider;

    private Provider<EmergencyRepository> provideEmergencyRepositoryProvider;

    private Provider<DeleteAccountService> provideDeleteAccountServiceProvider;

    private Provider<DeleteAccountRepository> provideDeleteAccountRepositoryProvider;

    private Provider<WorkPermitService> provideWorkPermitServiceProvider;

    private Provider<WorkPermitDummyService> provideWorkPermitDummyServiceProvider;

    private Provider<WorkPermitRepository> provideWorkPermitRepositoryProvider;

    private Provider<MergeAccountService> provideMergeAccountServiceProvider;

    private Provider<MergeAccountRepository> provideMergeAccountRepositoryProvider;

    private Provider<NotificationListService> provideNotificationListServiceProvider;

    private Provider<NotificationListRepository> provideNotificationListRepositoryProvider;

    private Provider<RideShareService> provideRideShareServiceProvider;

    private Provider<RideShareRepository> provideRideShareRepositoryProvider;

    private Provider<VisitorManagementService> provideVisitorManagementServiceProvider;

    private Provider<VisitorManagementRepository> provideVisitorManagementRepositoryProvider;

    private Provider<ElectronicHistoryService> provideElectronicHistoryServiceProvider;

    private Provider<ElectronicHistoryRepository> provideElectronicHistoryRepositoryProvider;

    private Provider<ChangeEmailAddressService> provideChangeEmailAddressServiceProvider;

    private Provider<ChangeEmailAddressRepository> provideChangeEmailAddressRepositoryProvider;

    /**
     * Auth interceptor (id 13), one of the two interceptors the OkHttpClient receives. It is built
     * from the auth DataStore, the ConverterHelper, the Context and Gson.
     */
    private Provider<Interceptor> provideAuthInterceptorProvider;

    private Provider<SetupPinService> provideSetupPinServiceProvider;

    private Provider<SetupPinRepository> provideSetupPinRepositoryProvider;

    private Provider<UnblockPinService> provideUnblockPinServiceProvider;

    private Provider<UnblockPinRepository> provideUnblockPinRepositoryProvider;

    private Provider<ChangePasswordService> provideChangePasswordServiceProvider;

    private Provider<ChangePasswordRepository> provideChangePasswordRepositoryProvider;

    private Provider<AnnouncementDetailsService> provideAnnouncementDetailsServiceProvider;

    private Provider<AnnouncementDetailsRepository> provideAnnouncementDetailsRepositoryProvider;

    private Provider<BillsPaymentService> provideBillsPaymentServiceProvider;

    private Provider<BillsPaymentRepository> provideBillsPaymentRepositoryProvider;

    private Provider<SecurityPinService> provideSecurityPinServiceProvider;

    private Provider<SecurityPinRepository> provideSecurityPinRepositoryProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    private Provider<FirebaseDatabase> provideFirebaseRealTimeDatabaseProvider;

    private Provider<BitmapHelper> provideBitmapHelperProvider;

    private Provider<QRCodeHelper> provideQRCodeHelperProvider;

    private Provider<FusedLocationProviderClient> providesFusedLocationProviderClientProvider;

    private Provider<LocationHelper> providesLocationHelperProvider;

    /**
     * Backs the three cached validation use cases below and every field validator created in
     * ViewModelCImpl.
     */
    private Provider<ValidationHelper> provideValidationHelperProvider;

    private Provider<EmailValidationUseCase> provideEmailValidationUseCaseProvider;

    private Provider<MobileNumberValidationUseCase> provideMobileNumberValidationUseCaseProvider;

    private Provider<PasswordValidationUseCase> providePasswordValidationUseCaseProvider;

    /**
     * Stores the module before calling initialize(). The providers do not read it until get(), but
     * it must be set before any binding is requested.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      initialize(applicationContextModule);
    }

    /**
     * The mapper factories in this group return a new mapper per call, filled from cached root
     * providers. Each one is called only from a repository case in SwitchingProvider, and those
     * repositories are cached, so each mapper is built when its repository is first requested.
     */
    private CheckExistingEmailAndUsernameMapper checkExistingEmailAndUsernameMapper() {
      return new CheckExistingEmailAndUsernameMapper(provideEncryptionHelperProvider.get());
    }

    private UpdateChangePasswordMapper updateChangePasswordMapper() {
      return new UpdateChangePasswordMapper(provideEncryptionHelperProvider.get());
    }

    private UpdateChangeUsernameMapper updateChangeUsernameMapper() {
      return new UpdateChangeUsernameMapper(provideEncryptionHelperProvider.get());
    }

    private PageableHouseholdMapper pageableHouseholdMapper() {
      return new PageableHouseholdMapper(provideEncryptionHelperProvider.get());
    }

    /**
     * Both registration mappers are passed into case 69 together with the RegistrationService.
     */
    private RegisterUserRequestMapper registerUserRequestMapper() {
      return new RegisterUserRequestMapper(provideEncryptionHelperProvider.get());
    }

    private CreateWorkPermitRequestMapper createWorkPermitRequestMapper() {
      return new CreateWorkPermitRequestMapper(provideDateTimeHelperProvider.get(), provideEncryptionHelperProvider.get());
    }

    /**
     * Needs the UserDataStore as well as the date-time and encryption helpers. The household
     * create, update and get mappers all hold that same store.
     */
    private CreateHouseholdRequestMapper createHouseholdRequestMapper() {
      return new CreateHouseholdRequestMapper(provideDateTimeHelperProvider.get(), provideEncryptionHelperProvider.get(), provideUserDataStoreProvider.get());
    }

    private GetWorkPermitDetailsMapper getWorkPermitDetailsMapper() {
      return new GetWorkPermitDetailsMapper(provideDateTimeHelperProvider.get(), provideEncryptionHelperProvider.get());
    }

    private GetPageablePaymentReceiptMapper getPageablePaymentReceiptMapper() {
      return new GetPageablePaymentReceiptMapper(provideDateTimeHelperProvider.get());
    }

    private GetPaymentReceiptDetailsMapper getPaymentReceiptDetailsMapper() {
      return new GetPaymentReceiptDetailsMapper(provideDateTimeHelperProvider.get(), provideEncryptionHelperProvider.get(), provideUserDataStoreProvider.get());
    }

    /**
     * The billing mappers are the five extra arguments of the BillsPaymentRepository in case 18,
     * alongside its service, converter and encryption helper.
     */
    private GetBillingDetailsMapper getBillingDetailsMapper() {
      return new GetBillingDetailsMapper(provideDateTimeHelperProvider.get(), provideEncryptionHelperProvider.get(), provideUserDataStoreProvider.get());
    }

    private GetAnnouncementDetailsMapper getAnnouncementDetailsMapper() {
      return new GetAnnouncementDetailsMapper(provideDateTimeHelperProvider.get());
    }

    private VerifiedMergeAccountMapper verifiedMergeAccountMapper() {
      return new VerifiedMergeAccountMapper(provideEncryptionHelperProvider.get());
    }

    private GetPageableWorkPermitMapper getPageableWorkPermitMapper() {
      return new GetPageableWorkPermitMapper(provideDateTimeHelperProvider.get());
    }

    private WorkPermitFormStateMapper workPermitFormStateMapper() {
      return new WorkPermitFormStateMapper(provideDateTimeHelperProvider.get());
    }

    private WorkPermitInformationListMapper workPermitInformationListMapper() {
      return new WorkPermitInformationListMapper(provideDateTimeHelperProvider.get());
    }

    private WorkPermitInformationMapper workPermitInformationMapper() {
      return new WorkPermitInformationMapper(provideDateTimeHelperProvider.get(), provideEncryptionHelperProvider.get());
    }

    private GetBillingDetailsListMapper getBillingDetailsListMapper() {
      return new GetBillingDetailsListMapper(provideDateTimeHelperProvider.get(), provideEncryptionHelperProvider.get(), provideUserDataStoreProvider.get());
    }

    private CreatePaymentReceiptRequestMapper createPaymentReceiptRequestMapper() {
      return new CreatePaymentReceiptRequestMapper(provideDateTimeHelperProvider.get(), provideEncryptionHelperProvider.get(), provideUserDataStoreProvider.get());
    }

    private UpdateHouseholdRequestMapper updateHouseholdRequestMapper() {
      return new UpdateHouseholdRequestMapper(provideDateTimeHelperProvider.get(), provideEncryptionHelperProvider.get(), provideUserDataStoreProvider.get());
    }

    private GetPageableNotificationListMapper getPageableNotificationListMapper() {
      return new GetPageableNotificationListMapper(provideDateTimeHelperProvider.get());
    }

    private GetGatePassDetailsMapper getGatePassDetailsMapper() {
      return new GetGatePassDetailsMapper(provideDateTimeHelperProvider.get(), provideEncryptionHelperProvider.get());
    }

    private CreateGatePassMapper createGatePassMapper() {
      return new CreateGatePassMapper(provideDateTimeHelperProvider.get(), provideEncryptionHelperProvider.get());
    }

    /**
     * The only mapper that also takes Gson. Its argument order differs from the others, with the
     * encryption helper first.
     */
    private GetHouseholdMapper getHouseholdMapper() {
      return new GetHouseholdMapper(provideEncryptionHelperProvider.get(), provideDateTimeHelperProvider.get(), provideUserDataStoreProvider.get(), provideGsonProvider.get());
    }

    private GetPageableGatePassMapper getPageableGatePassMapper() {
      return new GetPageableGatePassMapper(provideDateTimeHelperProvider.get());
    }

    /**
     * The assignments do not follow id order: SessionHelper (id 3) comes after ids 4 and 5, and
     * the auth Retrofit (10) after the OkHttpClient (11). The order does not matter, because a
     * SwitchingProvider reads other fields only when get() runs, and no get() can run before the
     * constructor returns.
     */
    private void initialize(ApplicationContextModule module) {
      // DoubleCheck.provider memoizes, so the wrapped SwitchingProvider runs at most once, on the
      // first get(), and every later call returns the stored object.
      this.provideBitmapHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.provideFileHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.provideQRCodeHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.provideAuthDataStoreFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.provideUserDataStoreFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.provideSessionHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.provideUserDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      this.provideDateTimeHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      this.provideConverterHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      // The auth interceptor (13) and OkHttpClient (11) are assigned after Gson and
      // ConverterHelper, but nothing requires that, since resolution is deferred.
      this.provideAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.provideAuthRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      this.providePropertyUnitServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.providePropertyUnitRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      this.provideAnnouncementDetailsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.provideAnnouncementDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      this.provideBillsPaymentServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      // EncryptionHelper (20) is assigned between the bills-payment service and repository. The
      // repository case reads it at get() time, so the placement is not significant.
      this.provideEncryptionHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      this.provideBillsPaymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      this.provideSecurityPinServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      this.provideSecurityPinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.providePropertyServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      this.providePropertyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.provideUploadServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      this.provideUploadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      this.provideStringProviderHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      this.provideAuthDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.provideChangeEmailAddressServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.provideChangeEmailAddressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      this.provideValidationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      this.provideChangePasswordServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      this.provideChangePasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.providePasswordValidationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      this.provideChangeUsernameServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      this.provideChangeUsernameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      this.provideDeleteAccountServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      this.provideDeleteAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      this.provideElectronicHistoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      this.provideElectronicHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      this.provideEmergencyServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      this.provideEmergencyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      this.provideEmailValidationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      this.provideOauthServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      this.provideOauthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      this.provideForgotPasswordServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      this.provideForgotPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      this.provideNetworkHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      this.provideGatePassServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      // The dummy Retrofit (53) is assigned just before the gate-pass dummy service (52) that
      // reads it. Here too, assignment order only affects readability.
      this.provideDummyRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      this.provideGatePassDummyServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      this.provideGatePassRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      this.provideHomeServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      this.provideHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
      this.provideFetchFormsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      this.provideFetchFormsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      this.provideHouseholdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
      this.provideHouseholdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      this.provideMobileNumberValidationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      this.provideLoginServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
      this.provideLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
      this.provideMergeAccountServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
      this.provideMergeAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      this.provideNotificationListServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
      this.provideNotificationListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
      this.provideProfileServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      this.provideProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      this.provideRegistrationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
      this.provideRegistrationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
      this.provideResidentServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
      this.provideResidentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 71));
      this.provideBuildingServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
      this.provideBuildingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73));
      this.provideCommunityResidenceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
      this.provideCommunityResidenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
      this.provideRideShareServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 78));
      this.provideRideShareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
      this.providesFusedLocationProviderClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 80));
      this.providesLocationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
      this.provideFirebaseRealTimeDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
      this.provideSetupPinServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
      this.provideSetupPinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
      this.provideSplashServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 85));
      this.provideSplashRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
      this.provideUnblockPinServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
      this.provideUnblockPinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 86));
      this.provideVisitorManagementServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 89));
      this.provideVisitorManagementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 88));
      this.provideWorkPermitServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 91));
      this.provideWorkPermitDummyServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 92));
      this.provideWorkPermitRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 90));
    }

    /**
     * The method body is empty, so this call sets no fields on the application object.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
    }

    /**
     * Empty set: no module contributes this flag, so the library's default behavior for a
     * fragment's getContext applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call yields a new builder. Every retained component built from it shares this root's
     * cached singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call yields a new builder for a service component placed directly under this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * These accessors return the same cached instance as reading the provider field directly.
     * ViewModel cases use both forms, and userDataStore() and provideUserDataStoreProvider.get()
     * give one object.
     */
    @Override
    public BitmapHelper bitmapHelper() {
      return provideBitmapHelperProvider.get();
    }

    @Override
    public DateTimeHelper dateTimeHelper() {
      return provideDateTimeHelperProvider.get();
    }

    @Override
    public QRCodeHelper qrCodeHelper() {
      return provideQRCodeHelperProvider.get();
    }

    @Override
    public SessionHelper sessionHelper() {
      return provideSessionHelperProvider.get();
    }

    @Override
    public FileHelper fileHelper() {
      return provideFileHelperProvider.get();
    }

    /**
     * Most ViewModel cases call this accessor. The first call builds the User DataStore (id 5) and
     * then its wrapper (id 6).
     */
    @Override
    public UserDataStore userDataStore() {
      return provideUserDataStoreProvider.get();
    }

    /**
     * One class serves all 93 root bindings, and the id chosen in initialize() selects the case.
     * Each case reads its dependencies through other cached provider fields, so requesting one
     * binding can build a chain of others.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Valid values are 0 to 92, and any other value reaches the default branch.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Runs the factory for this id and casts the result to T. Example chain: the first
       * providePropertyUnitRepositoryProvider.get() runs case 8, which needs case 9, then case 10
       * (auth Retrofit), then case 11 (OkHttpClient), which needs cases 12 and 13, and case 13
       * pulls in cases 4, 14 and 15. Each step is cached, so later repositories reuse the same
       * client.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Takes no dependencies from the graph and is built by the module factory alone.
          case 0: // com.beltetro.shared.interfaces.BitmapHelper
          return (T) HelperModule_ProvideBitmapHelperFactory.provideBitmapHelper();

          // Takes the Application from the module rather than a plain Context.
          case 1: // com.beltetro.shared.interfaces.FileHelper
          return (T) HelperModule_ProvideFileHelperFactory.provideFileHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.beltetro.shared.interfaces.QRCodeHelper
          return (T) HelperModule_ProvideQRCodeHelperFactory.provideQRCodeHelper();

          // Receives both raw DataStores, ids 4 and 5, the same instances that AuthDataStore and
          // UserDataStore wrap.
          case 3: // com.beltetro.shared.interfaces.SessionHelper
          return (T) HelperModule_ProvideSessionHelperFactory.provideSessionHelper(singletonCImpl.provideAuthDataStoreFactoryProvider.get(), singletonCImpl.provideUserDataStoreFactoryProvider.get());

          // The factory needs a Context. checkNotNullFromProvides throws NullPointerException if
          // the module returned null, so null is never passed into the DataStore factory.
          case 4: { // androidx.datastore.core.DataStore<com.beltetro.shared.models.AuthCredentials>
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) DataStoreModule_ProvideAuthDataStoreFactoryFactory.provideAuthDataStoreFactory(context);
          }

          // Same pattern as case 4, but for the User store. The two stores are separate objects.
          case 5: { // androidx.datastore.core.DataStore<com.beltetro.shared.models.User>
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) DataStoreModule_ProvideUserDataStoreFactoryFactory.provideUserDataStoreFactory(context);
          }

          // Wraps the cached User DataStore from case 5, so this wrapper and SessionHelper share
          // one store.
          case 6: // com.beltetro.shared.interfaces.UserDataStore
          return (T) DataStoreModule_ProvideUserDataStoreFactory.provideUserDataStore(singletonCImpl.provideUserDataStoreFactoryProvider.get());

          // Takes no dependencies. The single instance is shared by mappers, validators, use cases
          // and ViewModels.
          case 7: // com.beltetro.shared.interfaces.DateTimeHelper
          return (T) HelperModule_ProvideDateTimeHelperFactory.provideDateTimeHelper();

          // Repository over the service from case 9. Requesting it first builds that service and
          // the authenticated network stack if they do not exist yet.
          case 8: // com.beltetro.features.add_unit.domain.repository.PropertyUnitRepository
          return (T) RepositoryModule_ProvidePropertyUnitRepositoryFactory.providePropertyUnitRepository(singletonCImpl.providePropertyUnitServiceProvider.get());

          case 9: // com.beltetro.features.add_unit.data.datasource.remote.PropertyUnitService
          return (T) Module_ProvidePropertyUnitServiceFactory.providePropertyUnitService(singletonCImpl.provideAuthRetrofitProvider.get());

          // The authenticated Retrofit. Every service case except 52 and 92 reads this instance.
          case 10: // retrofit2.Retrofit
          return (T) NetworkModule_ProvideAuthRetrofitFactory.provideAuthRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          // Receives the logging interceptor (12) and the auth interceptor (13). Both Retrofit
          // instances share this client, so both get the same interceptors.
          case 11: // okhttp3.OkHttpClient
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideHttpLoggingInterceptorProvider.get(), singletonCImpl.provideAuthInterceptorProvider.get());

          // Takes no dependencies from the graph. It is built only when the OkHttpClient is first
          // requested.
          case 12: // okhttp3.logging.HttpLoggingInterceptor
          return (T) InterceptorModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();

          // Gathers four inputs in the order the factory method expects: the AuthCredentials
          // store, the ConverterHelper, a Context checked for null, and Gson. The store is the
          // same one AuthDataStore wraps.
          case 13: { // okhttp3.Interceptor
            DataStore<AuthCredentials> store = singletonCImpl.provideAuthDataStoreFactoryProvider.get();
            ConverterHelper converterHelper = singletonCImpl.provideConverterHelperProvider.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) InterceptorModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(store, converterHelper, context, singletonCImpl.provideGsonProvider.get());
          }

          // Takes no dependencies. It is shared by the interceptor, several repositories and most
          // use cases.
          case 14: // com.beltetro.shared.interfaces.ConverterHelper
          return (T) HelperModule_ProvideConverterHelperFactory.provideConverterHelper();

          // A single Gson is used by the interceptor, the security-pin repository, a household
          // mapper and ProfileViewModel.
          case 15: // com.google.gson.Gson
          return (T) GsonModule_ProvideGsonFactory.provideGson();

          // Takes its mapper from getAnnouncementDetailsMapper(), which runs here once because the
          // repository is cached.
          case 16: // com.beltetro.features.announcement.domain.repository.AnnouncementDetailsRepository
          return (T) Module_ProvideAnnouncementDetailsRepositoryFactory.provideAnnouncementDetailsRepository(singletonCImpl.provideAnnouncementDetailsServiceProvider.get(), singletonCImpl.getAnnouncementDetailsMapper());

          case 17: // com.beltetro.features.announcement.data.datasource.AnnouncementDetailsService
          return (T) Module_ProvideAnnouncementDetailsServiceFactory.provideAnnouncementDetailsService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Eight arguments: the service, the ConverterHelper, five mappers built here, and the
          // EncryptionHelper. The mappers are created only when this case first runs.
          case 18: // com.beltetro.features.billspayment.domain.repository.BillsPaymentRepository
          return (T) Module_ProvideBillsPaymentRepositoryFactory.provideBillsPaymentRepository(singletonCImpl.provideBillsPaymentServiceProvider.get(), singletonCImpl.provideConverterHelperProvider.get(), singletonCImpl.getBillingDetailsMapper(), singletonCImpl.getBillingDetailsListMapper(), singletonCImpl.createPaymentReceiptRequestMapper(), singletonCImpl.getPageablePaymentReceiptMapper(), singletonCImpl.getPaymentReceiptDetailsMapper(), singletonCImpl.provideEncryptionHelperProvider.get());

          case 19: // com.beltetro.features.billspayment.data.datasource.BillsPaymentService
          return (T) Module_ProvideBillsPaymentServiceFactory.provideBillsPaymentService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Takes no dependencies. This single instance is passed to many mappers, repositories
          // and ViewModels.
          case 20: // com.beltetro.shared.interfaces.EncryptionHelper
          return (T) HelperModule_ProvideEncryptionHelperFactory.provideEncryptionHelper();

          // Combines the service from case 22 with the shared converter, encryption helper and
          // Gson.
          case 21: // com.beltetro.features.pin.domain.repository.SecurityPinRepository
          return (T) Module_ProvideSecurityPinRepositoryFactory.provideSecurityPinRepository(singletonCImpl.provideSecurityPinServiceProvider.get(), singletonCImpl.provideConverterHelperProvider.get(), singletonCImpl.provideEncryptionHelperProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 22: // com.beltetro.features.pin.data.datasource.SecurityPinService
          return (T) Module_ProvideSecurityPinServiceFactory.provideSecurityPinService(singletonCImpl.provideAuthRetrofitProvider.get());

          // GetPropertiesMapper has no dependencies and is constructed inline.
          case 23: // com.beltetro.features.property.domain.repository.PropertyRepository
          return (T) Module_ProvidePropertyRepositoryFactory.providePropertyRepository(singletonCImpl.providePropertyServiceProvider.get(), singletonCImpl.provideConverterHelperProvider.get(), new GetPropertiesMapper());

          case 24: // com.beltetro.features.property.data.datasource.remote.PropertyService
          return (T) Module_ProvidePropertyServiceFactory.providePropertyService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 25: // com.beltetro.features.upload.domain.repository.UploadRepository
          return (T) Module_ProvideUploadRepositoryFactory.provideUploadRepository(singletonCImpl.provideUploadServiceProvider.get(), singletonCImpl.provideConverterHelperProvider.get());

          case 26: // com.beltetro.features.upload.data.datasource.remote.UploadService
          return (T) Module_ProvideUploadServiceFactory.provideUploadService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Built from the Application. The upload and measurement use cases also use it.
          case 27: // com.beltetro.shared.interfaces.StringProviderHelper
          return (T) HelperModule_ProvideStringProviderHelperFactory.provideStringProviderHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Wraps the same AuthCredentials store as case 4, which it shares with SessionHelper and
          // the auth interceptor.
          case 28: // com.beltetro.shared.interfaces.AuthDataStore
          return (T) DataStoreModule_ProvideAuthDataStoreFactory.provideAuthDataStore(singletonCImpl.provideAuthDataStoreFactoryProvider.get());

          // Takes no arguments from the graph. The cached instance is passed only to
          // BillsPaymentViewModel.
          case 29: // com.google.firebase.remoteconfig.FirebaseRemoteConfig
          return (T) FirebaseModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig();

          // Two of its five arguments are mappers constructed inline with no dependencies. The
          // rest are cached root objects.
          case 30: // com.beltetro.features.change_email_address.domain.repository.ChangeEmailAddressRepository
          return (T) Module_ProvideChangeEmailAddressRepositoryFactory.provideChangeEmailAddressRepository(singletonCImpl.provideChangeEmailAddressServiceProvider.get(), singletonCImpl.provideEncryptionHelperProvider.get(), singletonCImpl.provideUserDataStoreProvider.get(), new CreateChangeEmailVerifyVerificationCodeMapper(), new UpdateChangeEmailMapper());

          case 31: // com.beltetro.features.change_email_address.data.datasource.ChangeEmailAddressService
          return (T) Module_ProvideChangeEmailAddressServiceFactory.provideChangeEmailAddressService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Takes no dependencies. Every field validator and three cached use cases hold this
          // instance.
          case 32: // com.beltetro.shared.interfaces.ValidationHelper
          return (T) HelperModule_ProvideValidationHelperFactory.provideValidationHelper();

          // Its mapper holds the shared EncryptionHelper.
          case 33: // com.beltetro.features.change_password.domain.repository.ChangePasswordRepository
          return (T) Module_ProvideChangePasswordRepositoryFactory.provideChangePasswordRepository(singletonCImpl.provideChangePasswordServiceProvider.get(), singletonCImpl.provideConverterHelperProvider.get(), singletonCImpl.updateChangePasswordMapper());

          case 34: // com.beltetro.features.change_password.data.datasource.ChangePasswordService
          return (T) Module_ProvideChangePasswordServiceFactory.provideChangePasswordService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Cached, so ForgotPasswordViewModel and ChangePasswordViewModel receive the same
          // instance.
          case 35: // com.beltetro.shared.use_case.PasswordValidationUseCase
          return (T) UseCaseModule_ProvidePasswordValidationUseCaseFactory.providePasswordValidationUseCase(singletonCImpl.provideValidationHelperProvider.get());

          case 36: // com.beltetro.features.change_username.domain.repository.ChangeUsernameRepository
          return (T) Module_ProvideChangeUsernameRepositoryFactory.provideChangeUsernameRepository(singletonCImpl.provideChangeUsernameServiceProvider.get(), singletonCImpl.provideConverterHelperProvider.get(), singletonCImpl.updateChangeUsernameMapper());

          case 37: // com.beltetro.features.change_username.data.datasource.ChangeUsernameService
          return (T) Module_ProvideChangeUsernameServiceFactory.provideChangeUsernameService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 38: // com.beltetro.features.delete_account.domain.repository.DeleteAccountRepository
          return (T) Module_ProvideDeleteAccountRepositoryFactory.provideDeleteAccountRepository(singletonCImpl.provideDeleteAccountServiceProvider.get());

          case 39: // com.beltetro.features.delete_account.data.datasource.remote.DeleteAccountService
          return (T) Module_ProvideDeleteAccountServiceFactory.provideDeleteAccountService(singletonCImpl.provideAuthRetrofitProvider.get());

          // The paging sources and the acquired-property use case all read this one repository.
          case 40: // com.beltetro.features.electronic_history.domain.repository.ElectronicHistoryRepository
          return (T) RepositoryModule_ProvideElectronicHistoryRepositoryFactory.provideElectronicHistoryRepository(singletonCImpl.provideElectronicHistoryServiceProvider.get());

          case 41: // com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryService
          return (T) Module_ProvideElectronicHistoryServiceFactory.provideElectronicHistoryService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 42: // com.beltetro.features.emergency.domain.repository.EmergencyRepository
          return (T) Module_ProvideEmergencyRepositoryFactory.provideEmergencyRepository(singletonCImpl.provideEmergencyServiceProvider.get());

          case 43: // com.beltetro.features.emergency.data.datasource.EmergencyService
          return (T) Module_ProvideEmergencyServiceFactory.provideEmergencyService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Cached and shared by ForgotPasswordViewModel and HouseholdViewModel.
          case 44: // com.beltetro.shared.use_case.EmailValidationUseCase
          return (T) UseCaseModule_ProvideEmailValidationUseCaseFactory.provideEmailValidationUseCase(singletonCImpl.provideValidationHelperProvider.get());

          // RegistrationViewModel receives this repository directly, and the token use case wraps
          // it.
          case 45: // com.beltetro.features.oauth.domain.repository.OAuthRepository
          return (T) OAuthModule_ProvideOauthRepositoryFactory.provideOauthRepository(singletonCImpl.provideOauthServiceProvider.get());

          case 46: // com.beltetro.features.oauth.data.datasource.remote.OAuthService
          return (T) OAuthModule_ProvideOauthServiceFactory.provideOauthService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 47: // com.beltetro.features.forgot_password.domain.repository.ForgotPasswordRepository
          return (T) RepositoryModule_ProvideForgotPasswordRepositoryFactory.provideForgotPasswordRepository(singletonCImpl.provideForgotPasswordServiceProvider.get());

          case 48: // com.beltetro.features.forgot_password.data.datasource.remote.ForgotPasswordService
          return (T) Module_ProvideForgotPasswordServiceFactory.provideForgotPasswordService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Built from the Application, and used by LoginViewModel and ForgotPasswordViewModel.
          case 49: // com.beltetro.shared.interfaces.NetworkHelper
          return (T) HelperModule_ProvideNetworkHelperFactory.provideNetworkHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Combines both gate-pass services, one over each Retrofit, with three mappers built
          // here.
          case 50: // com.beltetro.features.gatepass.domain.repository.GatePassRepository
          return (T) Module_ProvideGatePassRepositoryFactory.provideGatePassRepository(singletonCImpl.provideGatePassServiceProvider.get(), singletonCImpl.provideGatePassDummyServiceProvider.get(), singletonCImpl.getPageableGatePassMapper(), singletonCImpl.getGatePassDetailsMapper(), singletonCImpl.createGatePassMapper());

          case 51: // com.beltetro.features.gatepass.data.datasource.GatePassService
          return (T) Module_ProvideGatePassServiceFactory.provideGatePassService(singletonCImpl.provideAuthRetrofitProvider.get());

          // This service is created from the dummy Retrofit of case 53, not from the authenticated
          // one.
          case 52: // com.beltetro.features.gatepass.data.datasource.GatePassDummyService
          return (T) Module_ProvideGatePassDummyServiceFactory.provideGatePassDummyService(singletonCImpl.provideDummyRetrofitProvider.get());

          // The second Retrofit instance, built on the same OkHttpClient as case 10. Only cases 52
          // and 92 request it.
          case 53: // retrofit2.Retrofit
          return (T) NetworkModule_ProvideDummyRetrofitFactory.provideDummyRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          // The home use cases and every AnnouncementPagingSource read this one instance.
          case 54: // com.beltetro.features.home.domain.repository.HomeRepository
          return (T) RepositoryModule_ProvideHomeRepositoryFactory.provideHomeRepository(singletonCImpl.provideHomeServiceProvider.get());

          case 55: // com.beltetro.features.home.data.datasource.remote.HomeService
          return (T) Module_ProvideHomeServiceFactory.provideHomeService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 56: // com.beltetro.features.fetch_forms.domain.repository.FetchFormsRepository
          return (T) Module_ProvideFetchFormsRepositoryFactory.provideFetchFormsRepository(singletonCImpl.provideFetchFormsServiceProvider.get());

          case 57: // com.beltetro.features.fetch_forms.data.datasource.remote.FetchFormsService
          return (T) Module_ProvideFetchFormsServiceFactory.provideFetchFormsService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Seven arguments, including four household mappers built on first use. DateTimeHelper
          // is passed both directly and inside those mappers.
          case 58: // com.beltetro.features.household.domain.repository.HouseholdRepository
          return (T) Module_ProvideHouseholdRepositoryFactory.provideHouseholdRepository(singletonCImpl.provideHouseholdServiceProvider.get(), singletonCImpl.provideConverterHelperProvider.get(), singletonCImpl.provideDateTimeHelperProvider.get(), singletonCImpl.createHouseholdRequestMapper(), singletonCImpl.updateHouseholdRequestMapper(), singletonCImpl.pageableHouseholdMapper(), singletonCImpl.getHouseholdMapper());

          case 59: // com.beltetro.features.household.data.datasource.HouseholdService
          return (T) Module_ProvideHouseholdServiceFactory.provideHouseholdService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Shared by HouseholdViewModel and VisitorRegistrationViewModel.
          case 60: // com.beltetro.shared.use_case.MobileNumberValidationUseCase
          return (T) UseCaseModule_ProvideMobileNumberValidationUseCaseFactory.provideMobileNumberValidationUseCase(singletonCImpl.provideValidationHelperProvider.get());

          case 61: // com.beltetro.features.login.domain.repository.LoginRepository
          return (T) RepositoryModule_ProvideLoginRepositoryFactory.provideLoginRepository(singletonCImpl.provideLoginServiceProvider.get());

          case 62: // com.beltetro.features.login.data.datasouce.remote.LoginService
          return (T) Module_ProvideLoginServiceFactory.provideLoginService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Receives the shared EncryptionHelper both directly and inside its mapper.
          case 63: // com.beltetro.features.merge_account.domain.repository.MergeAccountRepository
          return (T) Module_ProvideMergeAccountRepositoryFactory.provideMergeAccountRepository(singletonCImpl.provideMergeAccountServiceProvider.get(), singletonCImpl.provideEncryptionHelperProvider.get(), singletonCImpl.verifiedMergeAccountMapper());

          case 64: // com.beltetro.features.merge_account.data.datasource.MergeAccountService
          return (T) Module_ProvideMergeAccountServiceFactory.provideMergeAccountService(singletonCImpl.provideAuthRetrofitProvider.get());

          // UpdateIsReadNotificationMapper has no dependencies and is constructed inline.
          case 65: // com.beltetro.features.notification_list.domain.repository.NotificationListRepository
          return (T) Module_ProvideNotificationListRepositoryFactory.provideNotificationListRepository(singletonCImpl.provideNotificationListServiceProvider.get(), singletonCImpl.getPageableNotificationListMapper(), new UpdateIsReadNotificationMapper());

          case 66: // com.beltetro.features.notification_list.data.datasource.NotificationListService
          return (T) Module_ProvideNotificationListServiceFactory.provideNotificationListService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 67: // com.beltetro.features.profile.domain.repository.ProfileRepository
          return (T) RepositoryModule_ProvideProfileRepositoryFactory.provideProfileRepository(singletonCImpl.provideProfileServiceProvider.get());

          case 68: // com.beltetro.features.profile.data.datasource.remote.ProfileService
          return (T) Module_ProvideProfileServiceFactory.provideProfileService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Both of its mappers hold the shared EncryptionHelper.
          case 69: // com.beltetro.features.registration.domain.repository.RegistrationRepository
          return (T) Module_ProvideRegistrationRepositoryFactory.provideRegistrationRepository(singletonCImpl.provideRegistrationServiceProvider.get(), singletonCImpl.registerUserRequestMapper(), singletonCImpl.checkExistingEmailAndUsernameMapper());

          case 70: // com.beltetro.features.registration.data.datasource.remote.RegistrationService
          return (T) Module_ProvideRegistrationServiceFactory.provideRegistrationService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 71: // com.beltetro.features.resident.domain.repository.ResidentRepository
          return (T) Module_ProvideResidentRepositoryFactory.provideResidentRepository(singletonCImpl.provideResidentServiceProvider.get());

          case 72: // com.beltetro.features.resident.data.datasource.ResidentService
          return (T) Module_ProvideResidentServiceFactory.provideResidentService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 73: // com.beltetro.features.building.domain.repository.BuildingRepository
          return (T) Module_ProvideBuildingRepositoryFactory.provideBuildingRepository(singletonCImpl.provideBuildingServiceProvider.get());

          case 74: // com.beltetro.features.building.data.datasource.BuildingService
          return (T) Module_ProvideBuildingServiceFactory.provideBuildingService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Also receives the EncryptionHelper. RegistrationViewModel is the only ViewModel that
          // takes this repository.
          case 75: // com.beltetro.features.cres.domain.repository.CommunityResidenceRepository
          return (T) Module_ProvideCommunityResidenceRepositoryFactory.provideCommunityResidenceRepository(singletonCImpl.provideCommunityResidenceServiceProvider.get(), singletonCImpl.provideEncryptionHelperProvider.get());

          case 76: // com.beltetro.features.cres.data.datasource.CommunityResidenceService
          return (T) Module_ProvideCommunityResidenceServiceFactory.provideCommunityResidenceService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 77: // com.beltetro.features.rideshare.domain.repository.RideShareRepository
          return (T) RepositoryModule_ProvideRideShareRepositoryFactory.provideRideShareRepository(singletonCImpl.provideRideShareServiceProvider.get());

          case 78: // com.beltetro.features.rideshare.data.datasource.remote.RideShareService
          return (T) Module_ProvideRideShareServiceFactory.provideRideShareService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Needs the FusedLocationProviderClient from case 80 and the Application, so the first
          // request builds the client as well.
          case 79: // com.beltetro.shared.interfaces.LocationHelper
          return (T) HelperModule_ProvidesLocationHelperFactory.providesLocationHelper(singletonCImpl.providesFusedLocationProviderClientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Built from the Application, and only the LocationHelper reads it.
          case 80: // com.google.android.gms.location.FusedLocationProviderClient
          return (T) HelperModule_ProvidesFusedLocationProviderClientFactory.providesFusedLocationProviderClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Takes no arguments from the graph and is passed to RideShareViewModel only.
          case 81: // com.google.firebase.database.FirebaseDatabase
          return (T) FirebaseModule_ProvideFirebaseRealTimeDatabaseFactory.provideFirebaseRealTimeDatabase();

          // Combines the service from case 83 with the shared EncryptionHelper.
          case 82: // com.beltetro.features.setup_pin.domain.repository.SetupPinRepository
          return (T) Module_ProvideSetupPinRepositoryFactory.provideSetupPinRepository(singletonCImpl.provideSetupPinServiceProvider.get(), singletonCImpl.provideEncryptionHelperProvider.get());

          case 83: // com.beltetro.features.setup_pin.data.datasource.SetupPinService
          return (T) Module_ProvideSetupPinServiceFactory.provideSetupPinService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 84: // com.beltetro.features.splash.domain.repository.SplashRepository
          return (T) Module_ProvideSplashRepositoryFactory.provideSplashRepository(singletonCImpl.provideSplashServiceProvider.get());

          case 85: // com.beltetro.features.splash.data.datasource.remote.SplashService
          return (T) Module_ProvideSplashServiceFactory.provideSplashService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 86: // com.beltetro.features.unblock_pin.domain.repository.UnblockPinRepository
          return (T) Module_ProvideUnblockPinRepositoryFactory.provideUnblockPinRepository(singletonCImpl.provideUnblockPinServiceProvider.get());

          case 87: // com.beltetro.features.unblock_pin.data.datasource.UnblockPinService
          return (T) Module_ProvideUnblockPinServiceFactory.provideUnblockPinService(singletonCImpl.provideAuthRetrofitProvider.get());

          case 88: // com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
          return (T) Module_ProvideVisitorManagementRepositoryFactory.provideVisitorManagementRepository(singletonCImpl.provideVisitorManagementServiceProvider.get());

          case 89: // com.beltetro.features.visitor_management.data.datasource.remote.VisitorManagementService
          return (T) Module_ProvideVisitorManagementServiceFactory.provideVisitorManagementService(singletonCImpl.provideAuthRetrofitProvider.get());

          // Nine arguments: both work-permit services, the ConverterHelper, and six mappers
          // created when this case first runs.
          case 90: // com.beltetro.features.workpermit.domain.repository.WorkPermitRepository
          return (T) Module_ProvideWorkPermitRepositoryFactory.provideWorkPermitRepository(singletonCImpl.provideWorkPermitServiceProvider.get(), singletonCImpl.provideWorkPermitDummyServiceProvider.get(), singletonCImpl.provideConverterHelperProvider.get(), singletonCImpl.workPermitInformationListMapper(), singletonCImpl.workPermitFormStateMapper(), singletonCImpl.workPermitInformationMapper(), singletonCImpl.createWorkPermitRequestMapper(), singletonCImpl.getPageableWorkPermitMapper(), singletonCImpl.getWorkPermitDetailsMapper());

          case 91: // com.beltetro.features.workpermit.data.datasource.WorkPermitService
          return (T) Module_ProvideWorkPermitServiceFactory.provideWorkPermitService(singletonCImpl.provideAuthRetrofitProvider.get());

          // The second consumer of the dummy Retrofit, after the gate-pass dummy service.
          case 92: // com.beltetro.features.workpermit.data.datasource.WorkPermitDummyService
          return (T) Module_ProvideWorkPermitDummyServiceFactory.provideWorkPermitDummyService(singletonCImpl.provideDummyRetrofitProvider.get());

          // Reached only for an id outside 0 to 92, which initialize() never assigns. The
          // AssertionError reports the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
