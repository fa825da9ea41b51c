package com.syremex.keyboard.sdk.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syremex.keyboard.sdk.theme.MenuIcon

/**
 * The app's top bar with its title at the left: the navigation icon ([onClick]) before [title],
 * and the action icon, when given, at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackView(
    title: String,
    navigationIcon: MenuIcon,
    navigationIconContentDescription: String,
    actionIcon: MenuIcon?,
    actionIconContentDescription: String?,
    onClick: () -> Unit,
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick) { Icon(painterResource(navigationIcon.resId), navigationIconContentDescription) }
        },
        actions = {
            if (actionIcon != null) Icon(painterResource(actionIcon.resId), actionIconContentDescription)
        },
    )
}
