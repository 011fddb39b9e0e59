/*
 * Turns a click into a call on GroupJodiFragmentJackpot, using the selector from construction to
 * pick its submit handler or its add-bid handler, with the held fragment and the clicked view.
 */
package ui.listeners.jackpot;

import android.view.View;

import com.zalvalor.ui.fragment.jackpot_fragments.GroupJodiFragmentJackpot;

public final class GroupJodiJackpotClickListener implements View.OnClickListener {
    public final int selector;
    public final GroupJodiFragmentJackpot jackpot;

    public GroupJodiJackpotClickListener(GroupJodiFragmentJackpot jackpot, int selector) {
        this.selector = selector;
        this.jackpot = jackpot;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                GroupJodiFragmentJackpot.onSubmitButtonClick(jackpot, v);
                break;
            // Any nonzero selector goes to the add-bid handler.
            default:
                GroupJodiFragmentJackpot.onAddBidClick(jackpot, v);
                break;
        }
    }
}
