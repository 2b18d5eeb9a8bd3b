package com.fenrevia.noz_shz.component.module.eventbus;

/**
 * Base type of the events posted on the app event bus.
 */
public class AppEvent {

    /**
     * Asks for the storage used by downloaded audio to be calculated again.
     */
    public static class CalculateUsedStorage extends AppEvent {
    }
}
