/*
 * Declares the base binding for the favorites screen layout. It holds final references to the
 * screen's buttons, texts, sections, list and progress bar, plus the view model that setViewModel
 * stores. Inflation goes through ViewDataBinding.inflateInternal with R.layout.fragment_favorites,
 * and the result is cast to this type, so a concrete subclass supplies the binding logic.
 */
package com.project.vivareal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.R;
import com.project.vivareal.viewmodel.FavoritesViewModel;

public abstract class FragmentFavoritesBinding extends ViewDataBinding {

    public final AppCompatButton resultsButton;
    public final ConstraintLayout emptyBookmarkLayout;
    public final AppCompatButton loginButton;
    public final AppCompatTextView noBookmarkDescriptionText;
    public final AppCompatTextView noBookmarkTitleText;
    public final AppCompatTextView notLoggedTitleText;
    public final ConstraintLayout notLoggedLayout;
    public final ConstraintLayout emptyListLayout;
    public final RecyclerView bookmarkList;
    public final ProgressBar loadingProgress;


    /**
     * Left non-final so the subclass's setViewModel can replace it; executeBindings reads it on
     * each pass.
     */
    public FavoritesViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass may register; the view
     * arguments are assigned once and never change.
     */
    public FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton resultsButton
        , ConstraintLayout emptyBookmarkLayout
        , AppCompatButton loginButton
        , AppCompatTextView noBookmarkDescriptionText
        , AppCompatTextView noBookmarkTitleText
        , AppCompatTextView notLoggedTitleText
        , ConstraintLayout notLoggedLayout
        , ConstraintLayout emptyListLayout
        , RecyclerView bookmarkList
        , ProgressBar loadingProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsButton = resultsButton;
        this.emptyBookmarkLayout = emptyBookmarkLayout;
        this.loginButton = loginButton;
        this.noBookmarkDescriptionText = noBookmarkDescriptionText;
        this.noBookmarkTitleText = noBookmarkTitleText;
        this.notLoggedTitleText = notLoggedTitleText;
        this.notLoggedLayout = notLoggedLayout;
        this.emptyListLayout = emptyListLayout;
        this.bookmarkList = bookmarkList;
        this.loadingProgress = loadingProgress;
    }

    public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is fetched, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so both overloads end in inflateInternal.
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * attachToRoot decides whether the inflated view is added to root; the cast fails if the
     * binding created is not a FragmentFavoritesBinding.
     */
    public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentFavoritesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(FavoritesViewModel ViewModel);

}
