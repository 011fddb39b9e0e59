/*
 * Stand-in for the Spotlight library (com.takusemba:spotlight), which no registry serves: told when
 * the overlay shows and when it goes.
 */
package com.takusemba.spotlight;

public interface OnSpotlightListener {
    void onStarted();

    void onEnded();
}
