/*
 * Maps building-status strings to enum constants, each carrying a Portuguese display label that
 * toString returns. from parses raw names with ANY as the fallback, and shortNameResId picks a
 * short-label string resource for each constant.
 */
package com.project.vivareal.core.enums;

import com.project.vivareal.core.R;

public enum  BuildingStatus {

    ANY("Todos"),
    UNDER_CONSTRUCTION("Em construção"),
    PLAN_ONLY("Na planta"),
    BUILT("Pronto para morar");

    private String readableName;

    BuildingStatus(String readableName) {
        this.readableName = readableName;
    }

    /**
     * Matches the exact, case-sensitive constant name. Null, empty and unknown input all give ANY,
     * and so does the literal "ANY" through the default branch.
     */
    public static BuildingStatus from(String mock) {

        if (mock == null || mock.isEmpty()) {
            return BuildingStatus.ANY;
        }

        switch (mock) {
            case "UNDER_CONSTRUCTION":
                return BuildingStatus.UNDER_CONSTRUCTION;
            case "PLAN_ONLY":
                return BuildingStatus.PLAN_ONLY;
            case "BUILT":
                return BuildingStatus.BUILT;
            default:
                return BuildingStatus.ANY;
        }
    }


    public int shortNameResId(){
        switch (this){
            case UNDER_CONSTRUCTION:
                return R.string.building_status_under_construction_short;
            case PLAN_ONLY:
                return R.string.building_status_plan_only_short;
            case BUILT:
                return R.string.building_status_built_short;
            default:
                // ANY reaches this branch, so it gets the unavailable short label.
                return R.string.building_status_unavaliabe_short;
        }
    }

    @Override
    public String toString() {
        return this.readableName;
    }

}
