/*
 * Parses status strings into constants by exact name; null and any unrecognised string give
 * FINISHED.
 */
package com.project.vivareal.core.enums;

public enum Status {
    ACTIVE, FINISHED, FEATURED;

    public static Status from(String string){

        if (string == null) {
            return FINISHED;
        }

        switch (string){
            case "ACTIVE": return ACTIVE;
            case "FINISHED": return FINISHED;
            case "FEATURED": return FEATURED;
            default: return FINISHED;
        }

    }

}
