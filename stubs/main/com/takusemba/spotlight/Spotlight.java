/*
 * Stand-in for the Spotlight library (com.takusemba:spotlight), which no registry serves: start()
 * lays the first target's overlay over the activity on a tinted background, finish() takes it away;
 * the listener hears both. No light is cut out around the target.
 */
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Spotlight {
    private final FrameLayout container;
    private final List<Target> targets;
    private final OnSpotlightListener listener;

    private Spotlight(Activity activity, List<Target> targets, int backgroundColor, OnSpotlightListener listener) {
        this.container = new FrameLayout(activity);
        container.setBackgroundColor(backgroundColor);
        container.setClickable(true);
        this.targets = targets;
        this.listener = listener;
    }

    public void start() {
        ViewGroup decor = (ViewGroup) ((Activity) container.getContext()).getWindow().getDecorView();
        if (!targets.isEmpty() && targets.get(0).overlay != null) container.addView(targets.get(0).overlay);
        decor.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onStarted();
    }

    public void finish() {
        if (container.getParent() == null) return;
        ((ViewGroup) container.getParent()).removeView(container);
        container.removeAllViews();
        if (listener != null) listener.onEnded();
    }

    public static class Builder {
        private final Activity activity;
        private List<Target> targets = new ArrayList<>();
        private int backgroundColor;
        private OnSpotlightListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargets(List<Target> targets) {
            this.targets = targets;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * The duration is ignored in this stub, while the library's Spotlight uses it to time the
         * fade when it starts and finishes.
         */
        public Builder setDuration(long duration) {
            return this;
        }

        /**
         * The interpolator is ignored as well, while the library applies it to that same start and
         * finish animation.
         */
        public Builder setAnimation(TimeInterpolator interpolator) {
            return this;
        }

        public Builder setOnSpotlightListener(OnSpotlightListener listener) {
            this.listener = listener;
            return this;
        }

        public Spotlight build() {
            return new Spotlight(activity, targets, backgroundColor, listener);
        }
    }
}
