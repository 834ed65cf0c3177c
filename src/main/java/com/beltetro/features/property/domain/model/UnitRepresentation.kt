package com.beltetro.features.property.domain.model

/**
 * Represents different types of unit data:
 * a unit object, a list of unit objects, a single name or a list of names
 */
sealed class UnitRepresentation {
    /**
     * Unit here is this package's class. A `when` over these four cases needs no else.
     */
    data class UnitObject(val unit: Unit) : UnitRepresentation()
    data class UnitObjectList(val units: List<Unit>) : UnitRepresentation()
    data class UnitString(val name: String) : UnitRepresentation()
    data class UnitStringList(val names: List<String>) : UnitRepresentation()
}
