/*
 * Holds every argument of the service container composable and passes all seventeen stored values,
 * followed by the Composer and the unboxed int, to recomposeServiceContainer when invoked. There
 * is a single target and no branch. The order of the fields in the call matches the constructor's
 * parameter order, so adding a parameter means updating the constructor, a field and the call
 * together.
 */
package com.beltetro.components.container;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.beltetro.shared.enums.ToolBarDesignType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ServiceContainerContent implements Function2 {
    public final ServiceContainerViewModel viewModel;
    public final String title;
    public final String subtitle;
    public final Function0 onNavigateBack;
    public final Function2 headerContent;
    public final Function2 footerContent;
    public final SnackbarHostState snackbarHostState;
    public final boolean showToolbar;
    public final boolean showBackButton;
    public final boolean showLoading;
    public final boolean showBottomBar;
    public final ToolBarDesignType toolBarDesignType;
    public final NavController navController;
    public final Function2 content;
    /**
     * changed, changed1 and defaults become the three int arguments that follow content, in that
     * order.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer; otherwise the cast or the unboxing
        // throws before the call is made.
        return ServiceContainerKt.recomposeServiceContainer(this.viewModel, this.title, this.subtitle, this.onNavigateBack, this.headerContent, this.footerContent, this.snackbarHostState, this.showToolbar, this.showBackButton, this.showLoading, this.showBottomBar, this.toolBarDesignType, this.navController, this.content, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
    }

    /**
     * Copies each parameter into its field one to one. The three trailing ints keep their order,
     * since the call in invoke relies on it.
     */
    public ServiceContainerContent(ServiceContainerViewModel serviceContainerViewModel, String str, String str2, Function0 function0, Function2 function2, Function2 function22, SnackbarHostState snackbarHostState, boolean z, boolean z2, boolean z3, boolean z4, ToolBarDesignType toolBarDesignType, NavController navController, Function2 function23, int i, int i2, int i3) {
        this.viewModel = serviceContainerViewModel;
        this.title = str;
        this.subtitle = str2;
        this.onNavigateBack = function0;
        this.headerContent = function2;
        this.footerContent = function22;
        this.snackbarHostState = snackbarHostState;
        this.showToolbar = z;
        this.showBackButton = z2;
        this.showLoading = z3;
        this.showBottomBar = z4;
        this.toolBarDesignType = toolBarDesignType;
        this.navController = navController;
        this.content = function23;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }
}
