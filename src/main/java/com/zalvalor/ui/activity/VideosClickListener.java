/*
 * Routes clicks on the videos screen to its back or retry static handler, chosen by the action
 * code fixed at construction.
 */
package com.zalvalor.ui.activity;

import android.view.View;

public final class VideosClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int action;
    public final VideosActivity activity;

    public VideosClickListener(VideosActivity videosActivity, int action) {
        this.action = action;
        this.activity = videosActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Uses break rather than return, with the same effect because nothing follows the switch.
        // Only code 0 reaches onBackButtonClick; any other value reaches onRetryClick.
        switch (this.action) {
            case 0:
                VideosActivity.onBackButtonClick(this.activity, view);
                break;
            default:
                VideosActivity.onRetryClick(this.activity, view);
                break;
        }
    }
}
