/*
 * Lets the user pick a picture from the system photo picker or take one with the camera, shows it
 * as a round image, and reports the chosen Uri to the caller. ImageAttachmentField keeps the
 * current Uri in state and passes every change to onChangeUri through a LaunchedEffect. A
 * non-blank imageUrl from the caller seeds that state. Tapping the image opens a selector dialog.
 * Each choice either launches the camera or picker at once, or first asks for permissions; a
 * denial shows a rationale dialog that can open the app's system settings page. CircularImage
 * draws any Coil request clipped to a circle, with an optional edit button in its lower right
 * corner.
 */
package com.beltetro.components.textfield

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraEnhance
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.beltetro.AppEntryPoint
import com.beltetro.R
import com.beltetro.components.dialog.image_selector.ImageSelectorDialog
import com.beltetro.components.dialog.permission_dialog.RationalePermissionDialog
import com.beltetro.shared.extensions.hasCameraPermission
import com.beltetro.shared.extensions.hasReadExternalPermission
import com.beltetro.shared.extensions.hasReadImagePermission
import com.beltetro.ui.theme.AppColors
import dagger.hilt.android.EntryPointAccessors

/**
 * Reports selections only through onChangeUri. On first composition the Uri effect runs with null,
 * so the caller gets onChangeUri(null) first. If imageUrl is non-blank, the caller then gets the
 * parsed Uri.
 */
@Composable
fun ImageAttachmentField(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    onChangeUri: (Uri?) -> Unit,
    size: Dp = 135.dp
) {
    // Held with plain remember, so it starts again at null when the composable is recreated. In
    // that case only the imageUrl effect below can refill it.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val isImageSelectorDialogShow = remember { mutableStateOf(false) }
    val isCameraPermissionDialogShow = remember { mutableStateOf(false) }
    val isMediaPermissionDialogShow = remember { mutableStateOf(false) }
    // Kept with rememberSaveable because the camera app runs in another activity and this one may
    // be recreated meanwhile. The camera result carries only a boolean, so this saved Uri is the
    // only record of where the photo was written.
    val tempUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    val hiltEntryPoint =
        remember { EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java) }
    val fileHelper = hiltEntryPoint.fileHelper()
    // The three permission flags are read once and never refreshed. After a grant or a visit to
    // settings they keep their old values, so the launcher callbacks open the camera or picker
    // themselves instead of relying on these flags.
    val hasReadExternalPermission = remember { context.hasReadExternalPermission() }
    val hasReadImagePermission = remember { context.hasReadImagePermission() }
    val hasCameraPermission = remember { context.hasCameraPermission() }
    // Keyed on the Uri, so it runs once at entry and again for each new distinct value. Setting
    // the same Uri twice does not call onChangeUri twice.
    LaunchedEffect(imageUri.value) {
        onChangeUri(imageUri.value)
    }
    // A null or blank imageUrl leaves the current selection as it is. For example, an empty string
    // keeps a photo the user already picked.
    LaunchedEffect(imageUrl) {
        if (imageUrl != null && imageUrl.isNotBlank()) {
            imageUri.value = Uri.parse(imageUrl)
        }
    }

    // The picker returns null when the user backs out without choosing; the shown image then stays
    // unchanged.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            imageUri.value = uri
        } else {
            println("Image Picker Failed!")
        }
    }

    // TakePicture writes into the Uri given at launch and returns only success or failure. On
    // failure, tempUri is still set but the shown image does not change.
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            imageUri.value = tempUri.value
        } else {
            println("Camera Failed!")
        }
    }

    // Creates a temporary file uri in the cache dir and hands it to the camera
    fun takePicture() {
        // The file is created under the cache dir with the given prefix and suffix, and exposed
        // through the authority packageName + ".provider". That authority has to match a
        // FileProvider declared for the app.
        tempUri.value = fileHelper.getTempUri(
            context.cacheDir,
            "image_",
            ".jpg",
            context.packageName + ".provider"
        )
        // If no temp Uri could be made, the camera is not launched and the user gets no feedback.
        if (tempUri.value != null) {
            cameraLauncher.launch(tempUri.value!!)
        }
    }

    // Whatever the user did in settings, returning here just closes both rationale dialogs.
    // Permissions are not checked again, so the user has to pick an option again.
    val appSettingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        isCameraPermissionDialogShow.value = false
        isMediaPermissionDialogShow.value = false
    }

    val requestCameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allPermissionsGranted = permissions[Manifest.permission.CAMERA] == true

            // Only the camera grant decides; a denied storage or photo permission does not block
            // the photo. An empty result map, as from a cancelled request, counts as a denial.
            if (allPermissionsGranted) {
                takePicture()
                println("Allowed")
            } else {
                isCameraPermissionDialogShow.value = true
            }
        }

    // Any single grant opens the picker. For example, {READ_MEDIA_IMAGES=false,
    // READ_MEDIA_VISUAL_USER_SELECTED=true} counts as allowed. Unlike the camera callback, an
    // empty result map counts as allowed here.
    val requestMediaPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allPermissionsGranted = permissions.isEmpty() || permissions.values.any { it }

            if (allPermissionsGranted) {
                imagePickerLauncher.launch(PickVisualMediaRequest())
            } else {
                isMediaPermissionDialogShow.value = true
            }
        }

    // Builds the request from the API level. On API 33 and up it asks for [CAMERA,
    // READ_MEDIA_IMAGES]; below that, for [CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE].
    // Only CAMERA is checked in the result.
    fun requestCameraPermissions(launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.addAll(
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            )
        }
        launcher.launch(permissions.toTypedArray())
    }

    // On API 34 and up a "selected photos only" grant leaves READ_MEDIA_IMAGES denied, so the
    // result check accepts any single granted permission.
    fun requestMediaPermissions(launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) {
        // On API 34 and up it asks for both the full and the partial photo permission. API 33 asks
        // only for READ_MEDIA_IMAGES, and older versions ask for READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            launcher.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            launcher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    Column(
        modifier = modifier
    ) {
        // The request is rebuilt on every recomposition from the current Uri. With no selection
        // yet, its data is null.
        val request = ImageRequest.Builder(context)
            .data(imageUri.value)
            .crossfade(true)
            .allowHardware(false)
            .build()
        // Tapping the image, or its edit button, only opens the selector dialog; nothing is
        // launched from here.
        CircularImage(
            request = request,
            size = size,
            onClick = { isImageSelectorDialogShow.value = true },
        )

        AnimatedVisibility(
            visible = isImageSelectorDialogShow.value,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(100)),
        ) {
            // Both choices close the selector dialog first, so it does not stay under the camera,
            // the picker or a permission dialog.
            ImageSelectorDialog(
                onClose = { isImageSelectorDialogShow.value = false },
                title = "Choose\n your profile picture",
                description = "Please upload a clear photo of yourself and make sure your face is clearly visible",
                onTakePhoto = {
                    isImageSelectorDialogShow.value = false
                    if (hasCameraPermission) {
                        // The flag was read at composition, so this skips the prompt only when the
                        // camera was already allowed on entry.
                        takePicture()
                    } else {
                        requestCameraPermissions(requestCameraPermissionLauncher)
                    }
                },
                onChooseMedia = {
                    isImageSelectorDialogShow.value = false
                    if (hasReadExternalPermission || hasReadImagePermission) {
                        // Either the old storage permission or the photo permission is enough to
                        // skip the request.
                        imagePickerLauncher.launch(PickVisualMediaRequest())
                    } else {
                        requestMediaPermissions(requestMediaPermissionLauncher)
                    }
                }
            )
        }

        AnimatedVisibility(
            visible = isCameraPermissionDialogShow.value,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(100)),
        ) {
            // Shown after the camera request is denied. Its settings button opens this app's
            // details page, where the user can grant the permission by hand.
            RationalePermissionDialog(
                onClose = { isCameraPermissionDialogShow.value = false },
                onRedirectSettings = {
                    appSettingsLauncher.launch(
                        Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // ACTION_APPLICATION_DETAILS_SETTINGS needs a Uri of the form
                            // package:<packageName> to open the page for this app.
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                    )
                },
                title = "Enable Camera Access",
                description = "To provide you with the best experience, we need access to your camera. Your privacy is important to us, and we'll only use it for this purpose."
            )
        }

        AnimatedVisibility(
            visible = isMediaPermissionDialogShow.value,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(100)),
        ) {
            // Only the media rationale passes an icon; the camera dialog falls back to
            // RationalePermissionDialog's default.
            val icon = R.drawable.ic_image_green
            RationalePermissionDialog(
                onClose = { isMediaPermissionDialogShow.value = false },
                onRedirectSettings = {
                    appSettingsLauncher.launch(
                        Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                    )
                },
                title = "Enable Photo Upload",
                description = "Please allow access to your photos for easy uploading. Your privacy is important to us, and we'll only use this permission for your uploads.",
                resIcon = icon
            )
        }
    }
}

/**
 * Sizes scale with size. For the default 135dp, iconSize is 135/5*1.2 = 32.4dp and editIconPadding
 * is 135/5/4 = 6.75dp. The button's offset is then (-4.5dp, -6.75dp). onImageLoaded runs once
 * loading finishes, whether it succeeds or fails.
 */
@Composable
fun CircularImage(
    modifier: Modifier = Modifier,
    request: ImageRequest? = null,
    size: Dp = 135.dp,
    isEditable: Boolean = true,
    isForProfileUse: Boolean = true,
    iconButton: ImageVector = Icons.Filled.CameraEnhance,
    onClick: () -> Unit,
    isClickable: Boolean = true,
    onImageLoaded: (() -> Unit)? = null,
) {
    val iconSize = size / 5 * 1.2f
    val editIconPadding = size / 5 / 4
    Box(modifier = modifier) {
        AsyncImage(
            modifier = (
                if (isClickable) {
                    // The ripple is unbounded with radius size/2, so its spread matches the
                    // circular image.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = size / 2),
                        onClick = { onClick() }
                    )
                } else {
                    Modifier
                }
            )
                .size(size)
                .then(
                    if (isForProfileUse) {
                        // RoundedCornerShape(50) means 50 percent corners, which turns the square
                        // size box into a circle. The border sits before clip in the chain, so the
                        // clip applies to the image drawn inside it.
                        Modifier.border(1.dp, AppColors.electricBlue, RoundedCornerShape(50))
                    } else {
                        Modifier
                    }
                )
                .clip(
                    RoundedCornerShape(50)
                ),
            model = request,
            contentDescription = "",
            contentScale = ContentScale.Crop,
            error = painterResource(R.drawable.ic_profile_cirlce),
            onSuccess = { onImageLoaded?.invoke() },
            // The error placeholder counts as the loaded image.
            onError = { onImageLoaded?.invoke() })

        // The button calls onClick only when isForProfileUse is set; otherwise a tap does nothing.
        // When isForProfileUse is off, the button is a 110dp box padded by 35dp, with an untinted
        // 30dp icon and no background.
        if (isEditable) {
            IconButton(
                onClick = {
                    if (isForProfileUse) {
                        onClick()
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(x = -(size / 30), y = -(size / 20))
                    .then(
                        (
                            if (isForProfileUse) {
                                Modifier
                                    .border(1.dp, Color.White, RoundedCornerShape(50))
                                    .background(AppColors.turquoiseGlow, RoundedCornerShape(50))
                            } else {
                                Modifier
                            }
                        )
                            .size(if (isForProfileUse) iconSize else 110.dp)
                            .padding(if (isForProfileUse.not()) 35.dp else editIconPadding)
                    )
            ) {
                Icon(
                    imageVector = iconButton,
                    contentDescription = "Edit Profile",
                    modifier = Modifier.size(if (isForProfileUse) iconSize else 30.dp),
                    tint = if (isForProfileUse) AppColors.white else Color.Unspecified
                )
            }
        }
    }
}

/**
 * The preview passes no imageUrl, so the field starts empty, and it ignores every reported Uri.
 */
@Preview
@Composable
fun ImageAttachmentFieldPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        ImageAttachmentField(
            onChangeUri = { }
        )
    }
}
