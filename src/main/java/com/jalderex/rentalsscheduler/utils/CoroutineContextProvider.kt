/*
 * Supplies the coroutine context for background work. The class is open so another provider can
 * replace it.
 */
package com.jalderex.rentalsscheduler.utils

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class CoroutineContextProvider {
    open fun getContext(): CoroutineContext = Dispatchers.IO
}
