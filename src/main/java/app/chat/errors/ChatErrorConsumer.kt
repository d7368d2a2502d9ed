/*
 * Logs each Throwable it receives at error level under ChatsDomain.chat, prefixed with its hubId.
 */
package app.chat.errors

import android.util.Log
import io.reactivex.functions.Consumer

class ChatErrorConsumer(private val hubId: String) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Log.e("ChatsDomain.chat", "hubId: $hubId - ${error.localizedMessage}")
    }
}
