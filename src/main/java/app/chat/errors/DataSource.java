package app.chat.errors;

/**
 * Marker type with no members.
 */
public interface DataSource {

}
