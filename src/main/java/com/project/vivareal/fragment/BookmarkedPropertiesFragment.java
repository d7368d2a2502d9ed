/*
 * Shows the saved-properties tab, bound through data binding to a FavoritesViewModel that holds
 * the list. While the fragment is started, EventBus delivers PropertySavedEvent and
 * PropertyRemovedEvent, which add or remove properties in the view model; a removal also shows a
 * snackbar when the tab is visible. The view model reloads through start when the menu becomes
 * visible or a login returns successfully, and is cleared when the host reports a logout. Favorite
 * taps in the list go to FavoriteUtil with the "savedPropList" origin.
 */
package com.project.vivareal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.project.vivareal.R;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.adapters.PropertyListAdapter;
import com.project.vivareal.core.adapters.main.MainTabListener;
import com.project.vivareal.core.common.FavoriteClickListener;
import com.project.vivareal.core.common.FavoriteUtil;
import com.project.vivareal.core.common.events.PropertySavedEvent;
import com.project.vivareal.core.events.PropertyRemovedEvent;
import com.project.vivareal.databinding.FragmentFavoritesBinding;
import com.project.vivareal.legacyAnalytics.AnalyticsManager;
import com.project.vivareal.listener.UserManagerListener;
import com.project.vivareal.login.LoginActivity;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.util.events.OpenResultsList;
import com.project.vivareal.viewmodel.FavoritesViewModel;

import de.greenrobot.event.EventBus;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class BookmarkedPropertiesFragment extends Fragment implements UserManagerListener, MainTabListener {
    public FragmentFavoritesBinding binding;
    public Lazy favoritesViewModel = KoinJavaComponent.inject(FavoritesViewModel.class);
    /**
     * This same listener instance is passed to the list adapter in setupRecyclerView.
     */
    public FavoriteClickListener favoriteClickListener = (view, property) -> onFavoriteClick(view, property);

    private void onFavoriteClick(View view, Property property) {
        FavoriteUtil.saveFavorite(property, requireContext(), view, "savedPropList");
    }

    /**
     * Only posts OpenResultsList on the default bus; any opening of the results list is left to
     * its subscribers.
     */
    public static void openResultsList(View v) {
        EventBus.getDefault().post(new OpenResultsList());
    }

    private void openLogin(View v) {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("request_code", 1);
        startActivityForResult(intent, 5101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful (-1, RESULT_OK) login started from openLogin triggers a reload.
        if (resultCode == -1 && requestCode == 5101) {
            reloadFavorites();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentFavoritesBinding.inflate(inflater, container, false);
        // The layout's binding expressions read their data from this view model.
        this.binding.setViewModel((FavoritesViewModel) this.favoritesViewModel.getValue());
        return this.binding.getRoot();
    }

    @Override
    public void onLogoutClicked() {
        ((FavoritesViewModel) this.favoritesViewModel.getValue()).clearFavorites();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Non-sticky registration between onStart and onStop: save or remove events posted outside
        // that window are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.resultsButton.setOnClickListener(v -> openResultsList(v));
        this.binding.loginButton.setOnClickListener(v -> openLogin(v));
        setupRecyclerView(view);
    }

    public void onEventMainThread(PropertySavedEvent event) {
        addFavorite(event.getProperty());
    }

    public final void addFavorite(Property property) {
        ((FavoritesViewModel) this.favoritesViewModel.getValue()).addProperty(property);
    }

    /**
     * Dispatches on the property's saved flag: true adds it, false removes it and may show the
     * snackbar.
     */
    public void onFavoriteChanged(Property event) {
        if (event.isSaved()) {
            addFavorite(event);
        } else {
            removeFavorite(event);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only a change to visible reloads the favorites; hiding the menu does nothing.
        if (menuVisible) {
            ((FavoritesViewModel) this.favoritesViewModel.getValue()).start();
        }
    }

    @Override
    public void trackOpenFragmentEvent() {
        AnalyticsManager.getInstance().userOpenSavedPropertyList(VivaApplication.getInstance().getUserController().getUser());
        AnalyticsManager.getInstance().favoriteTabClicked();
    }

    public void reloadFavorites() {
        ((FavoritesViewModel) this.favoritesViewModel.getValue()).start();
    }

    public final void setupRecyclerView(View view) {
        // The view's context must be a FragmentActivity, or this cast throws a ClassCastException.
        PropertyListAdapter adapter = new PropertyListAdapter((FragmentActivity) view.getContext(), "savedPropList", this.favoriteClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        this.binding.bookmarkList.setLayoutManager(layoutManager);
        this.binding.bookmarkList.setAdapter(adapter);
    }

    public void onEventMainThread(PropertyRemovedEvent event) {
        removeFavorite(event.getProperty());
    }

    public final void removeFavorite(Property property) {
        ((FavoritesViewModel) this.favoritesViewModel.getValue()).removeProperty(property);
        // binding is null before onCreateView, and the snackbar appears only while the fragment is
        // user-visible; -1 is Snackbar.LENGTH_SHORT.
        if (getUserVisibleHint() && this.binding != null) {
            Snackbar.make(this.binding.resultsButton, R.string.label_property_removed, -1).show();
        }
    }
}
