/*
 * Captures an event time and a playback exception. On invoke it hands both, and the listener cast
 * to AnalyticsListener, to one of two static DefaultAnalyticsCollector methods.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;

// Forwards an event time and a playback exception to a collector callback chosen by kind.
public final class t_2 implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final PlaybackException c;

    public t_2(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = playbackException;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 0 selects p0 and any other value selects t, so a mistyped kind silently reaches t
        // rather than failing.
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.p0(this.b, this.c, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.t(this.b, this.c, (AnalyticsListener) listener);
                return;
        }
    }
}
