/*
 * Implements many unrelated callback interfaces in one class, so one small object can be passed
 * wherever any of these callbacks is expected. Most methods delegate to a static method elsewhere.
 * The int kind passed to the constructor is the only state: methods whose interface has several
 * possible targets switch on it, and the rest ignore it. Because every switch ends in a default
 * branch, a kind meant for one interface still yields a result from the others, just from their
 * default target. The field is final, so an instance's behaviour is fixed at construction.
 */
package com.google.android.exoplayer2.extractor.wav;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.b;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.zalvalor.chat.ui.ChatBoardActivity;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

// Shared implementation of many callback interfaces; the kind given at construction selects the target where several exist.
public final class a_2 implements ExtractorsFactory, Id3Decoder.FramePredicate, Bundleable.Creator, ChunkExtractor.Factory, HlsExtractorFactory, CacheKeyFactory, DebugViewProvider, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation, OnEmojiBackspaceClickListener, OnEmojiClickListener, OnSoftKeyboardOpenListener, OnSoftKeyboardCloseListener {
    /**
     * Kind selector, fixed at construction. The switches below read the values 2, 3, 4, 7, 8, 11,
     * 15, 16, 17, 19, 20, 23 and 24; any other value takes each switch's default.
     */
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.b(cornerSize);
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        // Builds the cache key without consulting kind. The full path is needed because the simple
        // name a_2 refers to this class inside this class.
        return com.google.android.exoplayer2.upstream.cache.a_2.a(dataSpec);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) throws IOException {
        // Always goes to the MediaParser-based HLS extractor whatever the kind, passing every
        // argument unchanged.
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // The no-argument form returns whatever WavExtractor.a() builds, independent of kind.
        return WavExtractor.a();
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventTrack, List formats, TrackOutput trackOutput, PlayerId playerId) {
        // Example: kind 4 gives a BundledChunkExtractor, while kind 5, or any kind meant for
        // another interface, gives a MediaParserChunkExtractor.
        switch (this.a) {
            case 4:
                return BundledChunkExtractor.a(trackType, format, enableEventTrack, formats, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.a(trackType, format, enableEventTrack, formats, trackOutput, playerId);
        }
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int version, int first, int second, int third, int fourth) {
        // Passes the version and four values straight through; the boolean result comes only from
        // Id3Decoder.b.
        return Id3Decoder.b(version, first, second, third, fourth);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object context) {
        // Kinds 15, 16 and 17 each pick their own registrar method; every other kind, for example
        // 18, uses a. The argument is cast to Context, so a non-Context object throws
        // ClassCastException.
        switch (this.a) {
            case 15:
                return FirebaseCommonRegistrar.b((Context) context);
            case 16:
                return FirebaseCommonRegistrar.c((Context) context);
            case 17:
                return FirebaseCommonRegistrar.d((Context) context);
            default:
                return FirebaseCommonRegistrar.a((Context) context);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Each listed kind restores its own type from the bundle. A kind such as 9 or 0 falls
        // through to VideoSize, so a wrong kind gives a VideoSize rather than an error.
        switch (this.a) {
            case 2:
                return AdPlaybackState.a(bundle);
            case 3:
                return AdPlaybackState.AdGroup.a(bundle);
            case 7:
                return Cue.a(bundle);
            case 8:
                return CueGroup.a(bundle);
            case 11:
                return ColorInfo.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.util.DebugViewProvider
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        // Width and height go unchanged to b.a; kind is not used.
        return b.a(width, height);
    }

    @Override // com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener
    public final void onEmojiBackspaceClick(View view) {
        // The four emoji and keyboard callbacks forward to static ChatBoardActivity handlers and
        // ignore kind.
        ChatBoardActivity.handleEmojiBackspaceClick(view);
    }

    @Override // com.vanniktech.emoji.listeners.OnEmojiClickListener
    public final void onEmojiClick(EmojiImageView emojiImageView, Emoji emoji) {
        ChatBoardActivity.handleEmojiClick(emojiImageView, emoji);
    }

    @Override // com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener
    public final void onKeyboardClose() {
        ChatBoardActivity.handleKeyboardClose();
    }

    @Override // com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener
    public final void onKeyboardOpen(int keyboardHeight) {
        // The keyboard height is forwarded as received.
        ChatBoardActivity.handleKeyboardOpen(keyboardHeight);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object result) {
        // Kind 23 expects a ConfigContainer result; 24 and the default both expect a FetchResponse
        // but call different methods. A result of the other type throws ClassCastException at the
        // cast.
        switch (this.a) {
            case 23:
                return FirebaseRemoteConfig.e((ConfigContainer) result);
            case 24:
                return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) result);
            default:
                return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) result);
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object value) {
        // Kind 19 hands the report to the static DataTransportCrashlyticsReportSender.a. Any other
        // kind casts the value to MessagingClientEventExtension and returns its toByteArray
        // result.
        switch (this.a) {
            case 19:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) value);
            default:
                return ((MessagingClientEventExtension) value).toByteArray();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map headers) {
        // Hands this same instance on with the URI and headers; kind is not read here.
        return com.google.android.exoplayer2.extractor.b.a(this, uri, headers);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Kind 20 uses FcmBroadcastProcessor.d and any other kind uses c; the task is passed on
        // without a cast.
        switch (this.a) {
            case 20:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }
}
