/*
 * Sends clicks from the video languages screen to one of four static handlers on its fragment. The
 * handler is chosen by an index set at construction.
 */
package ui.listeners;

import android.view.View;

import com.zalvalor.ui.fragment.VideoLanguagesFragment;

// Dispatches clicks to the fragment handler selected by index
public final class VideoLanguagesClickListener implements View.OnClickListener {
    /**
     * Values 0 to 2 select the first three handlers, and any other value goes to the fourth.
     */
    public final int index;
    public final VideoLanguagesFragment fragment;

    public VideoLanguagesClickListener(VideoLanguagesFragment videoLanguagesFragment, int index) {
        this.index = index;
        this.fragment = videoLanguagesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        VideoLanguagesFragment videoLanguagesFragment = this.fragment;
        switch (i) {
            case 0:
                VideoLanguagesFragment.onFirstViewClick(videoLanguagesFragment, view);
                return;
            case 1:
                VideoLanguagesFragment.onSecondViewClick(videoLanguagesFragment, view);
                return;
            case 2:
                VideoLanguagesFragment.onThirdViewClick(videoLanguagesFragment, view);
                return;
            default:
                VideoLanguagesFragment.onFourthViewClick(videoLanguagesFragment, view);
                return;
        }
    }
}
