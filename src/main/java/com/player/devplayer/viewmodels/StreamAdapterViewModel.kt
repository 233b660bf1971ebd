/*
 * Declares a BaseViewModel subclass that adds no state or methods.
 */
package com.player.devplayer.viewmodels

import app.coroutines2.BaseViewModel

class StreamAdapterViewModel : BaseViewModel() {


}
