/*
 * Three preset avatar sizes, each holding its Dp value in size.
 */
package com.beltetro.components.profile_picture_avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class AvatarSize (val size: Dp) {
    SMALL(size = 38.dp),
    MEDIUM(size = 48.dp),
    LARGE(size = 162.dp)
}
