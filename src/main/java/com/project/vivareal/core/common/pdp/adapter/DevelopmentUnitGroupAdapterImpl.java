/*
 * Wraps a DevelopmentUnitGroup so that its unit type resources come out as
 * DevelopmentUnitTypeResourceAdapterCommon wrappers. toResources unwraps them back into plain
 * resources. Both directions return an empty list for null input rather than null.
 */
package com.project.vivareal.core.common.pdp.adapter;

import com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterCommon;
import com.project.vivareal.pojos.DevelopmentUnitGroup;
import com.project.vivareal.pojos.DevelopmentUnitTypeResource;

import java.util.ArrayList;
import java.util.List;

public class DevelopmentUnitGroupAdapterImpl extends DevelopmentUnitGroupAdapter {

	private DevelopmentUnitGroup developmentUnitGroup;

	public DevelopmentUnitGroupAdapterImpl(DevelopmentUnitGroup developmentUnitGroup) {
		this.developmentUnitGroup = developmentUnitGroup;
	}

	public static List<DevelopmentUnitTypeResource> toResources(List<DevelopmentUnitTypeResourceAdapterCommon> unitTypeResources) {
		List<DevelopmentUnitTypeResource> resourceList = new ArrayList<>();

		if (unitTypeResources == null) {
			return resourceList;
		}

		for (DevelopmentUnitTypeResourceAdapterCommon adapter : unitTypeResources) {
			// Unwraps by reading the resource field each wrapper was built around.
			resourceList.add(adapter.developmentUnitTypeResource);
		}

		return resourceList;
	}

	private List<DevelopmentUnitTypeResourceAdapterCommon> transform(List<DevelopmentUnitTypeResource> unitTypeResources) {
		List<DevelopmentUnitTypeResourceAdapterCommon> adapterList = new ArrayList<>();

		if (unitTypeResources == null) {
			return adapterList;
		}

		for (DevelopmentUnitTypeResource resource : unitTypeResources) {
			adapterList.add(new DevelopmentUnitTypeResourceAdapterCommon(resource));
		}

		return adapterList;
	}

	@Override
	public List<DevelopmentUnitTypeResourceAdapterCommon> getUnitTypeResources() {
		// Builds fresh wrapper objects on every call, so two calls never share wrapper instances.
		return transform(developmentUnitGroup.getUnitTypeResources());
	}
}
