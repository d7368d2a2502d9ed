/*
 * Carries the data behind an animated lead action across a Parcel. It holds the tapped property,
 * the screen it came from, and the width, height and on-screen position of the clicked view.
 * CREATOR rebuilds the event through the Parcel constructor, which must read the fields in the
 * order writeToParcel writes them.
 */
package com.project.vivareal.core.common.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.project.vivareal.core.analytics.enums.ScreenOption;
import com.project.vivareal.pojos.Property;

public class ExecuteLeadAnimatedEvent implements Parcelable {
	public static final Creator<ExecuteLeadAnimatedEvent> CREATOR = new Creator<ExecuteLeadAnimatedEvent>() {

		@Override
		public ExecuteLeadAnimatedEvent createFromParcel(Parcel source) {
			return new ExecuteLeadAnimatedEvent(source);
		}

		@Override
		public ExecuteLeadAnimatedEvent[] newArray(int size) {
			return new ExecuteLeadAnimatedEvent[size];
		}
	};

	private Property mProperty;
	private int mClickedViewHeight;
	private int mClickedViewWidth;
	/**
	 * Both constructors assign this field, so the RESULT_PAGE initializer is always replaced, even
	 * by a null argument.
	 */
	private ScreenOption mScreenSource = ScreenOption.RESULT_PAGE;
	/**
	 * Kept by reference, not copied, so later changes to the caller's array show through
	 * getViewPosition.
	 */
	private int[] mClickedViewPosition;

	public ExecuteLeadAnimatedEvent(Property property, ScreenOption screenSource, int clickedViewWidth, int clickedViewHeight, int[] clickedViewPosition) {
		mProperty = property;
		mScreenSource = screenSource;
		mClickedViewWidth = clickedViewWidth;
		mClickedViewHeight = clickedViewHeight;
		mClickedViewPosition = clickedViewPosition;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getClickedViewHeight() {
		return mClickedViewHeight;
	}

	public int getClickedViewWidth() {
		return mClickedViewWidth;
	}

	public Property getProperty() {
		return mProperty;
	}

	public ScreenOption getScreenSource() {
		return mScreenSource;
	}

	public int[] getViewPosition() {
		return mClickedViewPosition;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is property, screen source, width, height, position, and the Parcel
		// constructor reads in the same order. Swapping width and height on only one side would
		// silently swap them on the receiving side.
		dest.writeParcelable(mProperty, flags);
		dest.writeSerializable(mScreenSource);
		dest.writeInt(mClickedViewWidth);
		dest.writeInt(mClickedViewHeight);
		dest.writeIntArray(mClickedViewPosition);
	}

	public ExecuteLeadAnimatedEvent(Parcel parcel) {
		// Property's class loader is passed so the parcelled Property can be found when it is read
		// back.
		mProperty = parcel.readParcelable(Property.class.getClassLoader());
		mScreenSource = (ScreenOption) parcel.readSerializable();
		mClickedViewWidth = parcel.readInt();
		mClickedViewHeight = parcel.readInt();
		// createIntArray gives back null when a null array was written, so getViewPosition can
		// return null.
		mClickedViewPosition = parcel.createIntArray();
	}
}
