package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import androidx.hilt.navigation.compose.a
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.c
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationMainScreen
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel

/**
 * Destination composable for the visitor registration route.
 */
class VisitorRegistrationDestination(
    private val navController: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Resolves the ViewModel, reads its current state and renders VisitorRegistrationMainScreen.
     */
    override fun invoke(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        composer.I(1399038236)
        // Scopes the ViewModel to the parent graph's back stack entry when there is one.
        val route = backStackEntry.destination.parent?.route
        composer.I(-1143854773)
        // With a parent route, this screen and VisitorFormDestination resolve the same
        // VisitorRegistrationViewModel instance when both sit in that graph; without one the
        // nearest LocalViewModelStoreOwner is used.
        val vm = if (route == null) {
            composer.f(1890788296)
            // Composing without any ViewModelStoreOwner fails here with IllegalStateException.
            val owner = LocalViewModelStoreOwner.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val defaults = a(owner, composer)
            composer.f(1729797275)
            val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            a_2.g(VisitorRegistrationViewModel::class.java, owner, defaults, extras, composer)
        } else {
            val isEmpty = a_2.A(composer, -1143852379, backStackEntry)
            var navEntry = composer.h()
            // The parent entry is looked up only when isEmpty is true or nothing was held yet;
            // getBackStackEntry throws IllegalArgumentException if the route is absent.
            if (isEmpty || navEntry === Composer.Empty) {
                navEntry = navController.getBackStackEntry(route)
                composer.y(navEntry)
            }
            val defaults = a_2.k(composer, 1890788296, navEntry as NavBackStackEntry?, composer, 1729797275)
            val extras = navEntry?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            a_2.h(VisitorRegistrationViewModel::class.java, navEntry, defaults, extras, composer)
        } as VisitorRegistrationViewModel

        val state = c(vm.uiState, composer).getValue()
        val uiEvents = vm.uiEvent
        // A new handler is built on each invocation; it only forwards to vm.
        val actionHandler = VisitorRegistrationActionHandler(vm)

        VisitorRegistrationMainScreen(
            navController,
            state,
            uiEvents,
            actionHandler,
            composer,
            584
        )
    }
}
