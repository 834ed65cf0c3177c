/*
 * Draws a card holding three round icon buttons in a row, labelled Community, Resident Care and
 * Services, each passing its tap to the matching callback from the caller. The three columns share
 * one layout and text style and differ only in icon, label, ring colour and callback. The enabled
 * flag only changes the card's background. The only state kept here is one remembered interaction
 * source per column, which lasts across recompositions.
 */
package com.beltetro.components.menu

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltetro.R
import com.beltetro.ui.theme.avenirFontFamily

/**
 * Home menu
 * Community, Resident Care, Services
 *
 * */
@Composable
fun HomeMenu(
    modifier: Modifier = Modifier,
    onCommunityClick: () -> Unit,
    onResidentCareClick: () -> Unit,
    onServicesClick: () -> Unit,
    enabled:Boolean =true,
) {
    // Enabled is read only here. When it is false, the white container is drawn at 0.3 alpha so
    // the card looks dimmed, but the three click handlers below stay attached in either case.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(7.dp),
        colors = CardDefaults.cardColors(
            containerColor = if(enabled)Color.White else Color.White.copy(0.3f),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
        border = null

    ) {
        // With SpaceBetween, the outer columns sit against the 23dp padding and the leftover width
        // is split equally into the two gaps. Because the labels differ in width, the middle
        // column is spaced evenly between its neighbours rather than centred in the card.
        Row(
            modifier=Modifier.fillMaxWidth().padding(horizontal = 23.dp, vertical =10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically)
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                // The source is remembered so the same instance survives recomposition; a new one
                // on each recomposition would drop any press in progress and restart the ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // The 54dp box is the touch target. Its unbounded ripple of radius 35dp reaches
                // past the box's own 27dp half-width, so the highlight spills 8dp beyond the ring
                // on every side.
                Box(
                    modifier = Modifier.size(54.dp).clickable(interactionSource,
                        indication = ripple(bounded = false, radius = 35.dp),
                        onClick = onCommunityClick
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // The ring fills the 54dp box, and the 10dp border is drawn inside those
                    // bounds on a circle. That leaves a 34dp inner circle (54 - 2 × 10) around the
                    // icon.
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .border(BorderStroke(10.dp, Color(0x52FF9544)), CircleShape)
                    )
                    // The icon is declared after the ring, so it is drawn on top. The box centres
                    // it, and it keeps the vector's own size rather than being scaled to the inner
                    // circle.
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_community),
                        contentDescription = "Announcement icon",
                    )
                }
                // An 8dp gap separates the icon button from its label.
                Spacer(modifier = Modifier.height(8.dp))
                // All three labels repeat this text style, so a change to it has to be made in
                // each column.
                Text(
                    text = "Community",
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = avenirFontFamily,
                        color = Color(0xFF124577)
                    )
                )
            }
            // This column has the same structure as the first, but with its own ring colour, icon
            // and onResidentCareClick.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                // Each column needs its own source. Sharing one would show a single button's press
                // indication on all three buttons.
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier.size(54.dp).clickable(interactionSource,
                        indication = ripple(bounded = false, radius = 35.dp),
                        onClick = onResidentCareClick
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .border(BorderStroke(10.dp, Color(0x5236CC16)), CircleShape)
                    )
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_resident_care),
                        contentDescription = "Resident care icon",
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Resident Care",
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = avenirFontFamily,
                        color = Color(0xFF124577)
                    )
                )
            }
            // The third column is wired to onServicesClick and uses the same ring colour as the
            // first column.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier.size(54.dp).clickable(interactionSource,
                        indication = ripple(bounded = false, radius = 35.dp),
                        onClick = onServicesClick
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .border(BorderStroke(10.dp, Color(0x52FF9544)), CircleShape)
                    )
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_services),
                        contentDescription = "Services icon",
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // This last label closes the row; its text is the only thing that sets the
                // column's width.
                Text(
                    text = "Services",
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = avenirFontFamily,
                        color = Color(0xFF124577)
                    )
                )
            }
        }
    }
}
