/*
 * Checks the device's location settings and fetches a single current location. checkGpsSetting
 * asks the settings client whether high-accuracy location can be met, then either calls onEnabled
 * or passes the caller an IntentSenderRequest that can ask the user to change settings.
 * getCurrentLocation first checks permissions and provider state and returns null early if they
 * fail. Otherwise it requests one update and suspends until CurrentLocationCallback resumes it.
 * Cancelling the caller's coroutine removes the pending request.
 */
package com.beltetro.shared.helpers

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.beltetro.shared.interfaces.LocationHelper
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationHelperImpl @Inject constructor(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val application: Application
) : LocationHelper {

    override fun checkGpsSetting(
        onDisabled: (IntentSenderRequest) -> Unit,
        onEnabled: () -> Unit
    ) {

        // The interval is in milliseconds (10 * 1000 = 10 s). Here the request only tells the
        // settings check what accuracy is needed and starts no updates.
        val locationRequest = LocationRequest
            .Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 10 * 1000)
            .build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val task: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(application).checkLocationSettings(builder.build())

        // Both listeners fire when the asynchronous settings check completes, after
        // checkGpsSetting has already returned.
        task.addOnSuccessListener(onSuccess(onEnabled))

        task.addOnFailureListener(onFailure(onDisabled))
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override suspend fun getCurrentLocation(): Location? {

        val hasGPS = ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val hasNetwork = ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val locationManager =
            application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // At least one provider must be on and at least one location permission granted. For
        // example, with GPS off, network on and only coarse permission granted, the check passes.
        val isGpsEnabled = (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                && (hasNetwork
                || hasGPS)

        // Returns without registering any callback, so the caller gets null right away instead of
        // waiting.
        if (!isGpsEnabled)
            return null

        // setMaxUpdates(1) ends the request after a single delivery, so the callback is not fed
        // further locations. The interval is 20 * 1000 = 20 s.
        val locationRequest: LocationRequest = LocationRequest.Builder(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            20 * 1000
        )
            .setMaxUpdates(1)
            .build()

        return suspendCancellableCoroutine { cont ->
            val locationCallback = CurrentLocationCallback(cont)

            // Passing the main looper means the callback and its resume run on the main thread.
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )

            // If the caller is cancelled before a fix arrives, this removes the update request so
            // the callback does not stay registered.
            cont.invokeOnCancellation {
                fusedLocationProviderClient.removeLocationUpdates(locationCallback)
            }
        }
    }

    companion object {
        private fun onSuccess(onEnabled: () -> Unit): (LocationSettingsResponse?) -> Unit =
            { _: LocationSettingsResponse? ->
                onEnabled.invoke()
            }

        private fun onFailure(onDisabled: (IntentSenderRequest) -> Unit): (Exception) -> Unit =
            { exception: Exception ->
                if (exception is ResolvableApiException) {
                    try {
                        // The exception's resolution is a PendingIntent. Wrapping it lets the
                        // caller launch it through an activity-result launcher.
                        val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution)
                        onDisabled.invoke(intentSenderRequest.build())
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // ignore here
                    }
                }
            }
    }

}
