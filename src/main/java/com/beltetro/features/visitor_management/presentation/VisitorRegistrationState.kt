/*
 * An immutable snapshot of the visitor registration screen that holds loaded lists, the user's
 * selections, flags and draft requests in one value.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.features.visitor_management.domain.model.AddVehicleRequest
import com.beltetro.features.visitor_management.domain.model.AddVisitRequest
import com.beltetro.features.visitor_management.domain.model.AddVisitorRequest
import com.beltetro.features.visitor_management.domain.model.PurposeOfVisit
import com.beltetro.features.visitor_management.domain.model.RelationshipToResident
import com.beltetro.features.visitor_management.domain.model.Vehicle
import com.beltetro.features.visitor_management.domain.model.VisitInformation
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.domain.model.VisitorHistory
import com.beltetro.shared.models.PropertyUnit
import com.beltetro.shared.models.User

/**
 * Every field has a default, so VisitorRegistrationState() starts with no loading flag and no
 * data. As a data class, copy() can change one field and keep all the others. The draft requests
 * begin as default-built objects, not null. userDetails, activeUnit, visitDetails and
 * mobileNumberError stay null until they are set. Each list starts empty, so an empty list looks
 * the same as one that has not been filled yet.
 */
data class VisitorRegistrationState(
    val isLoading: Boolean = false,
    val isFromSearch: Boolean = false,
    val isFromFilter: Boolean = false,
    val userDetails: User? = null,
    val activeUnit: PropertyUnit? = null,
    val expectedVisitors: List<Visitor> = emptyList(),
    val pendingVisitors: List<Visitor> = emptyList(),
    val visitors: List<VisitorHistory> = emptyList(),
    val vehicles: List<Vehicle> = emptyList(),
    val relationshipToResident: List<RelationshipToResident> = emptyList(),
    val selectedFilterNames: List<String> = emptyList(),
    val selectedVisitors: List<VisitorHistory> = emptyList(),
    val createVisitorRequest: AddVisitorRequest = AddVisitorRequest(),
    val localVehicles: List<AddVehicleRequest> = emptyList(),
    val purposeOfVisit: List<PurposeOfVisit> = emptyList(),
    val visitRequest: AddVisitRequest = AddVisitRequest(),
    val mobileNumberError: String? = null,
    val visitDetails: VisitInformation? = null,
    val isSearching: Boolean = false,
)
