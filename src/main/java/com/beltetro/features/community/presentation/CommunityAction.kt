/*
 * Models the community screen's actions; the only one carries a new service title.
 */
package com.beltetro.features.community.presentation

sealed class CommunityAction {
    data class OnChangeServiceTitle(
        val value: String
    ) : CommunityAction()
}
