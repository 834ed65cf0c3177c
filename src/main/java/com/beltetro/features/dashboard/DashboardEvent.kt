/*
 * Events the dashboard sends its view model; logout is the only one.
 */
package com.beltetro.features.dashboard

sealed class DashboardEvent {
  data object Logout : DashboardEvent()
}
