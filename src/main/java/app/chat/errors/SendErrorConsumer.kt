/*
 * Logs each Throwable under ChatsDomain.send, along with the hubId and the message text it was
 * built with.
 */
package app.chat.errors

import android.util.Log
import io.reactivex.functions.Consumer

class SendErrorConsumer(private val hubId: String, private val message: String) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Log.e("ChatsDomain.send", "hubId: $hubId, message: $message - ${error.localizedMessage} ")
    }
}
