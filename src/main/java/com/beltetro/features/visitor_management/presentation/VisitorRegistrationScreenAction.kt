/*
 * Defines the events the visitor registration screen can raise as one closed set of values, so one
 * handler can process them with an exhaustive when. Events that need no input are data objects, so
 * each exists as a single instance. Events that need input are data classes whose payload is form
 * text, an id, a list index or a domain request model. The events cover scheduling a visit,
 * choosing visitors, managing server-side and local vehicle lists, searching, filtering and
 * editing visitor details.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.features.visitor_management.domain.model.AddVehicleRequest
import com.beltetro.features.visitor_management.domain.model.EditVisitorRequest
import com.beltetro.features.visitor_management.domain.model.PendingVisitorRequest
import com.beltetro.features.visitor_management.domain.model.RespondToWalkInRequest
import com.beltetro.features.visitor_management.domain.model.VehicleListRequest
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.domain.model.VisitorHistory
import com.beltetro.features.visitor_management.domain.model.VisitorListRequest

/**
 * Because the interface is sealed, its direct subtypes can only be declared in this module and
 * package, so adding one makes every exhaustive when over it handle the new case.
 */
sealed interface VisitorRegistrationScreenAction {
    data object OnScheduleVisit: VisitorRegistrationScreenAction

    data class OnSetVisitPurpose(val id:Int): VisitorRegistrationScreenAction

    data class OnSetVisitDateAndTime(val dateTimeString: String): VisitorRegistrationScreenAction

    data class OnSetVisitContactNumber (val contactNumber: String): VisitorRegistrationScreenAction

    data class OnSetVisitInstructions (val instructions: String): VisitorRegistrationScreenAction

    /**
     * Adding a visitor takes a VisitorHistory entry but removing one takes a Visitor, so the two
     * selection actions do not carry the same model type.
     */
    data class OnAddToSelectedVisitor(val visitor: VisitorHistory): VisitorRegistrationScreenAction

    data class OnRemoveToSelectedVisitor(val visitor: Visitor): VisitorRegistrationScreenAction

    data object OnAddVisitor : VisitorRegistrationScreenAction

    data class OnGetVisitors(val request: VisitorListRequest) : VisitorRegistrationScreenAction

    data class OnGetVisitDetails(val id: String) : VisitorRegistrationScreenAction

    data class OnGetExpectedVisitors(val request: VisitorListRequest) : VisitorRegistrationScreenAction

    data object OnGetPurposeOfVisit: VisitorRegistrationScreenAction

    data object OnResetVisitRequest: VisitorRegistrationScreenAction

    data object OnResetSelectedVisitor: VisitorRegistrationScreenAction

    data class OnSearchVisits(val searchText: String): VisitorRegistrationScreenAction

    data class OnSearchVisitors(val searchText: String): VisitorRegistrationScreenAction

    data class OnAddVehicle(val request: AddVehicleRequest): VisitorRegistrationScreenAction

    data class OnDeleteVehicle(val vehicleId: Int): VisitorRegistrationScreenAction

    /**
     * Unlike the local variants, this edit names the vehicle by its Int id and carries the
     * replacement request with it.
     */
    data class OnEditVehicle(val id:Int, val request: AddVehicleRequest): VisitorRegistrationScreenAction

    data class OnAddLocalVehicle(val vehicle: AddVehicleRequest): VisitorRegistrationScreenAction

    /**
     * The local edit targets a list position by index, whereas the local delete below carries the
     * vehicle value itself.
     */
    data class OnEditLocalVehicle(val index: Int, val vehicle: AddVehicleRequest): VisitorRegistrationScreenAction

    data class OnDeleteLocalVehicle(val vehicle: AddVehicleRequest): VisitorRegistrationScreenAction

    data object OnResetLocalVehicles: VisitorRegistrationScreenAction

    data class OnGetVehicles(val request: VehicleListRequest): VisitorRegistrationScreenAction

    data class OnSearchVehicle(val searchText: String): VisitorRegistrationScreenAction

    data object OnGetRelationToResidentList : VisitorRegistrationScreenAction

    data class OnGetPendingVisitors(val request: PendingVisitorRequest) : VisitorRegistrationScreenAction

    data class OnCancelVisit(val visitId: Int) : VisitorRegistrationScreenAction

    /**
     * Filters are applied as plain name strings, while removing one below addresses it by its
     * position rather than by its name.
     */
    data class OnApplyFilter(val selectedFilterNames: List<String>): VisitorRegistrationScreenAction

    data class OnRemoveFilter(val index: Int): VisitorRegistrationScreenAction

    data class OnRespondToWalkInVisit(val request: RespondToWalkInRequest): VisitorRegistrationScreenAction

    data class OnFirstNameChange(val firstName: String): VisitorRegistrationScreenAction

    data class OnLastNameChange(val lastName: String): VisitorRegistrationScreenAction

    data class OnMiddleNameChange(val middleName: String): VisitorRegistrationScreenAction

    data class OnGenderChange(val gender: String): VisitorRegistrationScreenAction

    data class OnRelationToResidentChange(val id: Int): VisitorRegistrationScreenAction

    /**
     * The flag records whether the edit was started from the detail screen, alongside the request
     * that holds the changed visitor data.
     */
    data class OnEditVisitor(val isFromDetailScreen: Boolean, val request: EditVisitorRequest): VisitorRegistrationScreenAction

}
