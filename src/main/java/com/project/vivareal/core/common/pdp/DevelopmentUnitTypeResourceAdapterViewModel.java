/*
 * Turns one development unit type into display strings and View visibility values for a data-bound
 * layout. Bathrooms, garages, rooms and private area each have a paired visibility getter that
 * returns GONE when the value is zero. A sale price of zero shows a consult-price label instead of
 * an amount. The static loadImage fetches a URL into an ImageView with Picasso, and in full-screen
 * mode it also sets fit-to-screen display.
 */
package com.project.vivareal.core.common.pdp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.project.vivareal.core.R;
import com.project.vivareal.core.common.FormatMoneyUtil;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class DevelopmentUnitTypeResourceAdapterViewModel extends BaseObservable {

	private final Context context;
	private final DevelopmentUnitTypeResourceAdapterCommon unit;
	private final int position;
	private final boolean fullScreen;

	public DevelopmentUnitTypeResourceAdapterViewModel(Context context,
	                                                   DevelopmentUnitTypeResourceAdapterCommon unit,
	                                                   int position, boolean fullScreen) {
		this.context = context;
		this.unit = unit;
		this.position = position;
		this.fullScreen = fullScreen;
	}

	/**
	 * When fullScreen is true the view is cast to ImageViewTouch, so only that view type may be
	 * passed in that mode.
	 */
	public static void loadImage(final ImageView imageView, final String resourceUrl, boolean fullScreen) {
		Picasso.get().load(resourceUrl).into(imageView);
		if (fullScreen) {
			((ImageViewTouch) imageView).setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
		}
	}

	public String getBathrooms() {
		// The count both picks the plural form and fills the placeholder; for example, 1 picks the
		// singular text and 3 the plural.
		return context.getResources().getQuantityString(R.plurals.bathrooms,
				unit.getBathrooms(),
				unit.getBathrooms());
	}

	public int getBathroomsVisibility() {
		return unit.getBathrooms() == 0 ? View.GONE : View.VISIBLE;
	}

	public String getDevelopmentUnitTitle() {
		// position is zero-based, so position 0 is shown as unit number 1.
		return context.getString(R.string.dev_unit_n, position + 1);
	}

	public String getGarages() {
		return context.getResources().getQuantityString(R.plurals.garages_short,
				unit.getGarages(),
				unit.getGarages());
	}

	public int getGaragesVisibility() {
		return unit.getGarages() == 0 ? View.GONE : View.VISIBLE;
	}

	public String getImageUrl() {
		// Returns the first image URL, or null when the list is null or empty.
		return unit.getImages() != null && unit.getImages().size() > 0 ?
				unit.getImages().get(0) : null;

	}

	public String getPrivateArea() {
		// Rounds to whole square metres with no decimals; for example, 72.6 becomes "73m²".
		return String.format("%.0f", unit.getPrivateArea()) + "m²";
	}

	public int getPrivateAreaVisibility() {
		return unit.getPrivateArea() == 0 ? View.GONE : View.VISIBLE;
	}

	public String getRooms() {
		return context.getResources().getQuantityString(R.plurals.rooms,
				unit.getRooms(),
				unit.getRooms());
	}

	public int getRoomsVisibility() {
		return unit.getRooms() == 0 ? View.GONE : View.VISIBLE;
	}

	public String getSalePrice() {
		// A zero price is shown as the consult-price label; any other price gets the "from" label,
		// a space and the formatted amount.
		if (unit.getSalePrice() == 0) {
			return context.getString(R.string.label_consult_price);
		} else {
			return context.getString(R.string.label_price_from) + " " +
					FormatMoneyUtil.formatMoney(unit.getSalePrice());
		}

	}

	public boolean isFullScreen() {
		return fullScreen;
	}
}
