/*
 * Holds a station's name, its coordinates and whether it is a subway or a train station. The
 * fields have only getters in this class, so their values are set from outside it. Each Type
 * carries two fixed Portuguese texts: a full phrase and a short label.
 */
package com.project.vivareal.pojos;

/**
 * A subway or train station, as the result list's distance badge reads it.
 */
public class PublicTransport {

    private String name;
    private double latitude;
    private double longitude;
    private Type type;

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Type getType() {
        return type;
    }

    /**
     * Only these two kinds exist. A station whose type is null has no description, so callers
     * reading getType must handle null before calling the description getters.
     */
    public enum Type {
        SUBWAY("da estação de metrô", "metrô"),
        TRAIN("da estação de trem", "trem");

        private final String fullDescription;
        private final String shortDescription;

        Type(String fullDescription, String shortDescription) {
            this.fullDescription = fullDescription;
            this.shortDescription = shortDescription;
        }

        public String getFullDescription() {
            return fullDescription;
        }

        public String getShortDescription() {
            return shortDescription;
        }
    }
}
