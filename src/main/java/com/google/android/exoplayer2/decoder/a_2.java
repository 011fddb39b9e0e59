/*
 * Static factory helpers for platform and Java objects: a UTC time zone, media crypto patterns, a
 * collection spliterator and a stamped lock. The helpers keep no state between calls.
 */
package com.google.android.exoplayer2.decoder;

import android.icu.util.TimeZone;
import android.media.MediaCodec;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.locks.StampedLock;

public abstract class a_2 {
    public static TimeZone f() {
        return TimeZone.getTimeZone("UTC");
    }

    public static MediaCodec.CryptoInfo.Pattern g() {
        // Zero encrypt blocks and zero skip blocks, the same result as h(0, 0).
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern h(int encryptBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
    }

    public static Spliterator p(Collection collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static StampedLock q() {
        return new StampedLock();
    }

    public static void r() {
    }
}
