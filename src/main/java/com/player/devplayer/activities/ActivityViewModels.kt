package com.player.devplayer.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The activities' `by viewModels()`: a lazy ViewModel from the activity's own ViewModelStore, made by
 * the activity's default factory (the Hilt bases in app/listeners supply theirs through
 * getDefaultViewModelProviderFactory). activity-ktx, which has the library form, is not on the class
 * path.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[VM::class.java] }
