/*
 * Three shapes a building value takes: a bare name, one Building or a list; a when over it can be
 * exhaustive.
 */
package com.beltetro.features.building.domain.model

sealed class BuildingRepresentation {
    data class BuildingString(val name: String): BuildingRepresentation()
    data class BuildingObject(val building: Building): BuildingRepresentation()
    data class BuildingObjectList(val buildings: List<Building>): BuildingRepresentation()

}
