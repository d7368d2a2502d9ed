package app.base;

/**
 * Abstract base that keeps the Component passed at construction in a final field.
 */
public abstract class ComponentHolder {

	public ComponentHolder(Component component) {
		this.component = component;
	}

	public final Component component;

}
