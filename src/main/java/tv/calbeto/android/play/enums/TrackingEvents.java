/*
 * Ad tracking event kinds, named in camel case, so name() returns that exact spelling.
 */
package tv.calbeto.android.play.enums;

public enum TrackingEvents {

    creativeView,
    impression,
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    progress,
    mute,
    unmute,
    pause,
    resume,
    fullscreen,
    exitFullscreen,
    skip,
    playerCollapse,
    playerExpand
}
