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
import com.beltetro.features.change_password.presentation.ChangePasswordScreen
import com.beltetro.features.change_password.presentation.ChangePasswordViewModel

/**
 * Destination composable for the "change password" route.
 */
class ChangePasswordDestination(
    private val navController: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Resolves the ViewModel, reads its current state and renders ChangePasswordScreen with it.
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
        // With no parent route the ViewModel comes from the nearest LocalViewModelStoreOwner;
        // otherwise it is scoped to the parent graph's entry, shared by that graph's destinations.
        val vm = if (route == null) {
            composer.f(1890788296)
            // Composing without any ViewModelStoreOwner fails here with IllegalStateException.
            val owner = LocalViewModelStoreOwner.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val defaults = a(owner, composer)
            composer.f(1729797275)
            val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            a_2.g(ChangePasswordViewModel::class.java, owner, defaults, extras, composer)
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
            a_2.h(ChangePasswordViewModel::class.java, navEntry, defaults, extras, composer)
        } as ChangePasswordViewModel

        val state = c(vm.changePasswordState, composer).getValue()
        val eventChannel = vm.eventChannel
        // A new handler is built on each invocation; it only forwards to vm.
        val actionHandler = ChangePasswordActionHandler(vm)

        ChangePasswordScreen(
            navController,
            state,
            actionHandler,
            eventChannel,
            composer,
            4104
        )
    }
}
