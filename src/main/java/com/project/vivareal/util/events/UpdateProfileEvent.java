package com.project.vivareal.util.events;

/**
 * Posted (sticky) once the stored profile was refreshed.
 */
public class UpdateProfileEvent {
}
