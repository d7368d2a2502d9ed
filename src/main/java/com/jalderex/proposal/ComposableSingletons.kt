/*
 * Defines a shared composable that draws the filled Close icon at the theme's icon size, with a
 * localized content description.
 */
package com.jalderex.proposal

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.jalderex.R
import com.jalderex.rentalsscheduler.ui.theme.SpaceSize

/**
 * Stored as a lambda value so callers can pass it straight into any composable slot.
 */
internal val closeButton: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription =  stringResource(R.string.transaction_proposal_content_description_close),
        modifier = Modifier.size(SpaceSize.iconSize)
    )
}
