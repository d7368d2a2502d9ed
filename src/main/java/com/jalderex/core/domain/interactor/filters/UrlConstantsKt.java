package com.jalderex.core.domain.interactor.filters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class UrlConstantsKt {
    
    public static final @NotNull String URL_WHERE_KEY = "onde";
    
    public static final @NotNull String URL_TYPE_KEY = "tipo";
    
    public static final @NotNull String URL_TYPES_KEY = "tipos";
    
    public static final @NotNull String URL_TRANSACTION_KEY = "transacao";
    
    public static final @NotNull String URL_AMENITIES_KEY = "amenities";
    
    public static final @NotNull String URL_PRICE_MIN_KEY = "precoMinimo";
    
    public static final @NotNull String URL_PRICE_MAX_KEY = "precoMaximo";
    
    public static final @NotNull String URL_PRICE_TOTAL_MAX_KEY = "precoTotalMaximo";
    
    public static final @NotNull String URL_BEDROOMS_KEY = "quartos";
    
    public static final @NotNull String URL_BATHROOMS_KEY = "banheiros";
    
    public static final @NotNull String URL_PARKING_SPACES_KEY = "vagas";
    
    public static final @NotNull String URL_AREA_MIN_KEY = "areaMinima";
    
    public static final @NotNull String URL_AREA_MAX_KEY = "areaMaxima";
    
    public static final @NotNull String URL_PAGE_KEY = "pagina";
    
    public static final @NotNull String URL_NEAR_TO_SUBWAY_KEY = "proximoAoMetro";
    
    public static final @NotNull String URL_STAMPS_KEY = "stamps";
    
    public static final @NotNull String URL_WARRANTIES_KEY = "warranties";
    
    public static final @NotNull String URL_VIRTUAL_TOUR_KEY = "visitaVirtual";
    
    public static final @NotNull List<String> getOrderedUrlKeys() {
        // The order of this list defines the key order in built URLs, so reordering changes
        // generated URLs. Every URL_*_KEY constant appears exactly once, and a new key must be
        // added here as well.
        return CollectionsKt.n(new String[]{"onde", "transacao", "tipo", "amenities", "precoMinimo", "precoMaximo", "precoTotalMaximo", "quartos", "banheiros", "areaMinima", "areaMaxima", "vagas", "warranties", "proximoAoMetro", "tipos", "pagina", "stamps", "visitaVirtual"});
    }
}
