package com.player.devplayer.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.menu.MenuItem2

/**
 * One tile of a settings or option grid: the entry it stands for, its title string and its icon.
 */
class StaticItemModel(
    val itemId: MenuItem2,
    @StringRes val title: Int,
    @DrawableRes val icon: Int
)
