/*
 * Logs each Throwable at error level under ChatsDomain.previous, prefixed with the hubId it was
 * built with.
 */
package app.chat.errors

import android.util.Log
import io.reactivex.functions.Consumer

class PreviousErrorConsumer(private val hubId: String) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Log.e("ChatsDomain.previous", "hubId: $hubId - ${error.localizedMessage} ")
    }
}
