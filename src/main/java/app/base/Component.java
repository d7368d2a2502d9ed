/*
 * Marker interface with no members; ComponentHolder stores values of this type.
 */
package app.base;

public interface Component {

}
