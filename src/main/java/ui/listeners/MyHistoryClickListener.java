/*
 * Sends clicks on the history screen's views to one of eight static handlers on the history
 * fragment, chosen by an index fixed when the listener is made.
 */
package ui.listeners;

import android.view.View;

import com.zalvalor.ui.fragment.MyHistoryFragment;

// Dispatches clicks to the fragment handler selected by index
public final class MyHistoryClickListener implements View.OnClickListener {
    /**
     * Values 0 through 6 pick the first seven handlers. Any other value, for example 7 or 99,
     * reaches the default and runs the eighth.
     */
    public final int index;
    public final MyHistoryFragment fragment;

    public MyHistoryClickListener(MyHistoryFragment myHistoryFragment, int index) {
        this.index = index;
        this.fragment = myHistoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        MyHistoryFragment myHistoryFragment = this.fragment;
        switch (i) {
            case 0:
                MyHistoryFragment.onFirstViewClick(myHistoryFragment, view);
                return;
            case 1:
                MyHistoryFragment.onSecondViewClick(myHistoryFragment, view);
                return;
            case 2:
                MyHistoryFragment.onThirdViewClick(myHistoryFragment, view);
                return;
            case 3:
                MyHistoryFragment.onFourthViewClick(myHistoryFragment, view);
                return;
            case 4:
                MyHistoryFragment.onFifthViewClick(myHistoryFragment, view);
                return;
            case 5:
                MyHistoryFragment.onSixthViewClick(myHistoryFragment, view);
                return;
            case 6:
                MyHistoryFragment.onSeventhViewClick(myHistoryFragment, view);
                return;
            default:
                MyHistoryFragment.onEighthViewClick(myHistoryFragment, view);
                return;
        }
    }
}
