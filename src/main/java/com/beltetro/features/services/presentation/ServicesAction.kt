/*
 * Actions the services screen sends to its view model for handling.
 */
package com.beltetro.features.services.presentation

sealed interface ServicesAction {

    data object OnFetchForms: ServicesAction
}
