/*
 * Logs each Throwable at error level under ChatsDomain.interact; a null localizedMessage shows up
 * as the text null.
 */
package app.chat.errors

import android.util.Log
import io.reactivex.functions.Consumer

class InteractErrorConsumer(private val hubId: String) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Log.e("ChatsDomain.interact", "hubId: $hubId - ${error.localizedMessage}")
    }
}
