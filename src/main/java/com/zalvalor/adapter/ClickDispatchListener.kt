/*
 * Routes a view click to one of many static handlers, chosen by an integer kind fixed at
 * construction. The three untyped slots, target, firstArg and secondArg, carry whatever the chosen
 * handler needs. onClick casts them to that handler's parameter types only when the click arrives.
 * So a caller that pairs a kind with the wrong objects builds without error and fails only when
 * the view is tapped. The same class serves the passbook rows, the dashboard game tiles, the chat
 * dialogs and the dialog buttons of many game screens.
 */
package com.zalvalor.adapter

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.zalvalor.adapter.kuberdashboard_adapter.KuberDashboardGameAdapter
import com.zalvalor.chat.ui.ChatBoardActivity
import com.zalvalor.modal.dashboard_gamelist.Result
import com.zalvalor.modal.transaction_statement.RecordsItem
import com.zalvalor.ui.activity.FundsActivity
import com.zalvalor.ui.fragment.dashboard_games_fragment.DPMotorFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.DoublePanaBulkFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.DoublePannaFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.OddEvenFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.PanelGroupFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.SPMotorFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.SinglePanaBulkFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.SinglePanaFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.SpDpTpFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.TriplePannaFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.TwoDigitPanelFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.DigitBasedJodiFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.FullSangamDigitsFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.GroupJodiFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.HalfSangamDigitsFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.JodiDigitBulkFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.JodiDigitFragmentDashBoard
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.RedBracketFragmentDashBoard
import com.zalvalor.ui.fragment.jackpot_fragments.DigitBasedJodiFragment_Jackpot
import com.zalvalor.ui.fragment.jackpot_fragments.GroupJodiFragmentJackpot
import com.zalvalor.ui.fragment.jackpot_fragments.JodiJackpotFragment_Jackpot
import com.zalvalor.ui.fragment.jackpot_fragments.RedBracketFragment_Jackpot
import com.zalvalor.ui.fragment.startline_game_fragment.DPMotorFragment_Starline
import com.zalvalor.ui.fragment.startline_game_fragment.DoublePannaFragmentStarline
import com.zalvalor.ui.fragment.startline_game_fragment.SPMotorFragment_Starline

/**
 * Holds the routing key and three arguments. Any of them may be null at construction, but every
 * cast in onClick is to a non-null type. A null in a slot that the chosen kind reads therefore
 * throws at click time, not when the listener is created.
 */
class ClickDispatchListener(
    val target: Any?,
    val firstArg: Any?,
    val kind: Int,
    val secondArg: Any?,
) : View.OnClickListener {
    /**
     * The clicked view is always passed as the last argument, so a handler can tell which button
     * fired. The listener keeps no state between clicks, so repeated clicks repeat the same call
     * with the same objects.
     */
    override fun onClick(view: View) {
        // Kinds 0 to 28 each name one handler, and the slot order is not the same for all of them.
        // Check the branch for a kind before building a listener with it.
        when (kind) {
            // Kind 0: target is the passbook adapter, firstArg is the row's view holder and
            // secondArg is the RecordsItem shown in that row.
            0 -> NewPassbookAdapter.onRecordClick(
                target as NewPassbookAdapter,
                firstArg as NewPassbookAdapter.PassbookDetailsViewHolder,
                secondArg as RecordsItem,
                view,
            )

            // Kind 1: target is the dashboard game adapter, firstArg is the game Result and
            // secondArg is a further click listener that the handler receives.
            1 -> KuberDashboardGameAdapter.onGameClick(
                target as KuberDashboardGameAdapter,
                firstArg as Result,
                secondArg as View.OnClickListener,
                view,
            )

            // Kind 2: the chat activity comes first, the EditText second and the dialog last.
            2 -> ChatBoardActivity.onInputDialogClick(
                target as ChatBoardActivity,
                firstArg as android.widget.EditText,
                secondArg as androidx.appcompat.app.AlertDialog,
                view,
            )

            // Kind 3 reverses kind 2's order: the dialog is target and the activity is firstArg.
            // secondArg is a Ref.ObjectRef box, so the handler sees whatever the box holds at
            // click time rather than at construction.
            3 -> ChatBoardActivity.onDialogOptionClick(
                target as androidx.appcompat.app.AlertDialog,
                firstArg as ChatBoardActivity,
                secondArg as kotlin.jvm.internal.Ref.ObjectRef<*>,
                view,
            )

            // Kinds 4 to 28 and the fallback branch share one shape: target is a String, firstArg
            // is the AlertDialog and secondArg is the screen that owns it. Only the owner type
            // differs. Adding another screen means adding a new kind number here and building its
            // listeners with that number.
            4 -> FundsActivity.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as FundsActivity,
                view,
            )

            // From kind 5 through kind 22 the owners are dashboard game fragments; a swapped
            // number sends the cast to the wrong fragment class and throws ClassCastException.
            5 -> DPMotorFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as DPMotorFragmentDashBoard,
                view,
            )

            6 -> DoublePanaBulkFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as DoublePanaBulkFragmentDashBoard,
                view,
            )

            7 -> DoublePannaFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as DoublePannaFragmentDashBoard,
                view,
            )

            8 -> OddEvenFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as OddEvenFragmentDashBoard,
                view,
            )

            9 -> PanelGroupFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as PanelGroupFragmentDashBoard,
                view,
            )

            10 -> SPMotorFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as SPMotorFragmentDashBoard,
                view,
            )

            11 -> SinglePanaBulkFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as SinglePanaBulkFragmentDashBoard,
                view,
            )

            12 -> SinglePanaFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as SinglePanaFragmentDashBoard,
                view,
            )

            13 -> SpDpTpFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as SpDpTpFragmentDashBoard,
                view,
            )

            14 -> TriplePannaFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as TriplePannaFragmentDashBoard,
                view,
            )

            15 -> TwoDigitPanelFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as TwoDigitPanelFragmentDashBoard,
                view,
            )

            // Kinds 16 to 22 target the jodi-game dashboard fragments, in the same String, dialog,
            // owner order.
            16 -> DigitBasedJodiFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as DigitBasedJodiFragmentDashBoard,
                view,
            )

            17 -> FullSangamDigitsFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as FullSangamDigitsFragmentDashBoard,
                view,
            )

            18 -> GroupJodiFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as GroupJodiFragmentDashBoard,
                view,
            )

            19 -> HalfSangamDigitsFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as HalfSangamDigitsFragmentDashBoard,
                view,
            )

            20 -> JodiDigitBulkFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as JodiDigitBulkFragmentDashBoard,
                view,
            )

            21 -> JodiDigitFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as JodiDigitFragmentDashBoard,
                view,
            )

            22 -> RedBracketFragmentDashBoard.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as RedBracketFragmentDashBoard,
                view,
            )

            // Kinds 23 to 26 target the jackpot fragments.
            23 -> DigitBasedJodiFragment_Jackpot.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as DigitBasedJodiFragment_Jackpot,
                view,
            )

            24 -> GroupJodiFragmentJackpot.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as GroupJodiFragmentJackpot,
                view,
            )

            25 -> JodiJackpotFragment_Jackpot.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as JodiJackpotFragment_Jackpot,
                view,
            )

            26 -> RedBracketFragment_Jackpot.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as RedBracketFragment_Jackpot,
                view,
            )

            // Kinds 27 and 28 target starline fragments.
            27 -> DPMotorFragment_Starline.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as DPMotorFragment_Starline,
                view,
            )

            // After kind 28, the branch below catches every other value, including negatives and
            // anything from 29 up, and sends it to SPMotorFragment_Starline. For example, kind 29
            // or -1 lands there and casts secondArg to that fragment.
            28 -> DoublePannaFragmentStarline.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as DoublePannaFragmentStarline,
                view,
            )

            else -> SPMotorFragment_Starline.onDialogButtonClick(
                target as String,
                firstArg as AlertDialog,
                secondArg as SPMotorFragment_Starline,
                view,
            )
        }
    }
}
