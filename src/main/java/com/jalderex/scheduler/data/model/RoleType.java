/*
 * Gives each role constant a lowercase display string, the constant's name lowercased, read
 * through getDisplay.
 */
package com.jalderex.scheduler.data.model;

import org.jetbrains.annotations.NotNull;

public enum RoleType {
    CONSUMER("consumer"),
    BROKER("broker");

    private final String display;

    RoleType(String display) {
        this.display = display;
    }

    @NotNull
    public final String getDisplay() {
        return display;
    }
}
