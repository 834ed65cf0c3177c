/*
 * Bridges a fused-location callback into a suspended coroutine: the first result resumes the
 * waiting continuation with its newest fix, or with null when the result holds none.
 */
package com.beltetro.shared.helpers

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.CancellableContinuation

class CurrentLocationCallback(
    private val cont: CancellableContinuation<Location?>
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // lastOrNull takes the most recent of the batched locations, and an empty batch yields
        // null.
        val location: Location? = locationResult.locations.lastOrNull()

        if (location != null)
            cont.resume(location) { cont.cancel() }
        else
            cont.resume(null) { cont.cancel() }
    }
}
