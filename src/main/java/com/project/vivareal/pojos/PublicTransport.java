package com.project.vivareal.pojos;

/**
 * Public transport near a listing.
 */
public class PublicTransport {

    public enum Type {
        SUBWAY,
        TRAIN
    }
}
