/*
 * Logs each Throwable it receives at error level under the tag ChatsDomain.active, prefixed with
 * its hubId.
 */
package app.chat.errors

import android.util.Log
import io.reactivex.functions.Consumer

class ActiveErrorConsumer(private val hubId: String) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Log.e("ChatsDomain.active", "hubId: $hubId - ${error.localizedMessage} ")
    }
}
