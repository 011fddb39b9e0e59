/*
 * Collects filter choices in three lists and hands them, with the caseValue given to newInstance,
 * to the host activity. onCreateView reads caseValue, gives every view a listener built with this
 * fragment and an index, shows the providers section and asks the server for the provider list.
 * FilterListResponse then adds one check box per provider into that section. Only the companion
 * handlers change the lists or close the sheet, and Apply and Clear both require the hosting
 * activity to implement OnApplyFilter.
 */
package com.zalvalor.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.utils.AppPreference
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ui.listeners.FilterSheetCheckListener
import ui.listeners.FilterSheetClickListener

/**
 * Narrows a bid history (caseValue "1" main market, "2" jackpot, "3" starline) to the providers,
 * sessions and statuses checked, and hands them to the host, an OnApplyFilter.
 */
class FilterBottomSheetFragment : BottomSheetDialogFragment() {

    interface OnApplyFilter {
        fun onApply(
            checkedIds: ArrayList<String>,
            gameTypeList: ArrayList<String>?,
            winTypeList: ArrayList<Int>?,
            caseValue: String?
        )

        /**
         * Called by Clear with only caseValue; the checked lists are not passed.
         */
        fun onClear(caseValue: String?)
    }

    private var caseValue: String? = null
    /**
     * Provider ids, taken from the tags of the clicked provider check boxes.
     */
    private val checkedIds = ArrayList<String>()
    /**
     * "Open" and "Close" entries from the session boxes.
     */
    private val gameTypeList = ArrayList<String>()
    /**
     * Status codes 0, 1 and 2, added by the third to fifth check handlers.
     */
    private val winTypeList = ArrayList<Int>()
    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read here, before any request, because loadFilterList sends it; newInstance is what puts
        // it in the arguments.
        caseValue = arguments?.getString("caseValue")
        rootView = inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false)
        rootView.findViewById<View>(R.id.tvProviders).setOnClickListener(FilterSheetClickListener(this, 0))
        rootView.findViewById<View>(R.id.tvSessions).setOnClickListener(FilterSheetClickListener(this, 1))
        rootView.findViewById<View>(R.id.tvStatuses).setOnClickListener(FilterSheetClickListener(this, 2))
        rootView.findViewById<View>(R.id.ivClose).setOnClickListener(FilterSheetClickListener(this, 3))
        rootView.findViewById<View>(R.id.btnClear).setOnClickListener(FilterSheetClickListener(this, 4))
        rootView.findViewById<View>(R.id.btnApply).setOnClickListener(FilterSheetClickListener(this, 5))
        rootView.findViewById<CheckBox>(R.id.cbOpen).setOnCheckedChangeListener(FilterSheetCheckListener(this, 0))
        rootView.findViewById<CheckBox>(R.id.cbClose).setOnCheckedChangeListener(FilterSheetCheckListener(this, 1))
        rootView.findViewById<CheckBox>(R.id.cbPending).setOnCheckedChangeListener(FilterSheetCheckListener(this, 2))
        rootView.findViewById<CheckBox>(R.id.cbWin).setOnCheckedChangeListener(FilterSheetCheckListener(this, 3))
        rootView.findViewById<CheckBox>(R.id.cbLoss).setOnCheckedChangeListener(FilterSheetCheckListener(this, 4))
        // Starts on the providers section with sessions and statuses hidden.
        showSection(R.id.llProviders)
        loadFilterList()
        return rootView
    }

    /**
     * The providers the user has bid on in this market, one check box each.
     */
    fun loadFilterList() {
        // Request body {"userId", "caseValue"}, with the id read from the "userLoginId"
        // preference.
        val body = JSONObject()
            .put("userId", AppPreference.getStringPreference(requireContext(), "userLoginId"))
            .put("caseValue", caseValue)
            .toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        // FilterListResponse appends to llProviders, so each call adds its boxes after any already
        // there.
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(requireContext()),
            AuthHeaderRetrofitService.getRetrofit(requireContext())?.getFilterProviderList(body),
            FilterListResponse(this), 1
        )
    }

    /**
     * Exactly one of the three sections is visible after a call; an id that is none of them hides
     * all three.
     */
    private fun showSection(id: Int) {
        for (section in intArrayOf(R.id.llProviders, R.id.llSessions, R.id.llStatuses)) {
            rootView.findViewById<View>(section).visibility = if (section == id) View.VISIBLE else View.GONE
        }
    }

    private fun toggle(list: ArrayList<String>, value: String, on: Boolean) {
        // Removes only the first equal entry; a value not in the list leaves it unchanged.
        if (on) list.add(value) else list.remove(value)
    }

    private fun toggleStatus(value: Int, on: Boolean) {
        // On a List<Int>, remove takes the element, because Kotlin names index removal removeAt.
        // Unchecking status 2 therefore drops the value 2, not the entry at index 2.
        if (on) winTypeList.add(value) else winTypeList.remove(value)
    }

    companion object {
        /**
         * Without newInstance, caseValue stays null, and org.json's put with a null value leaves
         * the key out of the request body.
         */
        @JvmStatic
        fun newInstance(caseValue: String): FilterBottomSheetFragment =
            FilterBottomSheetFragment().apply { arguments = Bundle().apply { putString("caseValue", caseValue) } }

        @JvmStatic
        fun onFirstCheckChanged(f: FilterBottomSheetFragment, button: CompoundButton, checked: Boolean) =
            f.toggle(f.gameTypeList, "Open", checked)

        @JvmStatic
        fun onSecondCheckChanged(f: FilterBottomSheetFragment, button: CompoundButton, checked: Boolean) =
            f.toggle(f.gameTypeList, "Close", checked)

        @JvmStatic
        fun onThirdCheckChanged(f: FilterBottomSheetFragment, button: CompoundButton, checked: Boolean) =
            f.toggleStatus(0, checked)

        @JvmStatic
        fun onFourthCheckChanged(f: FilterBottomSheetFragment, button: CompoundButton, checked: Boolean) =
            f.toggleStatus(1, checked)

        @JvmStatic
        fun onFifthCheckChanged(f: FilterBottomSheetFragment, button: CompoundButton, checked: Boolean) =
            f.toggleStatus(2, checked)

        @JvmStatic
        fun onFirstViewClick(f: FilterBottomSheetFragment, view: View) = f.showSection(R.id.llProviders)

        @JvmStatic
        fun onSecondViewClick(f: FilterBottomSheetFragment, view: View) = f.showSection(R.id.llSessions)

        @JvmStatic
        fun onThirdViewClick(f: FilterBottomSheetFragment, view: View) = f.showSection(R.id.llStatuses)

        @JvmStatic
        fun onFourthViewClick(f: FilterBottomSheetFragment, view: View) = f.dismiss()

        @JvmStatic
        fun onFifthViewClick(f: FilterBottomSheetFragment, view: View) {
            (f.activity as OnApplyFilter).onClear(f.caseValue)
            f.dismiss()
        }

        @JvmStatic
        fun onSixthViewClick(f: FilterBottomSheetFragment, view: View) {
            (f.activity as OnApplyFilter).onApply(f.checkedIds, f.gameTypeList, f.winTypeList, f.caseValue)
            f.dismiss()
        }

        /**
         * A provider's check box.
         */
        @JvmStatic
        fun onSeventhViewClick(f: FilterBottomSheetFragment, view: View) =
            f.toggle(f.checkedIds, view.tag as String, (view as CheckBox).isChecked)
    }
}
