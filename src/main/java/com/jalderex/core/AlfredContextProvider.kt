/*
 * Holds the coroutine context for blocking work, which defaults to Dispatchers.IO.
 */
package com.jalderex.core

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Dispatchers the interactors switch to; open so tests can run them on another context.
 */
open class AlfredContextProvider {
    open val io: CoroutineContext = Dispatchers.IO
}
