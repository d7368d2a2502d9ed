package com.project.vivareal.util;

/**
 * Turns the image URL templates the listing API sends into loadable URLs by filling their
 * {action}, {width} and {height} placeholders. A null URL stays null.
 */
public final class ImageUrlConverter {

    private static final String ACTION_FIT_IN = "fit-in";
    private static final String ACTION_CROP = "crop";
    private static final int DEFAULT_WIDTH = 870;
    private static final int DEFAULT_HEIGHT = 653;

    private ImageUrlConverter() {
    }

    public static String convert(String url) {
        return fill(url, ACTION_FIT_IN, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    public static String resize(String url, int width, int height) {
        return fill(url, ACTION_CROP, width, height);
    }

    private static String fill(String url, String action, int width, int height) {
        if (url == null) {
            return null;
        }
        return url.replace("{action}", action)
                .replace("{width}", String.valueOf(width))
                .replace("{height}", String.valueOf(height));
    }
}
