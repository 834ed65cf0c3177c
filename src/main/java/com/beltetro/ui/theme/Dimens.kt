/*
 * Maps each size type to a dimension resource and returns it as a Compose unit. All the functions
 * here are @Composable and follow one pattern: a when over the size picks an R.dimen id,
 * dimensionResource reads it, .value takes the bare number, and .dp or .sp wraps it again.
 * getTextSize returns a TextUnit, and toolbarPadding builds a PaddingValues from four reads
 * instead of taking a size. The functions share no state, and each call reads its resource afresh
 * for the configuration current at that composition.
 */
package com.beltetro.ui.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltetro.R

/**
 * Each getter here returns the resource as Dp (its number taken back through .dp), not pixels. A
 * 48dp resource yields 48.dp on any screen. dimensionResource reads the current
 * Context, so these run only inside composition and pick the resource for the active
 * configuration's qualifiers.
 */
@Composable
fun avatarSize(size: AvatarSize): Dp {
    // The when is used as a value, so the compiler requires it to be exhaustive; adding a size
    // without a matching branch stops the build instead of silently falling through.
    return when (size) {
        AvatarSize.SMALL -> dimensionResource(R.dimen.avatar_size_small).value
        AvatarSize.MEDIUM -> dimensionResource(R.dimen.avatar_size_medium).value
        AvatarSize.LARGE -> dimensionResource(R.dimen.avatar_size_large).value
    }.dp
}

@Composable
fun fabSize(size: FabSize): Dp {
    // NORMAL and MINI each read a separate resource, so a resource of 56dp for NORMAL would come
    // back as 56.dp.
    return when (size) {
        FabSize.NORMAL -> {
            dimensionResource(R.dimen.fab_size_normal).value
        }

        FabSize.MINI -> {
            dimensionResource(R.dimen.fab_size_mini).value
        }
    }.dp
}

@Composable
fun getBorderSize(size: BorderSize): Dp {
    // NONE reads the shared R.dimen.none, the same resource PaddingSize.NONE reads, so editing
    // that one resource changes both the border and the padding result.
    return when (size) {
        BorderSize.NONE -> {
            dimensionResource(R.dimen.none).value
        }
        BorderSize.SMALL -> {
            dimensionResource(R.dimen.border_size_small).value
        }
        BorderSize.MEDIUM -> {
            dimensionResource(R.dimen.border_size_medium).value
        }
        BorderSize.LARGE -> {
            dimensionResource(R.dimen.border_size_large).value
        }
    }.dp
}

@Composable
fun getButtonHeight(size: ButtonHeightSize): Dp {
    // There are eight branches, from EXTRA_SMALL up to OVER_SIZE, each bound to its own
    // button_height resource; the steps only grow in size if the resource values do.
    return when (size) {
        ButtonHeightSize.EXTRA_SMALL -> {
            dimensionResource(R.dimen.button_height_extra_small).value
        }
        ButtonHeightSize.SMALL -> {
            dimensionResource(R.dimen.button_height_small).value
        }
        ButtonHeightSize.MEDIUM -> {
            dimensionResource(R.dimen.button_height_medium).value
        }
        ButtonHeightSize.LARGE -> {
            dimensionResource(R.dimen.button_height_large).value
        }
        ButtonHeightSize.XLARGE -> {
            dimensionResource(R.dimen.button_height_xlarge).value
        }
        ButtonHeightSize.XXLARGE -> {
            dimensionResource(R.dimen.button_height_xxlarge).value
        }
        ButtonHeightSize.XXXLARGE -> {
            dimensionResource(R.dimen.button_height_xxxlarge).value
        }
        ButtonHeightSize.OVER_SIZE -> {
            dimensionResource(R.dimen.button_height_oversize).value
        }
    }.dp
}

@Composable
fun getButtonWidth(size: ButtonWidthSize): Dp {
    // Unlike getButtonHeight, there is no EXTRA_SMALL branch here; the seven branches start at
    // SMALL, so the width and height size types do not line up one for one.
    return when (size) {
        ButtonWidthSize.SMALL -> {
            dimensionResource(R.dimen.button_width_small).value
        }
        ButtonWidthSize.MEDIUM -> {
            dimensionResource(R.dimen.button_width_medium).value
        }
        ButtonWidthSize.LARGE -> {
            dimensionResource(R.dimen.button_width_large).value
        }
        ButtonWidthSize.XLARGE -> {
            dimensionResource(R.dimen.button_width_xlarge).value
        }
        ButtonWidthSize.XXLARGE -> {
            dimensionResource(R.dimen.button_width_xxlarge).value
        }
        ButtonWidthSize.XXXLARGE -> {
            dimensionResource(R.dimen.button_width_xxxlarge).value
        }
        ButtonWidthSize.OVER_SIZE -> {
            dimensionResource(R.dimen.button_width_oversize).value
        }
    }.dp
}

@Composable
fun getCornerRadius(size: CornerRadiusSize): Dp {
    // NONE here reads its own corner_radius_none resource, not the shared R.dimen.none used for
    // borders and padding.
    return when (size) {
        CornerRadiusSize.NONE -> {
            dimensionResource(R.dimen.corner_radius_none).value
        }
        CornerRadiusSize.SMALL -> {
            dimensionResource(R.dimen.corner_radius_small).value
        }
        CornerRadiusSize.MEDIUM -> {
            dimensionResource(R.dimen.corner_radius_medium).value
        }
        CornerRadiusSize.LARGE -> {
            dimensionResource(R.dimen.corner_radius_large).value
        }
        CornerRadiusSize.EXTRA_LARGE -> {
            dimensionResource(R.dimen.corner_radius_extra_large).value
        }
    }.dp
}

@Composable
fun getDropdownHeightRange(size: DropdownHeightRange): Dp {
    // Each call returns only one bound, MINIMUM or MAXIMUM. A caller that needs both calls twice
    // and gets two values from separate resources.
    return when (size) {
        DropdownHeightRange.MINIMUM -> {
            dimensionResource(R.dimen.dropdown_minimum_height).value
        }
        DropdownHeightRange.MAXIMUM -> {
            dimensionResource(R.dimen.dropdown_maximum_height).value
        }
    }.dp
}

@Composable
fun getElevation(size: ElevationSize): Dp {
    // The XX_LARGE and XXX_LARGE branches read resources spelled out as extra_extra_large and
    // extra_extra_extra_large.
    return when (size) {
        ElevationSize.MICRO -> {
            dimensionResource(R.dimen.elevation_micro).value
        }

        ElevationSize.SMALL -> {
            dimensionResource(R.dimen.elevation_small).value
        }

        ElevationSize.MEDIUM -> {
            dimensionResource(R.dimen.elevation_medium).value
        }

        ElevationSize.LARGE -> {
            dimensionResource(R.dimen.elevation_large).value
        }

        ElevationSize.EXTRA_LARGE -> {
            dimensionResource(R.dimen.elevation_extra_large).value
        }

        ElevationSize.XX_LARGE -> {
            dimensionResource(R.dimen.elevation_extra_extra_large).value
        }

        ElevationSize.XXX_LARGE -> {
            dimensionResource(R.dimen.elevation_extra_extra_extra_large).value
        }
    }.dp
}

@Composable
fun getIconSize(size: IconSize): Dp {
    // There are five steps, EXTRA_SMALL through EXTRA_LARGE, and each reads one icon_size
    // resource.
    return when (size) {
        IconSize.EXTRA_SMALL -> {
            dimensionResource(R.dimen.icon_size_extra_small).value
        }
        IconSize.SMALL -> {
            dimensionResource(R.dimen.icon_size_small).value
        }
        IconSize.MEDIUM -> {
            dimensionResource(R.dimen.icon_size_medium).value
        }
        IconSize.LARGE -> {
            dimensionResource(R.dimen.icon_size_large).value
        }
        IconSize.EXTRA_LARGE -> {
            dimensionResource(R.dimen.icon_size_extra_large).value
        }
    }.dp
}

@Composable
fun getPaddingSize(size: PaddingSize): Dp {
    // NONE shares R.dimen.none with BorderSize.NONE; the other five steps each read their own
    // padding resource.
    return when (size) {
        PaddingSize.NONE -> {
            dimensionResource(R.dimen.none).value
        }
        PaddingSize.EXTRA_SMALL -> {
            dimensionResource(R.dimen.padding_extra_small).value
        }
        PaddingSize.SMALL -> {
            dimensionResource(R.dimen.padding_small).value
        }
        PaddingSize.MEDIUM -> {
            dimensionResource(R.dimen.padding_medium).value
        }
        PaddingSize.LARGE -> {
            dimensionResource(R.dimen.padding_large).value
        }
        PaddingSize.EXTRA_LARGE -> {
            dimensionResource(R.dimen.padding_extra_large).value
        }
    }.dp
}

@Composable
fun getRippleRadius(size: RippleRadiusSize): Dp {
    // There are four steps with no NONE or EXTRA_LARGE branch; each reads one ripple_radius
    // resource.
    return when (size) {
        RippleRadiusSize.EXTRA_SMALL -> {
            dimensionResource(R.dimen.ripple_radius_extra_small).value
        }
        RippleRadiusSize.SMALL -> {
            dimensionResource(R.dimen.ripple_radius_small).value
        }
        RippleRadiusSize.MEDIUM -> {
            dimensionResource(R.dimen.ripple_radius_medium).value
        }
        RippleRadiusSize.LARGE -> {
            dimensionResource(R.dimen.ripple_radius_large).value
        }
    }.dp
}

@Composable
fun getSpacerHeight(size: SpacerHeightSize): Dp {
    // Spacer heights and widths read separate resources for each step, so a SMALL height and a
    // SMALL width can differ.
    return when (size) {
        SpacerHeightSize.EXTRA_SMALL -> {
            dimensionResource(R.dimen.spacer_height_extra_small).value
        }
        SpacerHeightSize.SMALL -> {
            dimensionResource(R.dimen.spacer_height_small).value
        }
        SpacerHeightSize.MEDIUM -> {
            dimensionResource(R.dimen.spacer_height_medium).value
        }
        SpacerHeightSize.LARGE -> {
            dimensionResource(R.dimen.spacer_height_large).value
        }
    }.dp
}

@Composable
fun getSpacerWidth(size: SpacerWidthSize): Dp {
    // These are the same four steps as getSpacerHeight, but they are backed by the spacer_width
    // resources.
    return when (size) {
        SpacerWidthSize.EXTRA_SMALL -> {
            dimensionResource(R.dimen.spacer_width_extra_small).value
        }
        SpacerWidthSize.SMALL -> {
            dimensionResource(R.dimen.spacer_width_small).value
        }
        SpacerWidthSize.MEDIUM -> {
            dimensionResource(R.dimen.spacer_width_medium).value
        }
        SpacerWidthSize.LARGE -> {
            dimensionResource(R.dimen.spacer_width_large).value
        }
    }.dp
}

@Composable
fun getTextSize(size: TextSize): TextUnit {
    // Each branch wraps .value with .sp instead of .dp, so there is no shared conversion after the
    // when. A resource read as 14dp comes back as 14.sp, and text drawn at that size then also
    // follows the user's font scale.
    return when (size) {
        TextSize.HEADLINE1 -> {
            dimensionResource(R.dimen.text_size_headline1).value.sp
        }
        TextSize.HEADLINE2 -> {
            dimensionResource(R.dimen.text_size_headline2).value.sp
        }
        TextSize.HEADLINE3 -> {
            dimensionResource(R.dimen.text_size_headline3).value.sp
        }
        TextSize.HEADLINE4 -> {
            dimensionResource(R.dimen.text_size_headline4).value.sp
        }
        TextSize.HEADLINE5 -> {
            dimensionResource(R.dimen.text_size_headline5).value.sp
        }
        TextSize.HEADLINE6 -> {
            dimensionResource(R.dimen.text_size_headline6).value.sp
        }
        TextSize.SUBTITLE1 -> {
            dimensionResource(R.dimen.text_size_subtitle1).value.sp
        }
        TextSize.SUBTITLE2 -> {
            dimensionResource(R.dimen.text_size_subtitle2).value.sp
        }
        TextSize.BODY1 -> {
            dimensionResource(R.dimen.text_size_body1).value.sp
        }
        TextSize.BODY2 -> {
            dimensionResource(R.dimen.text_size_body2).value.sp
        }
        TextSize.BUTTON -> {
            dimensionResource(R.dimen.text_size_button).value.sp
        }
        TextSize.CAPTION -> {
            dimensionResource(R.dimen.text_size_caption).value.sp
        }
        TextSize.OVERLINE -> {
            dimensionResource(R.dimen.text_size_overline).value.sp
        }
    }
}

@Composable
fun imageSize(size: ImageSize): Dp {
    // There are three steps, each reading its own image resource.
    return when (size) {
        ImageSize.SMALL -> {
            dimensionResource(R.dimen.image_small).value
        }
        ImageSize.MEDIUM -> {
            dimensionResource(R.dimen.image_medium).value
        }
        ImageSize.LARGE -> {
            dimensionResource(R.dimen.image_large).value
        }
    }.dp
}

@Composable
fun margin(size: MarginSize): Dp {
    // There are five steps, EXTRA_SMALL through EXTRA_LARGE, and each reads one margin resource.
    return when (size) {
        MarginSize.EXTRA_SMALL -> {
            dimensionResource(R.dimen.margin_extra_small).value
        }
        MarginSize.SMALL -> {
            dimensionResource(R.dimen.margin_small).value
        }
        MarginSize.MEDIUM -> {
            dimensionResource(R.dimen.margin_medium).value
        }
        MarginSize.LARGE -> {
            dimensionResource(R.dimen.margin_large).value
        }
        MarginSize.EXTRA_LARGE -> {
            dimensionResource(R.dimen.margin_extra_large).value
        }
    }.dp
}

@Composable
fun toolbarPadding(): PaddingValues {
    // dimensionResource already returns Dp, so these values go straight into PaddingValues without
    // the .value and .dp round trip the getters above use.
    val start = dimensionResource(R.dimen.toolbar_padding_start)
    val top = dimensionResource(R.dimen.toolbar_padding_top)
    val bottom = dimensionResource(R.dimen.toolbar_padding_bottom)
    // The end padding reuses the start dimension.
    val end = dimensionResource(R.dimen.toolbar_padding_start)
    // PaddingValues start and end follow layout direction; because both come from the same
    // resource, the horizontal padding is the same in left-to-right and right-to-left layouts.
    return PaddingValues(start = start, top = top, end = end, bottom = bottom)
}
