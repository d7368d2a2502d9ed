/*
 * Pages a list of image URLs for a ViewPager and adds one final page holding a call-to-action
 * button. instantiateItem builds each page through getPageView. That method returns the lead page
 * when the position equals the image count; otherwise it inflates an image page and fills it
 * through Picasso. The page View itself serves as the key object: isViewFromObject matches it by
 * identity and destroyItem removes it. Clicks on the lead button are passed to the listener with
 * the button's on-screen center.
 */
package com.project.vivareal.propertyDetails.viewmodel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.project.vivareal.core.R;
import com.project.vivareal.core.common.PropertyDetailsClickListeners;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GalleryPageAdapter extends PagerAdapter {

    private Context context;
    private final ViewGroup.LayoutParams layoutParams;
    private PropertyDetailsClickListeners propertyDetailsClickListeners;
    private List<String> imagesUrl;

    public GalleryPageAdapter(Context context, List<String> images, PropertyDetailsClickListeners propertyDetailsClickListeners) {
        this.context = context;
        this.propertyDetailsClickListeners = propertyDetailsClickListeners;
        // A null list is replaced by an empty one, so the adapter still has a count of one: only
        // the call-to-action page.
        this.imagesUrl = images == null ? new ArrayList<>() : images;
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The +1 is the trailing call-to-action page. With 3 images, positions 0 to 2 are photos
        // and position 3 is the lead page.
        return imagesUrl.size() + 1;
    }

    public View getPageView(int position) {
        View view;
        if (mustDisplayCallToAction(position)) {
            view = getCallToActionPage();
        } else {
            view = View.inflate(context, R.layout.property_image_page, null);
            view.setLayoutParams(layoutParams);

            ImageView imageView = view.findViewById(R.id.property_image_page);
            // The target height is three quarters of the screen width, and Picasso decodes at half
            // of each dimension. For example, a 1080-pixel-wide screen gives 1080x810, requested
            // as 540x405 and center-cropped to fill the page.
            int tw = context.getResources().getDisplayMetrics().widthPixels;
            int th = (int) (tw * 0.75);

            Picasso.get().load(imagesUrl.get(position))
                    .resize(tw / 2, th / 2)
                    .centerCrop()
                    .into(imageView);
        }

        return view;
    }

    private View getCallToActionPage() {
        View view;
        view = View.inflate(context, R.layout.gallery_lead_page, null);
        view.setLayoutParams(layoutParams);
        view.findViewById(R.id.btn_call_lead_form).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (propertyDetailsClickListeners != null) {
                    // getLocationOnScreen writes x, then y, of the button's top-left corner;
                    // adding half the width and half the height moves that point to the center.
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Pass the center of the button on screen
                    propertyDetailsClickListeners.onGalleryLeadButtonClicked(new int[]{location[0] + (view.getWidth() / 2), location[1] + (view.getHeight() / 2)});
                }
            }
        });
        return view;
    }

    private boolean mustDisplayCallToAction(int position) {
        // Only the position one past the last image URL is the lead page.
        return imagesUrl != null &&  position == imagesUrl.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed after
        // notifyDataSetChanged, so pages are destroyed and rebuilt rather than kept.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View view = getPageView(position);
        // The pager expects instantiateItem to add the view to the container itself. The returned
        // view is the key that later reaches destroyItem and isViewFromObject.
        collection.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
