/*
 * Forwards each getter unchanged to the wrapped unit-type resource, so pager pages hold one
 * Serializable type. Java serialization of this wrapper also serializes the wrapped resource,
 * because it is a non-transient field; that resource must be Serializable too.
 */
package com.project.vivareal.core.common.pdp;

import com.project.vivareal.pojos.DevelopmentUnitTypeResource;

import java.io.Serializable;
import java.util.List;

/**
 * One unit type of a development, as a page of the unit pager shows it.
 */
public class DevelopmentUnitTypeResourceAdapterCommon implements Serializable {

	/**
	 * Public and final: callers may read the resource directly, but it cannot be replaced after
	 * construction. A null resource makes every getter throw NullPointerException.
	 */
	public final DevelopmentUnitTypeResource developmentUnitTypeResource;

	public DevelopmentUnitTypeResourceAdapterCommon(DevelopmentUnitTypeResource developmentUnitTypeResource) {
		this.developmentUnitTypeResource = developmentUnitTypeResource;
	}

	public int getBathrooms() {
		return developmentUnitTypeResource.getBathrooms();
	}

	public int getGarages() {
		return developmentUnitTypeResource.getGarages();
	}

	public List<String> getImages() {
		return developmentUnitTypeResource.getImages();
	}

	public float getPrivateArea() {
		return developmentUnitTypeResource.getPrivateArea();
	}

	public int getRooms() {
		return developmentUnitTypeResource.getRooms();
	}

	/**
	 * Returns the raw int price with no currency formatting; FormatMoneyUtil.formatMoney can
	 * render it.
	 */
	public int getSalePrice() {
		return developmentUnitTypeResource.getSalePrice();
	}
}
