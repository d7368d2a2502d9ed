/*
 * MutableLiveData that delivers each value at most once. setValue and postValue raise the pending
 * flag, and the wrapped observer clears it atomically, forwarding the value only if the flag was
 * raised. Re-subscription after a lifecycle change therefore gets nothing stale.
 */
package app.common;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

	public final AtomicBoolean pending = new AtomicBoolean(false);

	@Override
	public void observe(LifecycleOwner owner, final Observer observer) {
		// Only a warning is logged; registration goes ahead anyway.
		if (hasActiveObservers()) {
			Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
		}

		// Forward each set or posted value only once
		super.observe(owner, new Observer<T>() {
			@Override
			public void onChanged(T t) {
				// With two observers, the first to clear the flag gets the value and the other is
				// skipped.
				if (pending.compareAndSet(true, false)) {
					observer.onChanged(t);
				}
			}
		});
	}

	@Override
	public void postValue(T t) {
		// The flag is raised before the post, so it is already set when the value reaches
		// observers.
		pending.set(true);
		super.postValue(t);
	}

	@Override
	public void setValue(T t) {
		pending.set(true);
		super.setValue(t);
	}
}
