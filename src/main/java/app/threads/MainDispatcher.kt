package app.threads

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

internal sealed class MainDispatcher : MainCoroutineDispatcher(), Delay
