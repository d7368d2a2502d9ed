/*
 * Two callbacks: on confirm the host gets the chosen Nps, and on refusal it gets nothing.
 */
package com.project.vivareal.nps;

import com.project.vivareal.pojos.Nps;

/**
 * Implemented by the screen that hosts NpsDialogFragment: gets the picked score, or the refusal.
 */
public interface NpsDialogFragmentHandler {
    void onPositiveButton(Nps nps);

    void onNegativeButton();
}
