package app.chat.errors;

import app.base.Component;
import app.base.ComponentHolder;

/**
 * Holds a data source plus the component passed to ComponentHolder.
 */
public final class Presenter extends ComponentHolder implements MessagesComponent {

	public final DataSource source;

	public Presenter(DataSource source, Component component) {
		super(component);
		this.source = source;
	}
}
