/*
 * Contract for loading listings similar to a given property, with an optional context and a
 * required lead GUID.
 */
package com.project.vivareal.core.tasks;

import android.content.Context;

import com.project.vivareal.pojos.Property;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SimilarListRepository {

    void loadSimilarList(@Nullable Context context, @NotNull Property property, @NotNull String leadGuid);
}
