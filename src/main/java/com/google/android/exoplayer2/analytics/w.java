/*
 * Thin static helpers that set single fields on the platform's media metrics builders,
 * PlaybackMetrics.Builder and TrackChangeEvent.Builder. Each helper forwards its argument
 * unchanged to one setter, so callers can set fields through plain static calls. Only g and u
 * return the builder they receive, which lets those two calls be chained. The rest return nothing
 * and rely on the builder being changed in place.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class w {
    public static void A(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }

    public static void B(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void C(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    public static void D(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static PlaybackMetrics.Builder g(PlaybackMetrics.Builder builder) {
        // Writes a fixed player name literal; callers cannot choose it.
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static void l(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static void m(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }

    public static void p(TrackChangeEvent.Builder builder) {
        // p and w differ only in the constant passed to setTrackState: 0 here, 1 in w.
        builder.setTrackState(0);
    }

    public static void q(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    public static void r(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void s(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static PlaybackMetrics.Builder u(PlaybackMetrics.Builder builder) {
        // Writes a fixed version string literal, which must be edited here if the reported version
        // should change.
        return builder.setPlayerVersion("2.19.1");
    }

    public static void v(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void w(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }

    public static void x(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void y(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }

    public static void z(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }
}
