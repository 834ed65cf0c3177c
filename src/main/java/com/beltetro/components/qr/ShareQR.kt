/*
 * Renders caller content in a full-size box and, when recording is on, captures each draw pass
 * into an android.graphics.Picture before painting it to the screen. The first capture flips a
 * shared state flag, which restarts a LaunchedEffect that either shares at once or asks for media
 * permissions through an activity-result launcher. The permission result either shares or opens a
 * rationale dialog whose button opens the system app-details screen. Sharing turns the picture
 * into a bitmap, saves it in the cache directory behind a content URI, and offers it in a send
 * chooser.
 */
package com.beltetro.components.qr

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Picture
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import com.beltetro.AppEntryPoint
import com.beltetro.R
import com.beltetro.components.dialog.permission_dialog.RationalePermissionDialog
import com.beltetro.shared.extensions.hasReadExternalPermission
import com.beltetro.shared.extensions.hasWriteExternalPermission
import com.beltetro.shared.interfaces.BitmapHelper
import com.beltetro.shared.interfaces.FileHelper
import dagger.hilt.android.EntryPointAccessors
import java.io.IOException

/**
 * Only the recordPicture branch of the draw sets the flag, so with recordPicture false no share or
 * permission request ever starts.
 */
@Composable
fun ShareQR(
    recordPicture: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // One Picture survives recompositions and is rewritten on every recorded draw pass, so a share
    // sends whatever the latest pass captured.
    val picture = remember { Picture() }
    // Written by the draw pass and read both as the effect key and by the guard in shareQrCode;
    // nothing in this composable sets it back to false.
    val hasPictureDrawing = remember { mutableStateOf(false) }
    val showMediaPermissionDialog = remember { mutableStateOf(false) }

    // The entry point lookup is remembered, so it runs only once for as long as this composable
    // stays in the composition.
    val entryPoint = remember {
        EntryPointAccessors.fromApplication(
            context,
            AppEntryPoint::class.java
        )
    }

    val bitmapHelper = entryPoint.bitmapHelper()
    val fileHelper = entryPoint.fileHelper()


    val permissionsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(
            bitmapHelper = bitmapHelper,
            picture = picture,
            fileHelper = fileHelper,
            context = context,
            hasPictureDrawing = hasPictureDrawing,
            showMediaPermissionDialog = showMediaPermissionDialog,
            permissions
        )
    }



    // Whatever the settings screen returns, only the dialog is hidden; permissions are not checked
    // again and no share starts from here.
    val appSettingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        showMediaPermissionDialog.value = false
    }

    // Because the flag is the key, the effect restarts only when the first recorded draw turns it
    // from false to true; later writes of true leave it running as before.
    LaunchedEffect(key1 = hasPictureDrawing.value) {
        if (!hasPictureDrawing.value) {
            return@LaunchedEffect
        }
        val hasReadPermission = context.hasReadExternalPermission()
        val hasWritePermission = context.hasWriteExternalPermission()

        // Check for permissions and take action based on their status
        if (hasReadPermission && hasWritePermission) {
            shareQrCode(
                bitmapHelper, picture, fileHelper, context, hasPictureDrawing
            )
        } else {
            // If either check fails, the share waits for the launcher result, which goes to
            // onPermissionsResult.
            requestMediaPermissions(permissionsLauncher)
        }
    }


    Box(modifier = Modifier
        .fillMaxSize()
        .drawWithCache {
            // Read in the cache block, so these are recomputed only when the size changes; toInt
            // drops the fraction, so a width of 300.7 px records a 300 px wide picture.
            val width = size.width.toInt()
            val height = size.height.toInt()
            onDrawWithContent {
                if (recordPicture) {
                    // Wrapping the recording canvas lets draw route drawContent into the picture
                    // instead of the screen.
                    val pictureCanvas = androidx.compose.ui.graphics.Canvas(
                        picture.beginRecording(
                            width,
                            height
                        )
                    )
                    draw(this, layoutDirection, pictureCanvas, size) {
                        this@onDrawWithContent.drawContent()
                    }
                    hasPictureDrawing.value = true
                    // Recording must end before drawPicture, so the finished commands are replayed
                    // on screen and can later be turned into a bitmap.
                    picture.endRecording()

                    drawContext.canvas.nativeCanvas.drawPicture(picture)
                } else {
                    drawContent()
                }
            }
        }, contentAlignment = Alignment.TopStart
    ) {
        content()
    }
    AnimatedVisibility(
        visible = showMediaPermissionDialog.value,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 300, // Adjust the duration as needed
            )
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 100, // Adjust the duration as needed
            )
        )
    ) {
        // The dialog stays visible after the settings screen opens and is hidden only when that
        // activity returns or the user closes it.
        RationalePermissionDialog(onClose = {
            showMediaPermissionDialog.value = false
        }, onRedirectSettings = {
            appSettingsLauncher.launch(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                        "package", context.packageName, null
                    )
                )
            )
        },
            title = "Manage Files",
            description = "This allows the app to access and manage files, including reading and writing data. This is necessary for features like uploading and sharing content.",
            resIcon = R.drawable.ic_image_green
        )
    }
}

/**
 * Example: the map {READ_MEDIA_IMAGES=false, READ_MEDIA_VISUAL_USER_SELECTED=true} has one granted
 * entry, so it reaches the else branch and shares.
 */
private fun onPermissionsResult(
    bitmapHelper: BitmapHelper,
    picture: Picture,
    fileHelper: FileHelper,
    context: Context,
    hasPictureDrawing: MutableState<Boolean>,
    showMediaPermissionDialog: MutableState<Boolean>,
    permissions: Map<String, Boolean>
) {
    println("Permissions $permissions")
    when {
        // An empty result is handled like a grant and goes straight to sharing.
        permissions.isEmpty() -> {
           shareQrCode(
                bitmapHelper,
                picture,
                fileHelper,
                context,
                hasPictureDrawing
            )
        }

        // Only when nothing was granted does the rationale dialog open, which sends the user to
        // the app's settings page; a partial photo grant on API 34 still shares.
        permissions.none { it.value } -> {
            showMediaPermissionDialog.value = true
        }
        else -> {
           shareQrCode(
                bitmapHelper,
                picture,
                fileHelper,
                context,
                hasPictureDrawing
            )
        }
    }
}

private fun requestMediaPermissions(
    permissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>
) {

    // Branches are checked from the newest API level down, so the first match wins: API 33 asks
    // only for READ_MEDIA_IMAGES, and API 30 asks for READ_EXTERNAL_STORAGE.
    when {
        // On API 34 a partial photo grant leaves READ_MEDIA_IMAGES false but grants
        // READ_MEDIA_VISUAL_USER_SELECTED, which onPermissionsResult accepts.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            permissionsLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )

        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            permissionsLauncher.launch(
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            )
        }

        else -> {
            permissionsLauncher.launch(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            )
        }
    }
}

private fun shareQrCode(
    bitmapHelper: BitmapHelper,
    picture: Picture,
    fileHelper: FileHelper,
    context: Context,
    hasPictureDrawing: MutableState<Boolean>
) {
    // This guard stops a share from running before any picture has been recorded.
    if (!hasPictureDrawing.value) {
        return
    }
    // The bitmap is made outside the try, so a failure here is not caught by the IOException
    // handler below.
    val bitmap = bitmapHelper.createBitmapFromPicture(
        picture
    )
    try {
        // The authority is built from the package name, so for the package com.beltetro it is
        // com.beltetro.provider, and it has to match the provider that serves files from the cache
        // directory.
        val bmpUri = fileHelper.getBitmapUri(
            imageBitmap = bitmap,
            cacheDir = context.cacheDir,
            fileName = "image_",
            fileType = ".jpg",
            authority = context.packageName + ".provider"
        )
        // When no URI comes back, nothing is shared and nothing is shown to the user.
        bmpUri?.let {
            // The MIME type comes from the content resolver for the URI, and the same URI is also
            // attached as the stream.
            val contentType = context.contentResolver.getType(it)
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                setDataAndType(it, contentType)
                // include image as an EXTRA_STREAM
                putExtra(Intent.EXTRA_STREAM, bmpUri)

            }
            context.startActivity(
                Intent.createChooser(intent, "Choose an app")
            )
        }
    } catch (e: IOException) {
        // Only IOException is caught; it is printed, and the user gets no message.
        e.printStackTrace()
    }
}
