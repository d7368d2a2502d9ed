// Stand-in for the data binding runtime (not served): the merged mapper the build generates for the app. It asks the module mappers that exist (commons and what they depend on), and finds the binding of any other layout from the tag its root carries ("layout/<name>_0" gives <module>.databinding.<Name>BindingImpl), the name the data binding compiler gives it.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

class DataBinderMapperImpl extends DataBinderMapper {

    // the modules whose layouts have generated bindings
    private static final String[] MODULE_PACKAGES = {"com.project.vivareal", "com.project.vivareal.core"};

    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        addMapper(new com.project.vivareal.commons.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper existing : mMappers) {
            if (existing.getClass() == mapper.getClass()) {
                return;
            }
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        // From here this stub goes beyond the library's merged mapper, which returns null when no
        // module mapper knows the layout. Instead it checks the root's tag and builds the
        // BindingImpl class by reflection.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        String layoutName = view.getResources().getResourceEntryName(layoutId);
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
        Class<?> bindingClass = findBindingClass(layoutName);
        if (bindingClass == null) {
            return null;
        }
        try {
            Constructor<?> constructor = bindingClass.getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(bindingComponent, view);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding constructor for " + layoutName, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    private static Class<?> findBindingClass(String layoutName) {
        StringBuilder name = new StringBuilder();
        // For example, layout item_card_big gives ItemCardBigBindingImpl. It is tried under
        // com.project.vivareal.databinding first, then under
        // com.project.vivareal.core.databinding.
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        name.append("BindingImpl");
        for (String modulePackage : MODULE_PACKAGES) {
            try {
                return Class.forName(modulePackage + ".databinding." + name);
            } catch (ClassNotFoundException e) {
                // not this module's layout
            }
        }
        return null;
    }
}
