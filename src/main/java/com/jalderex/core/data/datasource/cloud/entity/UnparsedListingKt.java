package com.jalderex.core.data.datasource.cloud.entity;

import com.jalderex.core.domain.entity.glossary.GenericItem;
import com.jalderex.core.domain.entity.listing.Account;
import com.jalderex.core.domain.entity.listing.Contact;
import com.jalderex.core.domain.entity.listing.Link;
import com.jalderex.core.domain.entity.listing.Listing;
import com.jalderex.core.domain.entity.listing.PricingInfo;
import com.jalderex.core.domain.entity.listing.RentalInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public abstract class UnparsedListingKt {
  /**
   * Placeholder account with zeroed numbers, empty strings and an empty map.
   */
  private static final Account buildEmptyAccount() {
    return new Account(null, null, "0", "", null, false, null, null, null, 0,
       0, MapsKt.i(), null);
  }

  private static final Contact buildEmptyContact() {
    return new Contact("", CollectionsKt.k(), CollectionsKt.k());
  }

  /**
   * A single pricing entry typed "SALE" with empty rental values, so the list is never empty.
   */
  private static final List<PricingInfo> buildEmptyPriceInfo() {
    return CollectionsKt.e(new PricingInfo(new RentalInfo("",
      null, "", null), "SALE", null, null, null));
  }

  /**
   * Builds a placeholder listing whose status is UNPARSED; ids and counts are zero or "0", text is
   * empty and lists are empty. Callers can recognise it by its status instead of handling null.
   */
  @NotNull
  public static final Listing buildUnparsedListing() {
    return new Listing(
       null,
       "0",
       buildEmptyContact(),
       null,
       CollectionsKt.k(),
       CollectionsKt.k(),
       0,
       new Pair<>("", new GenericItem(null, null, false, 7, null)),
       "",
       "",
       "",
       "",
       "0",
       "0",
       "0",
       CollectionsKt.k(),
       "",
       CollectionsKt.k(),
       buildEmptyPriceInfo(),
       "",
       new Pair<>("", new GenericItem(null, null, false, 7, null)),
       false,
       ListingStatus.UNPARSED.getStatus(),
       CollectionsKt.k(),
       "",
       CollectionsKt.k(),
       CollectionsKt.k(),
       CollectionsKt.k(),
       CollectionsKt.k(),
       CollectionsKt.k(),
       0,
       null,
       null,
       CollectionsKt.k(),
       CollectionsKt.k(),
  buildEmptyAccount(),
    //TODO validate
       new Link("", "", ""),
       CollectionsKt.k(),
       null,
       null,
       0,
       "",
       "",
       CollectionsKt.k()
    );
  }
}
