package app.chat.errors;

/**
 * What MessagesViewModel needs to load; Presenter provides it.
 */
public interface MessagesComponent {

}
