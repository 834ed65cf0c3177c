/*
 * Turns a DataError into displayable text by matching it against each listed DataError.Network
 * case and wrapping that case's string resource id in UiText.StringResource. Nothing is resolved
 * here: the caller later turns the result into a string with UiText.asString, either from a
 * Context or inside composition. Every branch leaves args at its default empty array, so the
 * resolved strings receive no format arguments. Any value not listed falls through to a single
 * fallback resource.
 */
package com.beltetro.core.ui

import com.beltetro.R
import com.beltetro.core.util.DataError

/**
 * Extension on DataError, so call sites can write error.asUiText(). It builds a fresh
 * StringResource on every call, and StringResource is a plain class rather than a data class, so
 * two results for the same error compare as different objects.
 */
fun DataError.asUiText(): UiText {
    // The when is an expression whose branches are checked top to bottom by equality against each
    // listed case; the else branch keeps it exhaustive whatever other values DataError has.
    return when (this) {
        // For example, DataError.Network.REQUEST_TIMEOUT gives
        // StringResource(R.string.error_request_timeout) with an empty args array. Each resource
        // name is error_ plus the lower-cased case name, except for TIMEOUT below.
        DataError.Network.REQUEST_TIMEOUT -> UiText.StringResource(R.string.error_request_timeout)
        DataError.Network.MULTIPLE_CHOICES -> UiText.StringResource(R.string.error_multiple_choices)
        DataError.Network.MOVED_PERMANENTLY -> UiText.StringResource(R.string.error_moved_permanently)
        DataError.Network.FOUND -> UiText.StringResource(R.string.error_found)
        DataError.Network.SEE_OTHER -> UiText.StringResource(R.string.error_see_other)
        DataError.Network.NOT_MODIFIED -> UiText.StringResource(R.string.error_not_modified)
        DataError.Network.USE_PROXY -> UiText.StringResource(R.string.error_use_proxy)
        DataError.Network.TEMPORARY_REDIRECT -> UiText.StringResource(R.string.error_temporary_redirect)
        DataError.Network.PERMANENT_REDIRECT -> UiText.StringResource(R.string.error_permanent_redirect)
        DataError.Network.BAD_REQUEST -> UiText.StringResource(R.string.error_bad_request)
        DataError.Network.UNAUTHORIZED -> UiText.StringResource(R.string.error_unauthorized)
        DataError.Network.FORBIDDEN -> UiText.StringResource(R.string.error_forbidden)
        DataError.Network.NOT_FOUND -> UiText.StringResource(R.string.error_not_found)
        DataError.Network.METHOD_NOT_ALLOWED -> UiText.StringResource(R.string.error_method_not_allowed)
        DataError.Network.NOT_ACCEPTABLE -> UiText.StringResource(R.string.error_not_acceptable)
        DataError.Network.PROXY_AUTHENTICATION_REQUIRED -> UiText.StringResource(R.string.error_proxy_authentication_required)
        DataError.Network.CONFLICT -> UiText.StringResource(R.string.error_conflict)
        DataError.Network.GONE -> UiText.StringResource(R.string.error_gone)
        DataError.Network.LENGTH_REQUIRED -> UiText.StringResource(R.string.error_length_required)
        DataError.Network.PRECONDITION_FAILED -> UiText.StringResource(R.string.error_precondition_failed)
        DataError.Network.PAYLOAD_TOO_LARGE -> UiText.StringResource(R.string.error_payload_too_large)
        DataError.Network.URI_TOO_LONG -> UiText.StringResource(R.string.error_uri_too_long)
        DataError.Network.UNSUPPORTED_MEDIA_TYPE -> UiText.StringResource(R.string.error_unsupported_media_type)
        DataError.Network.RANGE_NOT_SATISFIABLE -> UiText.StringResource(R.string.error_range_not_satisfiable)
        DataError.Network.EXPECTATION_FAILED -> UiText.StringResource(R.string.error_expectation_failed)
        DataError.Network.IM_A_TEAPOT -> UiText.StringResource(R.string.error_im_a_teapot)
        DataError.Network.MISDIRECTED_REQUEST -> UiText.StringResource(R.string.error_misdirected_request)
        DataError.Network.UNPROCESSABLE_ENTITY -> UiText.StringResource(R.string.error_unprocessable_entity)
        DataError.Network.LOCKED -> UiText.StringResource(R.string.error_locked)
        DataError.Network.FAILED_DEPENDENCY -> UiText.StringResource(R.string.error_failed_dependency)
        DataError.Network.TOO_EARLY -> UiText.StringResource(R.string.error_too_early)
        DataError.Network.UPGRADE_REQUIRED -> UiText.StringResource(R.string.error_upgrade_required)
        DataError.Network.PRECONDITION_REQUIRED -> UiText.StringResource(R.string.error_precondition_required)
        DataError.Network.TOO_MANY_REQUESTS -> UiText.StringResource(R.string.error_too_many_requests)
        DataError.Network.REQUEST_HEADER_FIELDS_TOO_LARGE -> UiText.StringResource(R.string.error_request_header_fields_too_large)
        DataError.Network.UNAVAILABLE_FOR_LEGAL_REASONS -> UiText.StringResource(R.string.error_unavailable_for_legal_reasons)
        DataError.Network.INTERNAL_SERVER_ERROR -> UiText.StringResource(R.string.error_internal_server_error)
        DataError.Network.NOT_IMPLEMENTED -> UiText.StringResource(R.string.error_not_implemented)
        DataError.Network.BAD_GATEWAY -> UiText.StringResource(R.string.error_bad_gateway)
        DataError.Network.SERVICE_UNAVAILABLE -> UiText.StringResource(R.string.error_service_unavailable)
        DataError.Network.GATEWAY_TIMEOUT -> UiText.StringResource(R.string.error_gateway_timeout)
        DataError.Network.HTTP_VERSION_NOT_SUPPORTED -> UiText.StringResource(R.string.error_http_version_not_supported)
        DataError.Network.VARIANT_ALSO_NEGOTIATES -> UiText.StringResource(R.string.error_variant_also_negotiates)
        DataError.Network.INSUFFICIENT_STORAGE -> UiText.StringResource(R.string.error_insufficient_storage)
        DataError.Network.LOOP_DETECTED -> UiText.StringResource(R.string.error_loop_detected)
        DataError.Network.NOT_EXTENDED -> UiText.StringResource(R.string.error_not_extended)
        DataError.Network.NETWORK_AUTHENTICATION_REQUIRED -> UiText.StringResource(R.string.error_network_authentication_required)
        DataError.Network.SERIALIZATION -> UiText.StringResource(R.string.error_serialization)
        // TIMEOUT uses error_network_timeout rather than error_timeout, so it stays separate from
        // REQUEST_TIMEOUT and GATEWAY_TIMEOUT, which have their own resources.
        DataError.Network.TIMEOUT -> UiText.StringResource(R.string.error_network_timeout)
        // Renaming or removing a Network case makes its line here fail to compile, while adding a
        // new case silently routes it to the fallback until a branch is added.
        DataError.Network.NO_INTERNET -> UiText.StringResource(R.string.error_no_internet)
        // Any other error is shown as unknown
        else -> UiText.StringResource(R.string.error_unknown)
    }
}
