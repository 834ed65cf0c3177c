/*
 * Holds a key lambda that returns null for any item it is given.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

private val noKey: (Any?) -> Any? = { null }
