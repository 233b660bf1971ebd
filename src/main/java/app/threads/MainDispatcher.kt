package app.threads

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

// Delay is marked internal in kotlinx.coroutines, so its use is opted into.
@OptIn(InternalCoroutinesApi::class)
internal sealed class MainDispatcher : MainCoroutineDispatcher(), Delay
