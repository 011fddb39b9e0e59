/*
 * Holds an event time, a string and two longs. On invoke it passes all four, plus the listener
 * cast to AnalyticsListener, to one of two static DefaultAnalyticsCollector methods.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

// Forwards an event time, a string and two long values to a collector callback chosen by kind.
public final class s_2 implements ListenerSet.Event {
    public final int a;
    public final long d;
    public final long e;
    public final AnalyticsListener.EventTime b;
    public final String c;

    public s_2(AnalyticsListener.EventTime eventTime, String text, long first, long second, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = text;
        this.d = first;
        this.e = second;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Only kind 0 reaches o0; every other value, for example 1 or -1, goes to O with the same
        // arguments in the same order.
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.o0(this.b, this.c, this.d, this.e, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.O(this.b, this.c, this.d, this.e, (AnalyticsListener) listener);
                return;
        }
    }
}
