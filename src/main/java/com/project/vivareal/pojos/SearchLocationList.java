/*
 * Groups search locations of one kind, identified by a level code such as ADM1 or NBH, with the
 * group's best score and a sort rank. setGroup derives the rank from the code, and getGroupName
 * and getGroupNamePlural map the same code to localized singular or plural labels from string
 * resources. The location list starts empty rather than null.
 */
package com.project.vivareal.pojos;

import android.content.Context;

import com.project.vivareal.core.R;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationList {

    public static final String GROUP_ADM1 = "ADM1";
    public static final String GROUP_ZNA = "ZNA";
    public static final String GROUP_NBH = "NBH";
    public static final String GROUP_PPL = "PPL";
    public static final String GROUP_POI = "POI";
    public static final String GROUP_STR = "STR";

    /**
     * Must be set through setGroup before a name lookup; a switch on a null String throws
     * NullPointerException.
     */
    private String group;
    /**
     * Rank from 1 for ADM1 up to 6 for POI; stays 0 if setGroup never matched a known code.
     */
    private int groupOrder;
    private Double maxScore;
    private List<SearchLocation> locationList = new ArrayList<>();

    public String getGroup() {
        return group;
    }

    public String getGroupName(Context context) {
        String name;

        // Unknown codes yield an empty label rather than an error.
        switch (group) {
            case GROUP_ADM1:
                name = context.getString(R.string.label_state);
                break;
            case GROUP_PPL:
                name = context.getString(R.string.label_city);
                break;
            case GROUP_ZNA:
                name = context.getString(R.string.label_zone);
                break;
            case GROUP_NBH:
                name = context.getString(R.string.label_neighborhood);
                break;
            case GROUP_STR:
                name = context.getString(R.string.label_street);
                break;
            case GROUP_POI:
                name = context.getString(R.string.label_pois);
                break;
            default:
                name = "";
                break;
        }

        return name;
    }


    public String getGroupNamePlural(Context context) {
        String name;

        // Same mapping as getGroupName but with plural string resources; unknown codes again give
        // an empty string.
        switch (group) {
            case GROUP_ADM1:
                name = context.getString(R.string.label_states);
                break;
            case GROUP_PPL:
                name = context.getString(R.string.label_cities);
                break;
            case GROUP_ZNA:
                name = context.getString(R.string.label_zones);
                break;
            case GROUP_NBH:
                name = context.getString(R.string.label_neighborhoods);
                break;
            case GROUP_STR:
                name = context.getString(R.string.label_streets);
                break;
            case GROUP_POI:
                name = context.getString(R.string.label_pois_plural);
                break;
            default:
                name = "";
                break;
        }

        return name;
    }

    public int getGroupOrder() {
        return groupOrder;
    }

    public List<SearchLocation> getLocationList() {
        return locationList;
    }

    public Double getMaxScore() { return maxScore; }

    public void setGroup(String group) {
        // A null argument throws NullPointerException here, before anything is stored.
        switch (group) {
            case GROUP_ADM1:
                // The rank runs ADM1, PPL, ZNA, NBH, STR, POI from 1 to 6; setGroup("NBH") sets
                // rank 4.
                this.groupOrder = 1;
                break;
            case GROUP_PPL:
                this.groupOrder = 2;
                break;
            case GROUP_ZNA:
                this.groupOrder = 3;
                break;
            case GROUP_NBH:
                this.groupOrder = 4;
                break;
            case GROUP_STR:
                this.groupOrder = 5;
                break;
            case GROUP_POI:
                this.groupOrder = 6;
                break;
            default:
                // An unknown code keeps the previous rank, 0 on a new object, yet the code itself
                // is still stored below.
                break;
        }

        this.group = group;
    }

    public void setLocationList(List<SearchLocation> locationList) {
        // Replaces the list reference; passing null drops the empty default.
        this.locationList = locationList;
    }

    public void setMaxScore(Double maxScore) { this.maxScore = maxScore; }
}
