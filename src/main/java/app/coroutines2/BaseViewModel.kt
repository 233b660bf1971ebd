/*
 * Declares an open ViewModel subclass with no members of its own.
 */
package app.coroutines2

import androidx.lifecycle.ViewModel

open class BaseViewModel: ViewModel()
