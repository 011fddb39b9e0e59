/*
 * Captures an event time and a string. On invoke it passes both, with the listener cast to
 * AnalyticsListener, to one of two static DefaultAnalyticsCollector methods.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

// Forwards an event time and a string to a collector callback chosen by kind.
public final class u_2 implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final String c;

    public u_2(AnalyticsListener.EventTime eventTime, String text, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = text;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 0 selects R; every other kind, for example 1, selects l0.
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.R(this.b, this.c, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.l0(this.b, this.c, (AnalyticsListener) listener);
                return;
        }
    }
}
