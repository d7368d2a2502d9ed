/*
 * Static helper that returns a new StringBuilder already holding the given string.
 */
package app.text;

public abstract class StringUtils {

	public static StringBuilder newBuilderWith(String str) {
		return new StringBuilder().append(str);
	}

}
