package com.beltetro.features.property.domain.model

/**
 * Represents different types of property data:
 * a full property object, a single name or a list of names
 */
sealed class PropertyRepresentation {
    /**
     * A `when` over this sealed class covers all three cases without an else branch.
     */
    data class PropertyObject(val property: Property) : PropertyRepresentation()
    data class PropertyString(val name: String) : PropertyRepresentation()
    data class PropertyStringList(val names: List<String>) : PropertyRepresentation()
}
