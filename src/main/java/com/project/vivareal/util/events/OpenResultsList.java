package com.project.vivareal.util.events;

/**
 * Posted when a screen asks for the search results tab.
 */
public class OpenResultsList {
}
