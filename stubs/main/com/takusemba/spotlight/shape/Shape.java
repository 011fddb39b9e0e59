/*
 * Stand-in for the Spotlight library (com.takusemba:spotlight), which no registry serves: the form
 * of the lit area around a target.
 */
package com.takusemba.spotlight.shape;

/**
 * The library's Shape declares draw, duration and interpolator.
 */
public interface Shape {
}
