/*
 * Forwards a dialog button press, with the dialog and the pressed button index, to a static
 * handler picked by action. Action 0 treats target as NavigationMainActivity for viewing
 * notifications. Any other id treats it as DatePickerFragment for the OK button.
 */
package com.zalvalor.ui;

import android.content.DialogInterface;

import com.zalvalor.utils.DatePickerFragment;

public final class NavigationDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public NavigationDialogListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                NavigationMainActivity.onViewNotificationsClick((NavigationMainActivity) this.target, dialogInterface, which);
                return;
            // target is cast without a check, so the id must match the object passed in or a
            // ClassCastException is thrown at click time.
            default:
                DatePickerFragment.onOkButtonClick((DatePickerFragment) this.target, dialogInterface, which);
                return;
        }
    }
}
