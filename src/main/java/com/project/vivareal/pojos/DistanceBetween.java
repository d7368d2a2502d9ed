/*
 * Holds a named point with coordinates, a public transport type and a precomputed distance.
 * Equality and hashing use only name and distance, so coordinates and type never affect them.
 */
package com.project.vivareal.pojos;

public class DistanceBetween implements Comparable<DistanceBetween> {

    private PublicTransport.Type type;
    private String name;
    private double latitude;
    private double longitude;
    private double distance;

    public DistanceBetween(String name, double distance, double latitude, double longitude, PublicTransport.Type type) {
        this.name = name;
        this.distance = distance;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DistanceBetween that = (DistanceBetween) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as differing from -0.0, which matches
        // doubleToLongBits in hashCode. Name must be non-null here and in hashCode.
        if (Double.compare(that.distance, distance) != 0) return false;
        return name.equals(that.name);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = name.hashCode();
        temp = Double.doubleToLongBits(distance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public double getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public PublicTransport.Type getType() {
        return type;
    }

    @Override
    public int compareTo(DistanceBetween another) {
        // The arguments are swapped, so sorting puts larger distances first: 300 sorts before 120.
        return Double.compare(another.distance, distance);
    }
}
