/*
 * Lists the properties the user has contacted, filled from a sticky EventBus event. onStart
 * registers for sticky events and, when a user is logged in, shows the loading view and asks
 * UserPropertyManager to load. The result arrives as a ContactedPropertiesLoadedEvent on the main
 * thread; it replaces the adapter contents, sets the empty view and is then removed from the bus.
 * The views bound in onCreateView must exist before onStart, which uses them.
 */
package com.project.vivareal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.R;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.adapters.PropertyListAdapter;
import com.project.vivareal.core.common.FavoriteClickListener;
import com.project.vivareal.core.common.FavoriteUtil;
import com.project.vivareal.core.common.events.ContactedPropertiesLoadedEvent;
import com.project.vivareal.core.managers.UserPropertyManager;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.util.events.OpenResultsList;

import de.greenrobot.event.EventBus;

public class EmailContactedPropertiesFragment extends Fragment {

    public RecyclerView propertyListView;

    public View emptyView;

    public View loadingView;

    public View resultsButton;

    public UserPropertyManager userPropertyManager;

    public PropertyListAdapter propertyListAdapter;

    public FavoriteClickListener favoriteClickListener;

    public EmailContactedPropertiesFragment() {
        // Created in the constructor so it is ready when onCreateView builds the adapter that
        // takes it.
        favoriteClickListener = (view, property) -> this.saveFavorite(view, property);
    }

    private void saveFavorite(final View view, final Property property) {
        FavoriteUtil.saveFavorite(property, this.requireContext(), view, "contactedList");
    }

    /**
     * Only posts OpenResultsList; whichever subscriber receives it does the navigation.
     */
    public static void openResultsList(final View v) {
        EventBus.getDefault().post(new OpenResultsList());
    }

    public final void bind(final View bindView) {
        this.propertyListView = bindView.findViewById(R.id.property_list_property);
        this.emptyView = bindView.findViewById(R.id.property_list_empty);
        this.loadingView = bindView.findViewById(R.id.property_list_loading);
        this.resultsButton = bindView.findViewById(R.id.button_results);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_contacted_properties, container, false);
        this.bind(view);
        this.resultsButton.setOnClickListener(v -> openResultsList(v));

        this.propertyListAdapter = new PropertyListAdapter((FragmentActivity) view.getContext(), "contactedList", favoriteClickListener);
        this.propertyListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.propertyListView.setAdapter(this.propertyListAdapter);

        this.userPropertyManager = UserPropertyManager.getInstance();

        return view;
    }

    /**
     * Because registration is sticky, an event posted before this fragment started is delivered as
     * soon as it registers. clear followed by add replaces the whole list rather than appending to
     * it. Removing the sticky event afterwards stops the same results from being replayed at the
     * next registerSticky.
     */
    public void onEventMainThread(final ContactedPropertiesLoadedEvent event) {
        this.loadingView.setVisibility(View.GONE);
        this.propertyListAdapter.clear();
        this.propertyListAdapter.addPropertyList(event.getProperties());
        this.propertyListAdapter.notifyDataSetChanged();

        if ((this.propertyListAdapter.getPropertyList() == null) || (this.propertyListAdapter.getPropertyList().size() == 0)) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }

        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading indicator when paused; a load that is still running will show its
        // result through the event handler.
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        // Registration comes before the load request so the result event, or one posted earlier,
        // reaches this fragment.
        EventBus.getDefault().registerSticky(this);
        final boolean isUserLogged = VivaApplication.getInstance().getUserController().isUserLogged();
        super.onStart();

        if (isUserLogged) {
            this.loadContactedProperties();
        }
    }

    @Override
    public void onStop() {
        // Matches registerSticky in onStart. While stopped, the fragment receives no events, but
        // an unconsumed sticky event stays on the bus until the next start.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public final void loadContactedProperties() {
        this.loadingView.setVisibility(View.VISIBLE);
        // The empty view stays hidden until the loaded event decides whether the list is empty.
        this.emptyView.setVisibility(View.GONE);
        this.userPropertyManager.loadPropertiesByContacted();
    }
}
