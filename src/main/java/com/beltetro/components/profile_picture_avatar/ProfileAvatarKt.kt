/*
 * Composables here draw round profile avatars in three sizes, each taken from avatarSize. Image
 * avatars load a URL with Coil's AsyncImage and clip it to a circle. The large variants add a thin
 * light-blue ring. Two large variants stand in when there is no photo: one shows a person icon
 * with a clickable plus button, the other shows the user's initials. None of them holds state
 * besides the plus button's remembered interaction source, so they can be called in any order.
 */
package com.beltetro.components.profile_picture_avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.beltetro.R
import com.beltetro.ui.theme.AvatarSize
import com.beltetro.ui.theme.avatarSize

@Composable
fun MediumAvatar(
    imageUrl: String
){
    // The Box fixes the size and the image fills it with matchParentSize, so the circle clip
    // follows the medium size. ContentScale.Fit keeps the whole picture, so a non-square image
    // leaves empty space inside the circle.
    Box(modifier = Modifier.size(avatarSize(AvatarSize.MEDIUM)), contentAlignment = Alignment.Center) {
        AsyncImage(
            model = imageUrl, contentDescription = "Profile",
            modifier = Modifier
                .matchParentSize()
                .clip(CircleShape),
            contentScale = ContentScale.Fit

        )
    }
}
@Composable
fun LargeAvatar(
    imageUrl: String
){
    // The stroke and shape are kept in locals so the clip and the border use the same circle.
    val avatarStroke = 1.dp
    val avatarShape = CircleShape
    // Size, clip and border sit directly on the image, with no wrapping Box. Because clip comes
    // before border, the ring is drawn inside the clipped circle.
    AsyncImage(
        model = imageUrl, contentDescription = "Profile",
        modifier = Modifier
            .size(avatarSize(AvatarSize.LARGE))
            .clip(avatarShape)
            .border(avatarStroke, Color(0xFF94C7F3), avatarShape),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun LargeAvatarPlaceHolder(
    onClick: () -> Unit
) {
    val avatarStroke = 1.dp
    val avatarShape = CircleShape

    // This outer Box only sets the size, so the person circle and the plus button can be layered
    // in it. The button is aligned to CenterEnd and inset by 15dp, so it overlaps the circle's
    // right side.
    Box(
        modifier = Modifier
            .size(avatarSize(AvatarSize.LARGE))
    ) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(avatarShape)
                .border(avatarStroke, Color(0xFF94C7F3), avatarShape)
        ) {
            // The icon stays 60dp and centred whatever value avatarSize returns for LARGE.
            Icon(
                imageVector = Icons.Outlined.Person,
                contentDescription = "User icon",
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.Center),
                tint = Color(0xFF42A7FF)
            )
        }

        //Plus icon
        Box(
            modifier = Modifier
                .padding(end = 15.dp)
                .size(34.dp)
                .align(Alignment.CenterEnd)
                .clip(avatarShape)
                .background(Color(0xFF42A7FF), RectangleShape)
        ) {
            // Remembering the source keeps one interaction source across recompositions for the
            // ripple. Because the icon uses matchParentSize, the whole 34dp button takes the click
            // and calls onClick.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                ImageVector.vectorResource(R.drawable.ic_black_add),
                contentDescription = "Add icon",
                modifier = Modifier
                    .matchParentSize()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false, radius = 20.dp),
                        onClick = { onClick() }
                    ), tint = Color.White
            )
        }
    }
}

@Composable
fun SmallAvatar(
    imageUrl: String
){
    // This works the same way as MediumAvatar, but at the small size.
    Box(modifier = Modifier.size(avatarSize(AvatarSize.SMALL)), contentAlignment = Alignment.Center) {
        AsyncImage(
            model = imageUrl, contentDescription = "Profile",
            modifier = Modifier
                .matchParentSize()
                .clip(CircleShape),
            contentScale = ContentScale.Fit

        )
    }
}
@Composable
fun LargeNameInitialsAvatar(
    initials: String
){
    val avatarStroke = 1.dp
    val avatarShape = CircleShape
    Box(
        modifier = Modifier
            .size(avatarSize(AvatarSize.LARGE))
            .clip(avatarShape)
            .border(avatarStroke, Color(0xFF94C7F3), avatarShape), contentAlignment = Alignment.Center
    ) {
        // The initials are shown unchanged at 25sp. Nothing here shortens them, so any text beyond
        // the circle is cut off by its clip.
        Text(
            text = initials,
            style = TextStyle(
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
