/*
 * Shows one development unit type as a page. getInstance packs the unit, its index and the
 * full-screen flag into the arguments Bundle, and onCreate reads them back. onCreateView then
 * builds the view model and inflates either the full-screen or the normal data-bound layout.
 * Because the values live in the arguments, they are still there when the system recreates the
 * fragment with its no-argument constructor.
 */
package com.project.vivareal.core.common.pdp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterCommon;
import com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterViewModel;
import com.project.vivareal.core.databinding.DevelopmentUnitItemFullscreenLibBinding;
import com.project.vivareal.core.databinding.DevelopmentUnitItemLibBinding;

public class DevelopmentUnitTypeResourceFragment extends Fragment {
	/**
	 * These keys are shared by getInstance and onCreate. Changing one side alone would leave
	 * onCreate reading null, 0 or false.
	 */
	private static final String EXTRA_DEVELOPMENT_UNIT = "com.project.vivareal.fragment.EXTRA_DEVELOPMENT_UNIT";
	private static final String EXTRA_POSITION = "com.project.vivareal.fragment.EXTRA_POSITION";
	private static final String EXTRA_FULLSCREEN = "com.project.vivareal.fragment.EXTRA_FULLSCREEN";

	private DevelopmentUnitTypeResourceAdapterCommon unit;
	private int position;
	private boolean fullScreen;

	public static Fragment getInstance(DevelopmentUnitTypeResourceAdapterCommon unitTypeResource, int position, boolean fullscreen) {
		Fragment fragment = new DevelopmentUnitTypeResourceFragment();
		Bundle arguments = new Bundle();
		// Stored as Serializable, so after recreation the fragment holds a deserialized copy, not
		// the caller's object.
		arguments.putSerializable(EXTRA_DEVELOPMENT_UNIT, unitTypeResource);
		arguments.putInt(EXTRA_POSITION, position);
		arguments.putBoolean(EXTRA_FULLSCREEN, fullscreen);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onCreateView, which relies on these three fields being set.
		unit = (DevelopmentUnitTypeResourceAdapterCommon) getArguments().getSerializable(EXTRA_DEVELOPMENT_UNIT);
		position = getArguments().getInt(EXTRA_POSITION);
		fullScreen = getArguments().getBoolean(EXTRA_FULLSCREEN);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view model is built before the branch so that both layouts bind the same values.
		DevelopmentUnitTypeResourceAdapterViewModel adapterViewModel = new DevelopmentUnitTypeResourceAdapterViewModel(getContext(), unit, position, fullScreen);
		if (fullScreen) {
			// Inflated with no parent, so the container's layout params are not applied to the
			// root view.
			DevelopmentUnitItemFullscreenLibBinding bind = DevelopmentUnitItemFullscreenLibBinding.inflate(LayoutInflater.from(getContext()));
			bind.setViewModel(adapterViewModel);
			return bind.getRoot();
		} else {
			DevelopmentUnitItemLibBinding bind = DevelopmentUnitItemLibBinding.inflate(LayoutInflater.from(getContext()));
			bind.setViewModel(adapterViewModel);
			return bind.getRoot();
		}
	}
}
