/*
 * Routes a compound button's checked-state change to one of five static handlers on the filter
 * sheet fragment. The handler is chosen by an index fixed at construction, so one listener class
 * can serve several buttons.
 */
package ui.listeners;

import android.widget.CompoundButton;

import com.zalvalor.ui.fragment.FilterBottomSheetFragment;

// Dispatches check changes to the fragment handler selected by index
public final class FilterSheetCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 3 select the first four handlers. Any other value, negatives included, goes to
     * the fifth.
     */
    public final int index;
    public final FilterBottomSheetFragment fragment;

    public FilterSheetCheckListener(FilterBottomSheetFragment filterBottomSheetFragment, int index) {
        this.index = index;
        this.fragment = filterBottomSheetFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.index;
        FilterBottomSheetFragment filterBottomSheetFragment = this.fragment;
        switch (i) {
            case 0:
                FilterBottomSheetFragment.onFirstCheckChanged(filterBottomSheetFragment, compoundButton, z);
                return;
            case 1:
                FilterBottomSheetFragment.onSecondCheckChanged(filterBottomSheetFragment, compoundButton, z);
                return;
            case 2:
                FilterBottomSheetFragment.onThirdCheckChanged(filterBottomSheetFragment, compoundButton, z);
                return;
            case 3:
                FilterBottomSheetFragment.onFourthCheckChanged(filterBottomSheetFragment, compoundButton, z);
                return;
            default:
                FilterBottomSheetFragment.onFifthCheckChanged(filterBottomSheetFragment, compoundButton, z);
                return;
        }
    }
}
