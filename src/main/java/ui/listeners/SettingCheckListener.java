/*
 * Routes checked-state changes from settings toggles to one of four static handlers on the
 * settings fragment, selected by an index supplied at construction.
 */
package ui.listeners;

import android.widget.CompoundButton;

import com.zalvalor.ui.fragment.SettingFragment;

// Dispatches check changes to the fragment handler selected by index
public final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0, 1 and 2 pick the first three handlers. Any other index, such as 3 or -1, picks the
     * fourth.
     */
    public final int index;
    public final SettingFragment fragment;

    public SettingCheckListener(SettingFragment settingFragment, int index) {
        this.index = index;
        this.fragment = settingFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.index;
        SettingFragment settingFragment = this.fragment;
        switch (i) {
            case 0:
                SettingFragment.onFirstCheckChanged(settingFragment, compoundButton, z);
                return;
            case 1:
                SettingFragment.onSecondCheckChanged(settingFragment, compoundButton, z);
                return;
            case 2:
                SettingFragment.onThirdCheckChanged(settingFragment, compoundButton, z);
                return;
            default:
                SettingFragment.onFourthCheckChanged(settingFragment, compoundButton, z);
                return;
        }
    }
}
