/*
 * Routes view clicks to one of seven static handlers on the filter sheet fragment, picked by an
 * index set when the listener is built. This lets a single class serve several clickable views.
 */
package ui.listeners;

import android.view.View;

import com.zalvalor.ui.fragment.FilterBottomSheetFragment;

// Dispatches clicks to the fragment handler selected by index
public final class FilterSheetClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 select the first six handlers. Every other value, such as 6 or -1, falls to
     * the default and calls the seventh.
     */
    public final int index;
    public final FilterBottomSheetFragment fragment;

    public FilterSheetClickListener(FilterBottomSheetFragment filterBottomSheetFragment, int index) {
        this.index = index;
        this.fragment = filterBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        FilterBottomSheetFragment filterBottomSheetFragment = this.fragment;
        switch (i) {
            case 0:
                FilterBottomSheetFragment.onFirstViewClick(filterBottomSheetFragment, view);
                return;
            case 1:
                FilterBottomSheetFragment.onSecondViewClick(filterBottomSheetFragment, view);
                return;
            case 2:
                FilterBottomSheetFragment.onThirdViewClick(filterBottomSheetFragment, view);
                return;
            case 3:
                FilterBottomSheetFragment.onFourthViewClick(filterBottomSheetFragment, view);
                return;
            case 4:
                FilterBottomSheetFragment.onFifthViewClick(filterBottomSheetFragment, view);
                return;
            case 5:
                FilterBottomSheetFragment.onSixthViewClick(filterBottomSheetFragment, view);
                return;
            default:
                FilterBottomSheetFragment.onSeventhViewClick(filterBottomSheetFragment, view);
                return;
        }
    }
}
