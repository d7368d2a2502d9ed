/*
 * Banner holder that defers both actions to a listener given at construction. bind sets the count
 * text and, depending on clickable, either a whole-banner tap or a visible close button;
 * startAnimations slides the count in.
 */
package com.project.vivareal.core.ui.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.R;

/**
 * The promotion banner. In the result list it opens the promotion list (clickable); in the
 * promotion list it closes it.
 */
public class PromotionHeaderViewHolder extends RecyclerView.ViewHolder {

    private final PromotionHeaderListener listener;
    private final TextView countView;
    private final View closeButton;

    public PromotionHeaderViewHolder(FragmentActivity activity, PromotionHeaderListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.promotion_header, null, false));
        this.listener = listener;
        countView = itemView.findViewById(R.id.promotion_header_count);
        closeButton = itemView.findViewById(R.id.promotion_header_close);
    }

    public void bind(boolean clickable, int promotionsCount) {
        // Plural form and number both come from promotionsCount, e.g. 3 gives the plural form with
        // 3.
        countView.setText(itemView.getResources().getQuantityString(R.plurals.promotion_header_count,
                promotionsCount, promotionsCount));
        // The close button shows only where the banner isn't clickable, that is, in the promotion
        // list itself.
        closeButton.setVisibility(clickable ? View.GONE : View.VISIBLE);
        closeButton.setOnClickListener(v -> {
            // The listener may be null; taps are then ignored.
            if (listener != null) {
                listener.onCloseButtonClicked();
            }
        });
        // Setting null when not clickable keeps a recycled banner from keeping an earlier tap
        // action.
        itemView.setOnClickListener(clickable ? v -> {
            if (listener != null) {
                listener.onHeaderClicked();
            }
        } : null);
    }

    public void startAnimations() {
        countView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.slide_up_fade_in));
    }

    public interface PromotionHeaderListener {
        void onHeaderClicked();

        void onCloseButtonClicked();
    }
}
