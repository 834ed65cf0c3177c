/*
 * Lets the user attach one image, either chosen in the system photo picker or taken with the
 * camera into a temporary cache-file URI, and reports the current choice to the caller. The
 * composable holds all state (the selected URI, the pending camera URI and two dialog flags) and
 * passes these MutableState holders to top-level private handlers, which the launchers' result
 * callbacks call. Each button checks a permission first; a denied request shows a rationale dialog
 * whose settings action opens the app's details page, and returning from that page hides both
 * dialogs. Every change to the selected URI reaches onChangeUri through a LaunchedEffect keyed on
 * that URI.
 */
package com.beltetro.components.textfield

import android.Manifest
import android.app.Application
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
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.beltetro.R
import com.beltetro.components.button.AccentButtonVerticalWithIcon
import com.beltetro.components.dialog.permission_dialog.RationalePermissionDialog
import com.beltetro.components.widgets.AttachmentItem
import com.beltetro.shared.extensions.hasCameraPermission
import com.beltetro.shared.extensions.hasReadExternalPermission
import com.beltetro.shared.extensions.hasReadImagePermission
import com.beltetro.shared.extensions.hasWriteExternalPermission
import com.beltetro.shared.helpers.FileHelperImpl
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getPaddingSize
import com.beltetro.ui.theme.getTextSize

/**
 * Composable for the attachment field; enabled is used only to build the label text, and
 * onChangeUri receives the selected image URI, or null when nothing is selected.
 */
@Composable
fun HorizontalAttachmentField(
    modifier: Modifier = Modifier,
    label: String? = null,
    enabled: Boolean = false,
    onChangeUri: (Uri?) -> Unit
) {
    // The dialog flags use plain remember, so they start false again if the composition is
    // recreated.
    val showMediaPermissionDialog = remember { mutableStateOf(false) }
    val showCameraPermissionDialog = remember { mutableStateOf(false) }
    // Saveable because the camera app runs in another activity and this screen may be recreated
    // meanwhile; the TakePicture callback still needs the URI it wrote to.
    val tempUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    val imageUri = remember { mutableStateOf<Uri?>(null) }

    val context = LocalContext.current
    val application = context.applicationContext as Application
    val fileHelper = FileHelperImpl(application)

    // These checks run once per composition and are then cached, so a grant made later (from a
    // request or from settings) does not change which branch the buttons take.
    val hasReadExternalPermission = remember { context.hasReadExternalPermission() }
    val hasReadImagePermission = remember { context.hasReadImagePermission() }
    val hasCameraPermission = remember { context.hasCameraPermission() }
    val hasWriteExternalPermission = remember  { context.hasWriteExternalPermission() }

    // Runs on first composition too, so the caller first gets onChangeUri(null); choosing the same
    // URI again does not fire it, because the key is unchanged.
    LaunchedEffect(imageUri.value) {
        onChangeUri(imageUri.value)
    }

    // PickVisualMedia returns null when the user leaves the picker without choosing.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> onImagePicked(imageUri, uri) }
    )

    // TakePicture writes the photo to the URI given to launch and reports only success, so the
    // image location comes from tempUri, not from the result.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { success -> onPictureTaken(tempUri, imageUri, success) }
    )

    // The settings result carries nothing this code reads; its return is used only to hide the
    // dialogs.
    val appSettingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> onAppSettingsResult(showCameraPermissionDialog, showMediaPermissionDialog, result) }
    )

    // Requests media read access; on grant the picker opens at once, so the user does not have to
    // press the button again.
    val requestMediaPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissions ->
            onMediaPermissionsResult(imagePickerLauncher, showMediaPermissionDialog, permissions)
        }
    )

    // Requests camera access together with the storage or media permissions that
    // requestCameraPermissions adds.
    val requestCameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissions ->
            onCameraPermissionsResult(
                fileHelper,
                context,
                cameraLauncher,
                tempUri,
                showCameraPermissionDialog,
                permissions
            )
        }
    )

    val textSize = getTextSize(TextSize.BODY1)
    val textStyle = TextStyle(
        color = AppColors.RosewaterBlush,
        fontSize = textSize,
        fontWeight = FontWeight.Normal,
        fontFamily = avenirFontFamily,
        lineHeight = DefaultTextFieldDefaults.lineHeight
    )

    Column(
        modifier = modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The label row appears only when a label is given.
        label?.let {
            Text(
                text = DefaultTextFieldDefaults.labelText(it, enabled),
                modifier = Modifier.padding(vertical = getPaddingSize(PaddingSize.EXTRA_SMALL)),
                style = textStyle
            )
        }
        // Shows the attached image with a delete action only while a URI is selected.
        imageUri.value?.let {
            AttachmentItem(
                imageUri = it,
                onDeleteClicked = {
                    clearSelectedImage(imageUri)
                }
            )
        }
        // The row is fixed at 150 dp and each button takes weight 1f, so the two buttons split
        // that width equally.
        Row(
            modifier = Modifier
                .width(150.dp)
                .padding(vertical = getPaddingSize(PaddingSize.SMALL)),
            horizontalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
            verticalAlignment = Alignment.CenterVertically
        ) {

            AccentButtonVerticalWithIcon(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(1f),
                text = "Add Image Files",
                onClick = {
                    onMediaPickRequested(
                        hasReadExternalPermission = hasReadExternalPermission,
                        hasReadImagePermission = hasReadImagePermission,
                        imagePickerLauncher = imagePickerLauncher,
                        requestMediaPermissionLauncher = requestMediaPermissionLauncher
                    )
                },
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_image_light_seagreen),
                    contentDescription = null
                )
            }

            AccentButtonVerticalWithIcon(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(1f),
                text = "Take a Picture",
                onClick = {
                    if (hasCameraPermission) {
                        takePicture(fileHelper, context, cameraLauncher, tempUri)
                    } else {
                        requestCameraPermissions(requestCameraPermissionLauncher)
                    }
                }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_camera_rosewater_blush),
                    contentDescription = null
                )
            }
        }
        // Fades in over 300 ms and out over 100 ms while the camera flag is true.
        AnimatedVisibility(showCameraPermissionDialog.value, enter = fadeIn(animationSpec = tween(300)), exit = fadeOut(animationSpec = tween(100))) {
            RationalePermissionDialog(
                onClose = { dismissCameraPermissionDialog(showCameraPermissionDialog) },
                onRedirectSettings = { openAppSettings(appSettingsLauncher, context) },
                title = "Enable Camera Access",
                description = "To provide you with the best experience, we need access to your camera. Your privacy is important to us, and we'll only use it for this purpose."
            )
        }
        // Same dialog for photo access, shown when the media permission result is denied.
        AnimatedVisibility(showMediaPermissionDialog.value, enter = fadeIn(animationSpec = tween(300)), exit = fadeOut(animationSpec = tween(100))) {
            RationalePermissionDialog(
                onClose = { dismissMediaPermissionDialog(showMediaPermissionDialog) },
                onRedirectSettings = { openAppSettings(appSettingsLauncher, context) },
                title = "Enable Photo Upload",
                description = "Please allow access to your photos for easy uploading. Your privacy is important to us, and we'll only use this permission for your uploads.",
                resIcon = R.drawable.ic_image_green
            )
        }
    }
}

/**
 * Preview with a label and a callback that only prints a blank line.
 */
@Preview(showBackground = false)
@Composable
fun HorizontalAttachmentFieldPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalAttachmentField(
            label = "Attachments",
            onChangeUri = { println() }
        )
    }

}

/**
 * A null result leaves the current selection as it is; only a non-null URI replaces it.
 */
private fun onImagePicked(
    imageUri: MutableState<Uri?>,
    uri: Uri?,
) {
    if (uri != null) {
        imageUri.value = uri
    } else {
        println("Image Picker Failed!")
    }
}

/**
 * Copies the pending camera URI into the selection only on success; tempUri is not cleared here
 * and is replaced by the next takePicture call.
 */
private fun onPictureTaken(
    tempUri: MutableState<Uri?>,
    imageUri: MutableState<Uri?>,
    success: Boolean
) {
    if (success) {
        imageUri.value = tempUri.value
    } else {
        println("Camera Denied!")
    }
}

/**
 * Setting null changes the effect key, so the caller receives onChangeUri(null).
 */
private fun clearSelectedImage(imageUri: MutableState<Uri?>) {
    imageUri.value = null
}

/**
 * Hides both dialogs whatever the user did in settings; the result is not inspected, and the
 * permission is checked again on the next tap.
 */
private fun onAppSettingsResult(
    showCameraPermissionDialog: MutableState<Boolean>,
    showMediaPermissionDialog: MutableState<Boolean>,
    result: ActivityResult
) {
    showCameraPermissionDialog.value = false
    showMediaPermissionDialog.value = false
}

private fun onMediaPermissionsResult(
    imagePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    showMediaPermissionDialog: MutableState<Boolean>,
    permissions: Map<String, @JvmSuppressWildcards Boolean>
) {
    // all() is true on an empty map, so an empty result also launches the picker. Any denied entry
    // shows the rationale dialog instead, unless access to selected photos was granted.
    if (permissions.values.all { it } ||
        permissions[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
    ) {
        imagePickerLauncher.launch(PickVisualMediaRequest())
    } else {
        showMediaPermissionDialog.value = true
    }
}

/**
 * Either permission is enough to open the picker directly; only when both are missing is access
 * requested first.
 */
private fun onMediaPickRequested(
    hasReadExternalPermission: Boolean,
    hasReadImagePermission: Boolean,
    imagePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    requestMediaPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>
) {
    if (!hasReadExternalPermission && !hasReadImagePermission) {
        requestMediaPermissions(requestMediaPermissionLauncher)
    } else {
        imagePickerLauncher.launch(PickVisualMediaRequest())
    }
}

private fun onCameraPermissionsResult(
    fileHelper: FileHelperImpl,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    tempUri: MutableState<Uri?>,
    showCameraPermissionDialog: MutableState<Boolean>,
    permissions: Map<String, @JvmSuppressWildcards Boolean>
) {
    // The camera request also carries the media or storage permissions from
    // requestCameraPermissions, but only the camera grant decides; without it, or with an empty
    // result from a cancelled request, the rationale dialog is shown instead of the camera.
    if (permissions[Manifest.permission.CAMERA] == true) {
        takePicture(fileHelper, context, cameraLauncher, tempUri)
        println("Allowed")
    } else {
        showCameraPermissionDialog.value = true
    }
}

private fun dismissCameraPermissionDialog(showCameraPermissionDialog: MutableState<Boolean>) {
    showCameraPermissionDialog.value = false
}

private fun dismissMediaPermissionDialog(showMediaPermissionDialog: MutableState<Boolean>) {
    showMediaPermissionDialog.value = false
}

/**
 * Makes a new cache-dir file URI with prefix "image_" and suffix ".jpg" and stores it before
 * launching, so onPictureTaken can read it afterwards. The authority is the package name plus
 * ".provider", e.g. "com.example.app.provider" for package "com.example.app". If getTempUri
 * returns null, the camera is not launched and the tap has no effect.
 */
private fun takePicture(
    fileHelper: FileHelperImpl,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    tempUri: MutableState<Uri?>
) {
    tempUri.value = fileHelper.getTempUri(
        context.cacheDir,
        "image_",
        ".jpg",
        "${context.packageName}.provider"
    )
    tempUri.value?.let { cameraLauncher.launch(it) }
}

/**
 * Builds the list for the camera request: on API 33 and above it holds CAMERA and
 * READ_MEDIA_IMAGES (two entries), below that CAMERA, READ_EXTERNAL_STORAGE and
 * WRITE_EXTERNAL_STORAGE (three entries).
 */
private fun requestCameraPermissions(
    requestCameraPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>
) {
    val permissions = arrayListOf(Manifest.permission.CAMERA)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        permissions.addAll(
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }
    requestCameraPermissionLauncher.launch(permissions.toTypedArray())
}

/**
 * Picks the media permission set by platform level: API 34 and above asks for READ_MEDIA_IMAGES
 * plus READ_MEDIA_VISUAL_USER_SELECTED, so a partial grant also counts in
 * onMediaPermissionsResult; API 33 asks only for READ_MEDIA_IMAGES; older levels ask for
 * READ_EXTERNAL_STORAGE.
 */
private fun requestMediaPermissions(
    requestMediaPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>
) {
    when {
        // The branches are checked in order, so API 34 and above match here before the API 33
        // case.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            requestMediaPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            requestMediaPermissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        }
        else -> {
            requestMediaPermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }
}

/**
 * Opens this app's details page in system settings; the "package" scheme URI with the app's
 * package name selects which app's page is shown.
 */
private fun openAppSettings(appSettingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context) {
    appSettingsLauncher.launch(Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.packageName, null)
    ))
}
