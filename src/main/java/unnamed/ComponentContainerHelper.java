/*
 * Static wrappers over a Firebase ComponentContainer. The Class-based methods first wrap the class
 * with Qualified.unqualified, while the Qualified-based ones pass the key straight through.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class ComponentContainerHelper {
    public static Object getQualifiedInstance(ComponentContainer container,
            Qualified qa
    ) {
        var deferred  = container.getProvider(qa);
        // When getProvider returns null, the conditional returns deferred itself, so an absent
        // component yields null instead of throwing.
        return deferred == null ? deferred : deferred.get();
    }

    public static Object getInstance(ComponentContainer container, Class clazz) {
        return container.get(Qualified.unqualified(clazz));
    }

    public static Provider getProvider(ComponentContainer container, Class clazz) {
        return container.getProvider(Qualified.unqualified(clazz));
    }

    /**
     * The value from setOfProvider(...).get() is cast to Set unchecked. Any other type fails with
     * ClassCastException.
     */
    public static Set getQualifiedInstanceSet(ComponentContainer container, Qualified clazz) {
        return (Set) container.setOfProvider(clazz).get();
    }

    public static Set getInstanceSet(ComponentContainer container, Class clazz) {
        // Unlike getQualifiedInstanceSet, this returns setOf's result directly, so no cast happens
        // here.
        return container.setOf(Qualified.unqualified(clazz));
    }
}
