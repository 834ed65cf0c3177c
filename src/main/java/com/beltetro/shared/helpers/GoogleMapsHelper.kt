/*
 * Builds Google Maps marker icons from drawable resources and opens a map URI in the Maps app,
 * calling a fallback when the app can't take it.
 */
package com.beltetro.shared.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object GoogleMapsHelper {

    fun getVectorMarker(context: Context, resId: Int): BitmapDescriptor {
        // The !! throws if the resource id doesn't resolve. Setting the bounds to the intrinsic
        // size makes draw fill the whole bitmap that is created next.
        val drawable = ContextCompat.getDrawable(context, resId)!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        // ARGB_8888 keeps transparency around the marker shape.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun launchGoogleMaps(
        context: Context,
        uriString: String,
        onAppUnavailable: () -> Unit
    ) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(uriString)
            )
            // resolveActivity returns null when no activity handles the URI. The Maps package
            // lookup runs only when an activity does resolve, and it throws NameNotFoundException
            // if that package isn't installed, which also leads to onAppUnavailable.
            val isIntentSafe = intent.resolveActivity(context.packageManager) != null
            val isAppEnabled = isIntentSafe && context.packageManager.getApplicationInfo("com.google.android.apps.maps", 0).enabled

            when {
                isIntentSafe && isAppEnabled -> context.startActivity(intent)
                else -> onAppUnavailable()
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            onAppUnavailable()
        }
    }
}
