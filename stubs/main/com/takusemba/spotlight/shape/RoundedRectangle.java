/*
 * Stand-in for the Spotlight library (com.takusemba:spotlight), which no registry serves: a lit
 * area with rounded corners; this stand-in draws no light, so it only keeps its size.
 */
package com.takusemba.spotlight.shape;

public class RoundedRectangle implements Shape {
    public final float height, width, radius;

    public RoundedRectangle(float height, float width, float radius) {
        this.height = height;
        this.width = width;
        this.radius = radius;
    }
}
