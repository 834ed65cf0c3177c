package com.beltetro.shared.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Each check reads the current grant state; nothing is requested here.
 */
fun Context.hasCameraPermission(): Boolean = isGranted(Manifest.permission.CAMERA)

fun Context.hasReadExternalPermission(): Boolean = isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * READ_MEDIA_IMAGES exists from API 33; below that it is never granted, so callers also check
 * hasReadExternalPermission.
 */
fun Context.hasReadImagePermission(): Boolean = isGranted(Manifest.permission.READ_MEDIA_IMAGES)

fun Context.hasWriteExternalPermission(): Boolean = isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

private fun Context.isGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
