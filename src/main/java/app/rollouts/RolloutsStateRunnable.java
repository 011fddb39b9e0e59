/*
 * Wraps one hand-off of a Firebase Remote Config rollouts state to a subscriber as a Runnable, so
 * it can be run later on whatever thread or executor receives it. The integer code decides which
 * of two static RolloutsStateSubscriptionsHandler methods runs.
 */
package app.rollouts;

import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateRunnable implements Runnable {
    public final int type;
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    public RolloutsStateRunnable(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState rolloutsState, int type) {
        this.type = type;
        this.subscriber = rolloutsStateSubscriber;
        this.state = rolloutsState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls b and any other value calls a. Both receive the same subscriber and state
        // references captured at construction, so running the runnable more than once repeats the
        // same call.
        switch (this.type) {
            case 0:
                RolloutsStateSubscriptionsHandler.b(this.subscriber, this.state);
                return;
            default:
                RolloutsStateSubscriptionsHandler.a(this.subscriber, this.state);
                return;
        }
    }
}
