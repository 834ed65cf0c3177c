/*
 * Click callback that navigates to the visitor details route.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import androidx.navigation.NavController
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.shared.routes.VisitorDetailsScreenRoute

class NavigateToVisitorDetails(
    private val navController: NavController,
    private val item: Visitor
) : (Visitor) -> Unit {
    /**
     * The visitor passed in is not used; the route always carries the item captured at
     * construction.
     */
    override fun invoke(it: Visitor) {
        navController.navigate(
            VisitorDetailsScreenRoute(
                item
            )
        )
    }
}
