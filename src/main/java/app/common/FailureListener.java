/*
 * OnFailureListener that forwards the failure exception to the failure callback held by the given
 * Chat.AuthSuccessListener.
 */
package app.common;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthResult;
import com.jalderex.chat.Chat;

import kotlin.jvm.functions.Function1;

public final class FailureListener implements OnFailureListener {

	public FailureListener(Chat.AuthSuccessListener listener, AuthResult result) {
		this.listener = listener;
	}

	@Override
	public final void onFailure(Exception it) {
		// The callback is read when the failure happens, not at construction; if it is null then,
		// the exception is dropped.
		Function1 function = listener.failureCallback;
		if (function != null) {
			function.invoke(it);
		}
	}

	public final Chat.AuthSuccessListener listener;

}
