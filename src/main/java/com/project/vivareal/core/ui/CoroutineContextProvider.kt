/*
 * Single property defaulting to Dispatchers.IO, read by screens instead of naming the dispatcher
 * directly.
 */
package com.project.vivareal.core.ui

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Where the screens run background work; open so tests can swap it.
 */
open class CoroutineContextProvider {
    open val io: CoroutineContext = Dispatchers.IO
}
