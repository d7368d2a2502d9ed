/*
 * Shows a flat list of search results, where each element's Java type picks its row: a String is a
 * header, a SearchLocation a result, a ButtonExpander an expand button. Rows arrive either
 * directly through the add and set methods, or from groups kept in listExpanded whose current
 * items are copied into listItems. Pressing a group's button marks that group expanded and
 * rebuilds listItems from the groups alone. That rebuild drops rows added any other way. Each
 * result row receives the click and delete listeners and the delete-button flag on bind.
 */
package com.project.vivareal.core.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.common.SearchListener;
import com.project.vivareal.core.databinding.AdapterSearchResultButtonMoreBinding;
import com.project.vivareal.core.databinding.AdapterSearchResultHeaderBinding;
import com.project.vivareal.core.databinding.AdapterSearchResultItemBinding;
import com.project.vivareal.core.ui.holders.SearchButtonViewHolder;
import com.project.vivareal.core.ui.holders.SearchHeaderViewHolder;
import com.project.vivareal.core.ui.holders.SearchItemViewHolder;
import com.project.vivareal.core.ui.views.ButtonExpander;
import com.project.vivareal.core.ui.views.ExpanderItems;
import com.project.vivareal.pojos.SearchLocation;
import com.project.vivareal.pojos.SearchLocationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Custom adapter to manage list of search items.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types, chosen from the class of each list element in getItemViewType.
     */
    private static final int TYPE_EXP_BUTTON = 2;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private SearchListener.ClickListener clickListener;
    private SearchListener.DeleteListener deleteListener;

    /**
     * Rows in display order; any element that is not a String, SearchLocation or ButtonExpander
     * gets view type -1.
     */
    private List<Object> listItems;
    /**
     * Groups in insertion order; each group's index matches its place here, and the expand button
     * relies on that to find it.
     */
    private List<ExpanderItems> listExpanded;
    private boolean showBtnDelete;

    public SearchAdapter() {
        this.listItems = new ArrayList<>();
        this.listExpanded = new ArrayList<>();
        this.showBtnDelete = false;
    }

    /**
     * Replaces all rows with each group's current items, in group order, and redraws everything;
     * rows from the direct add methods are lost.
     */
    private void reloadGroups(){
        listItems.clear();
        for (ExpanderItems expanded : this.listExpanded){
            listItems.addAll(expanded.getItems());
        }
        notifyDataSetChanged();
    }

    /**
     * position must lie between 0 and the current size, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void add(int position, SearchLocation location) {
        listItems.add(position, location);
        notifyItemInserted(position);
    }

    /**
     * The group takes listExpanded.size() as its index before it is appended, so the first group
     * is 0 and numbering restarts after clear.
     */
    public void addGroupsExpanded(String title, List<SearchLocation> listResult, String btnText) {
        ExpanderItems expanded = new ExpanderItems(title, listResult, btnText, listExpanded.size());
        this.listExpanded.add(expanded);
        listItems.addAll(expanded.getItems());
        notifyDataSetChanged();
    }

    /**
     * indexOf finds the first equal String, so if the same title is already present the insert is
     * reported at that earlier position.
     */
    public void addHeader(String header) {
        listItems.add(header);
        notifyItemInserted(listItems.indexOf(header));
    }

    /**
     * Adds the title as a header row followed by the results, then redraws the whole list.
     */
    public void addListHeader(String title, List<SearchLocation> listResult) {
        listItems.add(title);
        listItems.addAll(listResult);
        notifyDataSetChanged();
    }

    /**
     * Same steps as addListHeader; no button row is added here.
     */
    public void addListHeaderButton(String title, List<SearchLocation> listResult) {
        listItems.add(title);
        listItems.addAll(listResult);
        notifyDataSetChanged();
    }

    public void addLocation(SearchLocation location) {
        listItems.add(location);
        notifyDataSetChanged();
    }

    public void addLocations(List<SearchLocation> listResult) {
        listItems.addAll(listResult);
        notifyDataSetChanged();
    }

    public void clear() {
        listItems.clear();
        // Dropping the groups too means group indices restart at 0.
        listExpanded.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = listItems.get(position);
        if (item instanceof String) {
            return TYPE_HEADER;
        } else if (item instanceof SearchLocation) {
            return TYPE_ITEM;
        } else if(item instanceof ButtonExpander){
            return TYPE_EXP_BUTTON;
        } else {
            // Such rows get a result-row holder from onCreateViewHolder's default branch and are
            // left unbound in onBindViewHolder.
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = listItems.get(position);
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                String header = (String) item;
                ((SearchHeaderViewHolder) holder).setup(header);
                break;
            case TYPE_ITEM:
                SearchLocation location = (SearchLocation) item;
                ((SearchItemViewHolder) holder).setup(location, showBtnDelete, clickListener, deleteListener);
                break;
            case TYPE_EXP_BUTTON:
                ButtonExpander buttonExpander = (ButtonExpander) item;
                ((SearchButtonViewHolder) holder).setup(buttonExpander, v -> {
                    // The click finds the group by the button's index, marks it expanded and
                    // rebuilds every row.
                    listExpanded.get(buttonExpander.getIndex()).setExpanded(true);
                    reloadGroups();
                });
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case TYPE_HEADER:
                AdapterSearchResultHeaderBinding headerBinding = AdapterSearchResultHeaderBinding.inflate(inflater, parent, false);
                holder = new SearchHeaderViewHolder(headerBinding);
                break;
            case TYPE_EXP_BUTTON:
                AdapterSearchResultButtonMoreBinding binding = AdapterSearchResultButtonMoreBinding.inflate(inflater, parent, false);
                holder = new SearchButtonViewHolder(binding);
                break;
            case TYPE_ITEM:
            default:
                AdapterSearchResultItemBinding adapterBinding = AdapterSearchResultItemBinding.inflate(inflater, parent, false);
                holder = new SearchItemViewHolder(adapterBinding);
                break;
        }
        return holder;
    }

    public void removeLocation(SearchLocation location) {
        // Matches by equals; indexOf and remove(Object) both take the first match, so the notified
        // position is the removed row. Absent locations are ignored.
        if (listItems.contains(location)) {
            int pos = listItems.indexOf(location);
            listItems.remove(location);
            notifyItemRemoved(pos);
        }
    }

    public void setClickListener(SearchListener.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDeleteListener(SearchListener.DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setListItems(List<SearchLocation> listLocations) {
        // Replaces rows and groups with the given locations; clear already notifies, so the list
        // is redrawn twice.
        this.clear();
        this.listItems.addAll(listLocations);
        notifyDataSetChanged();
    }

    public void setShowBtnDelete(boolean showBtnDelete) {
        // Redraws every row so each result is bound again with the new flag.
        this.showBtnDelete = showBtnDelete;
        notifyDataSetChanged();
    }

    public void sortLocationsMaxScore(List<SearchLocationList> searchResults) {
        // Sorts the caller's list in place, highest maxScore first, without touching the adapter;
        // scores 0.4 and 0.9 end up as 0.9, 0.4.
        Collections.sort(searchResults, (searchLocationList, t1) -> Double.compare(t1.getMaxScore(), searchLocationList.getMaxScore()));
    }
}
