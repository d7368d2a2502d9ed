package com.project.vivareal.core.ext;

import com.jalderex.core.domain.entity.filters.FilterParams;
import com.project.vivareal.core.enums.BusinessType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilterParamsExtKt {
   @NotNull
   public static final String getLegacyBusinessId(@Nullable FilterParams $this$legacyBusinessId) {
      return BusinessType.Companion.toLegacyBusinessId($this$legacyBusinessId != null?$this$legacyBusinessId.getBusinessType():null);
   }
}
