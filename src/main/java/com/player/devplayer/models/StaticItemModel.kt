package com.player.devplayer.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.menu.MenuItemId

/**
 * One tile of a settings or option grid: the entry it stands for, its title string and its icon.
 */
class StaticItemModel(
    val itemId: MenuItemId,
    @StringRes val title: Int,
    @DrawableRes val icon: Int
)
