package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

// Long-click listener shared by the pana bulk fragments; variant 0 targets double pana, any other single pana.
public final class PanaBulkLongClickListener implements View.OnLongClickListener {

    public final int variant;

    public PanaBulkLongClickListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Any variant other than 0 falls to the single pana handler, so a new variant value needs
        // its own case here or it silently acts as single pana.
        switch (variant) {
            case 0:
                // The boolean is passed straight back to Android, where true consumes the long
                // press and suppresses the normal click.
                return DoublePanaBulkFragmentDashBoard.onPanaLongClick(v);
            default:
                return SinglePanaBulkFragmentDashBoard.onPanaLongClick(v);
        }
    }
}
