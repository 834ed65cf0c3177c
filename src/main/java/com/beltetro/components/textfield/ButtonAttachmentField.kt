/*
 * Renders a button that attaches one image, taken with the camera or chosen in the system photo
 * picker, and reports the chosen Uri through onChangeUri. A click opens a source selector. Each
 * option either launches at once, when a permission check made at first composition says it is
 * granted, or asks for permissions first, and the permission result then launches the camera or
 * picker or shows a rationale dialog. The rationale can open the app's system settings, and coming
 * back from settings hides both rationales. All state lives in MutableState holders created in the
 * composable and passed into the private helpers, which read and write them. Every result ends up
 * in imageUri, whose LaunchedEffect forwards it to the caller.
 */
package com.beltetro.components.textfield

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.beltetro.AppEntryPoint
import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.dialog.image_selector.ImageSelectorDialog
import com.beltetro.components.dialog.permission_dialog.RationalePermissionDialog
import com.beltetro.shared.extensions.hasCameraPermission
import com.beltetro.shared.extensions.hasReadExternalPermission
import com.beltetro.shared.extensions.hasReadImagePermission
import com.beltetro.shared.interfaces.FileHelper
import dagger.hilt.android.EntryPointAccessors

/**
 * Builds a fresh cache-directory file Uri through FileHelper and hands it to the camera as the
 * output target. tempUri must be written before launch, because onCameraResult reads it only when
 * the camera returns.
 */
private fun takePicture(
    fileHelper: FileHelper,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    tempUri: MutableState<Uri?>
) {
    tempUri.value = fileHelper.getTempUri(
        directory = context.cacheDir, prefix = "image_", suffix = ".jpg",
        authority = "${context.packageName}.provider"
    )

    // If getTempUri gives null, nothing launches and no dialog appears, so the click does nothing
    // the user can see.
    tempUri.value?.let { cameraLauncher.launch(it) }
}


// === Permission Request Logic ===
private fun requestMediaPermissions(launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) {
    when {
        // On API 34+ a limited photo selection grants READ_MEDIA_VISUAL_USER_SELECTED but leaves
        // READ_MEDIA_IMAGES false, so onMediaPermissionsResult accepts either grant and opens the
        // picker.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            launcher.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        }

        // On API 33 only READ_MEDIA_IMAGES is requested, so the result map has one entry and the
        // all() check in onMediaPermissionsResult turns on that single grant.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            launcher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        }

        else -> {
            // Below API 33, the one legacy storage read permission covers gallery access.
            launcher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }
}

private fun requestCameraPermissions(launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) {
    val permissions = mutableListOf(Manifest.permission.CAMERA).apply {
        // The camera path also asks for image-read access: READ_MEDIA_IMAGES on API 33+, the
        // legacy storage pair below that. Only the camera grant decides whether the camera opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    // The grant map from this request arrives in onCameraPermissionsResult.
    launcher.launch(permissions.toTypedArray())
}

// === Permission Result Handlers ===
private fun onCameraPermissionsResult(

    fileHelper: FileHelper,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    tempUri: MutableState<Uri?>,
    isCameraPermissionDialogShow: MutableState<Boolean>,
    permissions: Map<String, Boolean>

) {

    // Only the camera grant decides; a denied storage or photo permission does not block the
    // photo. An empty result, as from a cancelled request, counts as a denial.
    if (permissions[Manifest.permission.CAMERA] == true) {
        takePicture(fileHelper, context, cameraLauncher, tempUri)
        println("Allowed")
    } else {
        // Shows the camera rationale, whose settings button is the only way left to grant the
        // permission from here.
        isCameraPermissionDialogShow.value = true
    }
}

/**
 * Worked cases on API 34: {READ_MEDIA_IMAGES=false, READ_MEDIA_VISUAL_USER_SELECTED=true} fails
 * all() but passes the second check, so the picker opens. {false, false} shows the media
 * rationale. {true, true} opens the picker.
 */
private fun onMediaPermissionsResult(
    imagePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    isMediaPermissionDialogShow: MutableState<Boolean>,
    permissions: Map<String, Boolean>
) {
    // all() is true on an empty map, so an empty result also opens the picker, which needs no
    // permission of its own; access to selected photos alone is enough too.
    if (permissions.values.all { it } ||
        permissions[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
    ) {
        imagePickerLauncher.launch(PickVisualMediaRequest())
    } else {
        isMediaPermissionDialogShow.value = true
    }
}

/**
 * The activity result is not read, so leaving settings by any route, granted or not, hides both
 * rationale dialogs.
 */
private fun onSettingsActivityResult(
    isCameraPermissionDialogShow: MutableState<Boolean>,
    isMediaPermissionDialogShow: MutableState<Boolean>,
    result: ActivityResult
) {
    isCameraPermissionDialogShow.value = false
    isMediaPermissionDialogShow.value = false
}

/**
 * TakePicture reports only a Boolean, and the photo itself sits at the Uri passed in at launch, so
 * on success that stored Uri becomes the attached image. On failure or cancel, imageUri keeps
 * whatever image was set before.
 */
private fun onCameraResult(tempUri: MutableState<Uri?>, imageUri: MutableState<Uri?>, success: Boolean) {
    if (success) {
        imageUri.value = tempUri.value
    } else {
        println("Camera Failed!")
    }
}

/**
 * A null Uri means the picker closed without a choice, and any earlier image stays attached.
 */
private fun onImagePicked(imageUri: MutableState<Uri?>, uri: Uri?) {
    if (uri != null) {
        imageUri.value = uri
    } else {
        println("Image Picker Failed!")
    }
}

/**
 * The two checks are independent, and both may run on one click. isImageSet=false with
 * enabled=false opens the selector and calls onClick. isImageSet=true with enabled=true does
 * neither.
 */
private fun onAddImageClicked(
    isImageSet: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    isImageSelectorDialogShow: MutableState<Boolean>
) {
    if (isImageSet.not()) isImageSelectorDialogShow.value = true
    if (enabled.not()) onClick()
}

/**
 * Opens the system details page for this package; its return lands in onSettingsActivityResult.
 */
private fun openAppSettings(appSettingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context) {
    appSettingsLauncher.launch(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
    )
}

private fun onMediaRationaleDismissed(isMediaPermissionDialogShow: MutableState<Boolean>) {
    isMediaPermissionDialogShow.value = false // Dismiss rationale for media
}

private fun onCameraRationaleDismissed(isCameraPermissionDialogShow: MutableState<Boolean>) {
    isCameraPermissionDialogShow.value = false // Dismiss rationale for camera
}

private fun onImageSelectorDismissed(isImageSelectorDialogShow: MutableState<Boolean>) {
    isImageSelectorDialogShow.value = false // Dismiss the image selector dialog
}

/**
 * The selector closes first in both branches. The permission flags are the snapshots taken at
 * first composition, and either one being true skips the request.
 */
private fun onGalleryOptionSelected(
    hasReadExternalPermission: Boolean,
    hasReadImagePermission: Boolean,
    imagePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    isImageSelectorDialogShow: MutableState<Boolean>,
    requestMediaPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) {
    isImageSelectorDialogShow.value = false // Dismiss dialog when gallery option is clicked
    if (hasReadExternalPermission || hasReadImagePermission) {
        imagePickerLauncher.launch(PickVisualMediaRequest())
    } else {
        requestMediaPermissions(requestMediaPermissionLauncher)
    }
}

/**
 * Like the gallery path, this trusts the remembered camera check. A denied or missing grant goes
 * through requestCameraPermissions, whose result handler decides.
 */
private fun onCameraOptionSelected(
    hasCameraPermission: Boolean,
    isImageSelectorDialogShow: MutableState<Boolean>,
    fileHelper: FileHelper,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    tempUri: MutableState<Uri?>,
    requestCameraPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) {
    isImageSelectorDialogShow.value = false // Dismiss dialog when camera option is clicked
    if (hasCameraPermission) {
        takePicture(fileHelper, context, cameraLauncher, tempUri)
    } else {
        requestCameraPermissions(requestCameraPermissionLauncher)
    }
}

/**
 * The caller owns whether an image is set and the enabled flag. This composable owns the dialogs,
 * launchers and picked Uri, and pushes every change of that Uri back through onChangeUri.
 */
@Composable
fun ButtonAttachmentField(
    modifier: Modifier = Modifier,
    text: String = "",
    isImageSet: Boolean = false,
    onChangeUri: (Uri?) -> Unit,
    onClick: () -> Unit,
    enabled: Boolean
) {

    val isImageSelectorDialogShow = remember { mutableStateOf(false) }
    val isMediaPermissionDialogShow = remember { mutableStateOf(false) }
    val isCameraPermissionDialogShow = remember { mutableStateOf(false) }
    // rememberSaveable keeps the camera target across activity recreation, which can happen while
    // the external camera app is in front. The dialog flags and imageUri use plain remember and
    // reset then.
    val tempUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    val imageUri = remember { mutableStateOf<Uri?>(null) }

    val context = LocalContext.current
    // The Hilt entry point is looked up once per composition and reused on recompositions.
    val entryPoint = remember { EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java) }
    val fileHelper = entryPoint.fileHelper()

    // These checks run once and are not re-read. After a grant through a request, they stay false,
    // so the next option choice requests again, and that result handler then launches directly.
    val hasCameraPermission = remember { context.hasCameraPermission() }
    val hasReadImagePermission = remember { context.hasReadImagePermission() }
    val hasReadExternalPermission = remember { context.hasReadExternalPermission() }


    // Also runs on first composition with imageUri null, so the caller receives onChangeUri(null)
    // each time this field enters composition.
    LaunchedEffect(imageUri.value) {
        onChangeUri(imageUri.value)
    }

    // Launchers must be registered unconditionally during composition. Each callback only routes
    // its result into the shared state through a private helper.
    val imagePickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            onImagePicked(imageUri, uri)
        }

    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            onCameraResult(tempUri, imageUri, success)
        }

    val appSettingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSettingsActivityResult(isCameraPermissionDialogShow, isMediaPermissionDialogShow, result)
    }

    // Declared after imagePickerLauncher and cameraLauncher because the result lambdas capture
    // them to launch straight after a grant.
    val requestMediaPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onMediaPermissionsResult(imagePickerLauncher, isMediaPermissionDialogShow, permissions)
        }

    val requestCameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onCameraPermissionsResult(fileHelper, context, cameraLauncher, tempUri, isCameraPermissionDialogShow, permissions)
        }

    // The caller's modifier is applied to the button, not to this Column. The Column takes only
    // the height of its button, so it leaves the caller's weighted sections their room.
    Column(modifier = Modifier.fillMaxWidth()) {

        PrimaryButton(
            modifier = modifier,
            text = text,
            onClick = { onAddImageClicked(isImageSet, enabled, onClick, isImageSelectorDialogShow) },
            // enabled here tells that an upload is under way (see onAddImageClicked)
            isLoading = enabled
        )

        /** IMAGE SELECTOR DIALOG - SHOW **/
        AnimatedVisibility(
            visible = isImageSelectorDialogShow.value,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(100))
        ) {
            // Both options close this selector before anything else runs, so only one permission
            // or rationale flow is active at a time.
            ImageSelectorDialog(
                title = "Choose an Image Source",
                description = "Select an option below to add an image.",
                onTakePhoto = {
                    onCameraOptionSelected(
                        hasCameraPermission, isImageSelectorDialogShow, fileHelper, context,
                        cameraLauncher, tempUri, requestCameraPermissionLauncher
                    )
                },
                onChooseMedia = {
                    onGalleryOptionSelected(
                        hasReadExternalPermission, hasReadImagePermission,
                        imagePickerLauncher, isImageSelectorDialogShow, requestMediaPermissionLauncher
                    )
                },
                onClose = { onImageSelectorDismissed(isImageSelectorDialogShow) }
            )
        }

        /** CAMERA PERMISSION DIALOG - SHOW **/
        AnimatedVisibility(
            visible = isCameraPermissionDialogShow.value,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(100))
        ) {
            // Both rationale dialogs share the single appSettingsLauncher, which is why returning
            // from settings clears both visibility flags together.
            RationalePermissionDialog(
                onClose = { onCameraRationaleDismissed(isCameraPermissionDialogShow) },
                onRedirectSettings = { openAppSettings(appSettingsLauncher, context) },
                title = "Enable Camera Access",
                description = "To provide you with the best experience, we need access to your camera. Your privacy is important to us, and we'll only use it for this purpose.",
            )
        }

        /** MEDIA PERMISSION DIALOG - SHOW **/
        AnimatedVisibility(
            visible = isMediaPermissionDialogShow.value,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(100))
        ) {
            // Same flow as the camera rationale, with its own flag and an image icon.
            RationalePermissionDialog(
                onClose = { onMediaRationaleDismissed(isMediaPermissionDialogShow) },
                onRedirectSettings = { openAppSettings(appSettingsLauncher, context) },
                title = "Enable Photo Upload",
                description = "Please allow access to your photos for easy uploading. Your privacy is important to us, and we'll only use this permission for your uploads.",
                resIcon = R.drawable.ic_image_green
            )
        }


    }
}
