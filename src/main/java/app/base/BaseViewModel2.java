/*
 * AndroidViewModel base that holds a state stream and a CompositeDisposable for Rx subscriptions.
 */
package app.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

public abstract class BaseViewModel2<STATE extends ViewState> extends AndroidViewModel {

	/**
	 * A SingleLiveEvent, so each state value set here reaches an observer once and is not
	 * re-delivered when the observer subscribes again.
	 */
	public final MutableLiveData<STATE> stateLiveData = new SingleLiveEvent<>();

	public final MutableLiveData<STATE> getStateLiveData() {
		return this.stateLiveData;
	}

	public CompositeDisposable disposables = new CompositeDisposable();

	public final CompositeDisposable getDisposables() {
		return this.disposables;
	}

	public BaseViewModel2(@NotNull Application application) {
		super(application);
	}

}
