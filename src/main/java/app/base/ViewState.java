package app.base;

/**
 * Parent of the screen states that BaseViewModel2 posts.
 */
public abstract class ViewState {

}
