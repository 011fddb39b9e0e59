/*
 * Packages an event time and an integer kind so a listener set can later replay the event to each
 * analytics listener it holds. When invoke runs, the kind picks one static
 * DefaultAnalyticsCollector method, and the listener is cast to AnalyticsListener before the call.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

// Forwards an event time to one of several collector callbacks, chosen by the kind given at construction.
public final class r_2 implements ListenerSet.Event {
    /**
     * Kind selector: 0 through 4 each map to their own callback, and any other value, including
     * negatives, falls to the default branch.
     */
    public final int a;
    public final AnalyticsListener.EventTime b;

    public r_2(AnalyticsListener.EventTime eventTime, int kind) {
        this.a = kind;
        this.b = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.n0(this.b, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.o(this.b, (AnalyticsListener) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.Q(this.b, (AnalyticsListener) listener);
                return;
            case 3:
                DefaultAnalyticsCollector.E(this.b, (AnalyticsListener) listener);
                return;
            case 4:
                DefaultAnalyticsCollector.a(this.b, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.q0(this.b, (AnalyticsListener) listener);
                return;
        }
    }
}
