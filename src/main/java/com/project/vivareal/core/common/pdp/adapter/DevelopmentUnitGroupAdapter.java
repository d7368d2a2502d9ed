/*
 * Abstract source of the wrapped unit types that a pager shows as pages; each subclass decides how
 * its list is built.
 */
package com.project.vivareal.core.common.pdp.adapter;

import com.project.vivareal.core.common.pdp.DevelopmentUnitTypeResourceAdapterCommon;

import java.util.List;

/**
 * A group of development unit types, as the pages of the unit pager.
 */
public abstract class DevelopmentUnitGroupAdapter {

	public abstract List<DevelopmentUnitTypeResourceAdapterCommon> getUnitTypeResources();
}
