/*
 * Forwards the shorter sampleData calls of a TrackOutput to its wider overloads, supplying 0 for
 * the extra trailing argument.
 */
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public abstract class c {
    public static int a(TrackOutput trackOutput, DataReader dataReader, int length, boolean allowEndOfInput) throws IOException {
        // Returns sampleData's count to the caller unchanged.
        return trackOutput.sampleData(dataReader, length, allowEndOfInput, 0);
    }

    public static void b(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int length) {
        trackOutput.sampleData(parsableByteArray, length, 0);
    }
}
