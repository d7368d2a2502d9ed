package com.project.vivareal.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Tapping the version line seven times shows the user's id and this install's id, and copies them,
 * for support requests.
 */
public class UidEasterEggClickListener implements View.OnClickListener {

    private static final int TAPS = 7;

    private final String userId;
    private final String cuid;
    private int taps = 0;

    public UidEasterEggClickListener(String userId, String cuid) {
        this.userId = userId;
        this.cuid = cuid;
    }

    @Override
    public void onClick(View view) {
        if (++taps < TAPS) {
            return;
        }
        taps = 0;
        Context context = view.getContext();
        String ids = "uid: " + userId + "\ncuid: " + cuid;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("ids", ids));
        }
        Toast.makeText(context, ids, Toast.LENGTH_LONG).show();
    }
}
