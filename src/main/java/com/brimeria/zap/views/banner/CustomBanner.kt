/*
 * Draws a card as a vertical Compose column: a full-width image, then a title, a subtitle and a
 * PrimaryButton that runs the config's click. CustomBannerConfig carries the caller's texts, one
 * modifier per part, and the click. The shape, the drawable and the background color are passed
 * beside it. The column itself carries the config's content description.
 */
package com.brimeria.zap.views.banner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.brimeria.zap.views.base.ui.PrimaryButton

/**
 * The texts, modifiers and click of a [CustomBanner].
 */
data class CustomBannerConfig(
    val modifier: Modifier = Modifier,
    val titleModifier: Modifier = Modifier,
    val subtitleModifier: Modifier = Modifier,
    val buttonModifier: Modifier = Modifier,
    val title: String,
    val subTitle: String,
    val buttonText: String,
    val contentDescription: String,
    val onClick: () -> Unit
)

/**
 * A card with an image on top, a title, a subtitle and a button.
 */
@Composable
fun CustomBanner(
    config: CustomBannerConfig,
    shape: Shape = RoundedCornerShape(0),
    @DrawableRes bannerImage: Int,
    backgroundColor: Color
) {
    /**
     * Clip comes before background so the color is painted inside the shape; with the order
     * reversed the background would ignore the corners. The default RoundedCornerShape(0) gives
     * square corners.
     */
    Column(
        modifier = config.modifier
            .clip(shape)
            .background(backgroundColor)
            .semantics { contentDescription = config.contentDescription }
    ) {
        // The image has a null description because the column already holds the card's
        // description. FillWidth with fillMaxWidth scales it to the card's width and keeps its
        // proportions, so the drawable's aspect ratio sets its height.
        Image(
            painter = painterResource(id = bannerImage),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth()
        )
        // Title and subtitle take h6 and body2 from the MaterialTheme in scope, so the theme sets
        // their look while the config's modifiers set their layout.
        Text(text = config.title, style = MaterialTheme.typography.h6, modifier = config.titleModifier)
        Text(text = config.subTitle, style = MaterialTheme.typography.body2, modifier = config.subtitleModifier)
        // isLoading keeps its default false here, so the banner button never shows a spinner.
        PrimaryButton(modifier = config.buttonModifier, text = config.buttonText, onClick = config.onClick)
    }
}
