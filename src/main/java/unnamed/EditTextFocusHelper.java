/*
 * Makes several EditText fields share one focus listener, which hides the keyboard only once none
 * of them has focus, and then focuses the first field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public abstract class EditTextFocusHelper {
    public static void setupFocusListener(EditText ... tt) {
        // An empty array returns early, so tt[0] is never read.
        if(tt.length == 0 ) return;

        View.OnFocusChangeListener l = (__, ___) -> {
            for(var t: tt) {
                if(t.hasFocus()) return;
            }

            ViewUtils.hideKeyboard(__);
        };

        for(var t: tt) {
            t.setOnFocusChangeListener(l);
        }

        ViewUtils.requestFocusAndShowKeyboard(tt[0]);
    }
}
