package com.project.vivareal.util.events;

/**
 * Posted when a deep link has been handed to the Router.
 */
public class DeeplinkLaunched {
}
