package app.chat.errors;

import app.base.Component;
import app.base.ComponentHolder;

import com.google.firebase.firestore.DocumentSnapshot;
import com.jalderex.chat.Chat;

import io.reactivex.Single;

import java.util.List;

/**
 * Holds a data source plus the component passed to ComponentHolder.
 */
public final class Presenter extends ComponentHolder implements MessagesComponent {

	public final DataSource source;

	public Presenter(DataSource source, Component component) {
		super(component);
		this.source = source;
	}

	/**
	 * The chats of the hub user chatId; a failure is logged under that id and passed on.
	 */
	public Single<List<DocumentSnapshot>> loadMessages(String chatId) {
		return Chat.INSTANCE.chats(chatId).doOnError(new ChatErrorConsumer(chatId));
	}
}
