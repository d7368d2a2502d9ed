/*
 * Shared singleton that logs errors under ChatsDomain.messages, with no hub id.
 */
package app.chat.errors

import android.util.Log
import io.reactivex.functions.Consumer

object MessagesErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        // Falls back to toString when localizedMessage is null.
        Log.e("ChatsDomain.messages", error.localizedMessage ?: error.toString())
    }
}
