/*
 * RecyclerView adapter over a raw List. The item count is the list size, and each bind attaches a
 * new ItemClickListener built with this adapter and the row's position, then passes the item at
 * that position to the holder's bind.
 */
package app.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter2<VH extends BaseViewHolder<T>, T> extends RecyclerView.Adapter<VH> {

	@Override
	public void onBindViewHolder(VH holder, final int position) {
		BaseViewHolder viewHolder = (BaseViewHolder)holder;
		// The listener is created on every bind, so it carries the position as of this bind.
		viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
		viewHolder.bind(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public BaseAdapter2(List items, ItemMarker activity) {
		this.items = items;
		this.activity = activity;
	}

	public interface ItemMarker<T> {
		void onItemClick(T item);
	}

	public final ItemMarker activity;

	public final List items;

}
