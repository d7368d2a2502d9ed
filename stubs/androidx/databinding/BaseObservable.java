// Stand-in for the data binding runtime (androidx.databinding, not served): an observable model that tells its listeners which property changed.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable {

    public interface OnPropertyChangedCallback {
        void onPropertyChanged(BaseObservable sender, int propertyId);
    }

    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
