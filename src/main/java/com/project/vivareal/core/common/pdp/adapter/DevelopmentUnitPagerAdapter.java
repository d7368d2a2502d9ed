/*
 * Pages through a list of unit type wrappers, creating one DevelopmentUnitTypeResourceFragment per
 * entry. Each fragment gets the entry, its index and the adapter's full-screen flag.
 */
package com.project.vivareal.core.common.pdp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterCommon;
import com.project.vivareal.core.common.pdp.fragment.DevelopmentUnitTypeResourceFragment;

import java.util.List;

public class DevelopmentUnitPagerAdapter extends FragmentPagerAdapter {

	private List<DevelopmentUnitTypeResourceAdapterCommon> developmentUnitTypeResourceList;
	private boolean fullscreen;

	public DevelopmentUnitPagerAdapter(FragmentManager fm,
	                                   List<DevelopmentUnitTypeResourceAdapterCommon> developmentUnitTypeResourceList,
	                                   boolean fullScreen) {
		super(fm);
		this.developmentUnitTypeResourceList = developmentUnitTypeResourceList;
		this.fullscreen = fullScreen;
	}

	/**
	 * Leaves fullscreen at its default of false, so pages use the normal layout.
	 */
	public DevelopmentUnitPagerAdapter(FragmentManager fm,
	                                   List<DevelopmentUnitTypeResourceAdapterCommon> developmentUnitTypeResourceList) {
		super(fm);
		this.developmentUnitTypeResourceList = developmentUnitTypeResourceList;

	}

	@Override
	public int getCount() {
		// The list must be non-null, since its size is the page count.
		return developmentUnitTypeResourceList.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The index passed on becomes the fragment's position, which the view model turns into the
		// 1-based unit title.
		return DevelopmentUnitTypeResourceFragment.getInstance(developmentUnitTypeResourceList.get(position), position, fullscreen);
	}
}
