// Stand-in for the target-tooltip library (it.sephiroth.android.library.tooltip): shows a text bubble in a popup next to its anchor.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Tooltips built with {@link Builder} and shown with {@link #make}; only the members the app calls.
 */
public final class Tooltip {

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    public interface TooltipView {
        void show();
    }

    /**
     * The bubble's appear animation; this stand-in draws it without motion.
     */
    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder();
    }

    /**
     * Whether a touch inside or outside the bubble closes it.
     */
    public static final class ClosePolicy {
        boolean closeInside;
        boolean closeOutside;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            closeInside = close;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            closeOutside = close;
            return this;
        }
    }

    public static final class Builder {
        final int id;
        View anchor;
        Gravity gravity = Gravity.TOP;
        ClosePolicy closePolicy = new ClosePolicy();
        long showDelay;
        CharSequence text;
        int maxWidth;

        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            this.gravity = gravity;
            return this;
        }

        /**
         * The showDuration is dropped here, so the bubble stays until touched; the library hides
         * it after that many milliseconds.
         */
        public Builder closePolicy(ClosePolicy policy, long showDuration) {
            this.closePolicy = policy;
            return this;
        }

        public Builder activateDelay(long ms) {
            return this;
        }

        public Builder showDelay(long ms) {
            this.showDelay = ms;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int width) {
            this.maxWidth = width;
            return this;
        }

        /**
         * Arrow, overlay, screen fitting, style and animation settings are ignored here, unlike
         * the library, which applies them.
         */
        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder fitToScreen(boolean fit) {
            return this;
        }

        public Builder withStyleId(int styleId) {
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static TooltipView make(Context context, Builder builder) {
        return () -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            TextView bubble = new TextView(context);
            bubble.setText(builder.text);
            if (builder.maxWidth > 0) {
                bubble.setMaxWidth(builder.maxWidth);
            }
            PopupWindow popup = new PopupWindow(bubble, builder.maxWidth > 0 ? builder.maxWidth : -2, -2);
            popup.setOutsideTouchable(builder.closePolicy.closeOutside);
            if (builder.closePolicy.closeInside) {
                bubble.setOnClickListener(v -> popup.dismiss());
            }
            bubble.measure(0, 0);
            // Only TOP lifts the bubble above the anchor; other gravities show it below, unlike
            // the library, which uses the named side.
            int yOff = builder.gravity == Gravity.TOP ? -(builder.anchor.getHeight() + bubble.getMeasuredHeight()) : 0;
            popup.showAsDropDown(builder.anchor, 0, yOff);
        }, builder.showDelay);
    }
}
