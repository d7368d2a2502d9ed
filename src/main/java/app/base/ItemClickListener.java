/*
 * Click handler made for one bound row. It stores the position when it is created and reads the
 * adapter's items at click time, so a list that has changed since then hands over whatever item
 * now sits at that index.
 */
package app.base;

import android.view.View;

/**
 * Hands the item bound at position to the adapter's ItemMarker, if it has one.
 */
public final class ItemClickListener implements View.OnClickListener {

	public ItemClickListener(BaseAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (adapter.activity != null) {
			adapter.activity.onItemClick(adapter.items.get(position));
		}
	}

	public final BaseAdapter2 adapter;

	public final int position;

}
