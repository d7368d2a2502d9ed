// Stand-in for the data binding runtime's adapters (not served): sets a view's background.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        // Unlike the library, there is no setBackgroundDrawable fallback below API 16.
        view.setBackground(drawable);
    }
}
