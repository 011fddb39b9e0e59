/*
 * Stand-in for the Spotlight library (com.takusemba:spotlight), which no registry serves: a view
 * to point at and the overlay shown over the screen while it is pointed at.
 */
package com.takusemba.spotlight;

import android.view.View;

import com.takusemba.spotlight.shape.Shape;

public class Target {
    final View anchor, overlay;
    final Shape shape;

    Target(View anchor, Shape shape, View overlay) {
        this.anchor = anchor;
        this.shape = shape;
        this.overlay = overlay;
    }

    public static class Builder {
        private View anchor, overlay;
        private Shape shape;

        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Target build() {
            return new Target(anchor, shape, overlay);
        }
    }
}
