/*
 * Shows a home dashboard page. onViewCreated builds an authenticated API client, then starts three
 * independent requests: the game list, the wallet contact numbers and a common notice. Each
 * request is handled by an anonymous WebResponse whose retryHandler sends the same request again
 * with the attempt number it is given, as long as the fragment is still added. The results fill a
 * RecyclerView, two contact labels and a notice card. refreshPage runs all three requests again
 * and asks the host, if it implements UpdateWalletAmountListener, to update the wallet. The
 * companion's static functions are click targets for the dialogs: they dismiss the dialog and open
 * a chart page, the dialer or WhatsApp.
 */
package com.zalvalor.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.listeners.DialogClickListener
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvalor.R
import com.zalvalor.adapter.kuberdashboard_adapter.KuberDashboardGameAdapter
import com.zalvalor.databinding.DialogChartInfoBinding
import com.zalvalor.modal.dashboard_gamelist.DashBoardGames
import com.zalvalor.modal.dashboard_gamelist.Result
import com.zalvalor.modal.static_data.walletcontact.Datum
import com.zalvalor.modal.static_data.walletcontact.WalletContactData
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.activity.AlertsClickListener
import com.zalvalor.ui.activity.JackpotDashBoardActivity
import com.zalvalor.ui.activity.StarlineDashboardActivity
import com.zalvalor.ui.activity.WebViewActivity
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

import soup.neumorphism.NeumorphCardView

import ui.listeners.HomeDialogClickListener
import ui.listeners.HomeDialogTextClickListener
import ui.listeners.HomePageListener

/**
 * The fragment is the click target for the four views registered in onViewCreated, and onClick
 * picks the action by view id.
 */
class HomePageFragment : Fragment(), View.OnClickListener {
    /**
     * Stays null until onViewCreated. Every request function reads it with a safe call, so calling
     * one earlier passes a null call object on.
     */
    private var retrofitApiClient: RetrofitApiClient? = null
    /**
     * Set only when the host context implements the interface. Otherwise it stays null, and
     * refreshPage's safe call skips the wallet update.
     */
    private var updateWalletAmountListener: UpdateWalletAmountListener? = null
    /**
     * Each successful loadGame replaces this with a new adapter instead of updating the old one.
     */
    var dashboardAdapter: KuberDashboardGameAdapter? = null

    /**
     * Builds the contact-choice dialog. The layout is inflated with no parent because the dialog
     * provides the window. The window background is transparent, so the layout's own background
     * sets the visible shape. Both rows get the same phone number and differ only in the index
     * passed to HomeDialogTextClickListener.
     */
    @SuppressLint("InflateParams")
    private fun dialogContact(phone: String) {
        val listDialogBuilder = AlertDialog.Builder(requireContext())
        val layoutDialog: View =
            layoutInflater.inflate(R.layout.dialog_select_contact_type, null)
        listDialogBuilder.setView(layoutDialog)
        listDialogBuilder.setCancelable(true!!)
        val alertDialog = listDialogBuilder.create()
        alertDialog.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        val llWhatsappContact = layoutDialog.findViewById<View>(R.id.llWhatsappContact) as LinearLayout
        val llPhoneCall = layoutDialog.findViewById<View>(R.id.llPhoneCall) as LinearLayout
        val ivClose = layoutDialog.findViewById<View>(R.id.iv_close) as AppCompatImageView
        ivClose.setOnClickListener(DialogClickListener(alertDialog, 2))
        llWhatsappContact.setOnClickListener(HomeDialogTextClickListener(phone, this, alertDialog, 0))
        llPhoneCall.setOnClickListener(HomeDialogTextClickListener(phone, this, alertDialog, 1))
        alertDialog.show()
    }
    /**
     * Reached through onInfoClick. The Result is captured in both chart listeners, so whichever
     * chart is tapped opens for that row's provider.
     */
    private fun dialogInfo(results: Result) {
        val listDialogBuilder = AlertDialog.Builder(requireContext())
        val layoutDialog = DataBindingUtil.inflate<DialogChartInfoBinding>(
            layoutInflater,
            R.layout.dialog_chart_info,
            null, false)
        listDialogBuilder.setView(layoutDialog.root)
        listDialogBuilder.setCancelable(true!!)
        val alertDialog = listDialogBuilder.create()
        alertDialog.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        val ncvJodiChart: NeumorphCardView = layoutDialog.ncvJodiChart
        ncvJodiChart.setOnClickListener(HomeDialogClickListener(alertDialog, this, results, 0)) //0 -> JodiChart
        val ncvPanaChart: NeumorphCardView = layoutDialog.ncvPanaChart
        ncvPanaChart.setOnClickListener(HomeDialogClickListener(alertDialog, this, results, 1)) //1-> PannaChart
        // The close icon passes code 3 to DialogClickListener, while the contact dialog's close
        // icon passes 2.
        layoutDialog.ivClose.setOnClickListener(DialogClickListener(alertDialog, 3))
        alertDialog.show()
    }
    /**
     * The order matters here. The client is created first because all three request functions read
     * it, and each request starts at attempt 1.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        requireView().findViewById<TextView>(R.id.tvMessage).visibility = View.GONE
        requireView().findViewById<MaterialTextView>(R.id.tvFunStarline).setOnClickListener(this)
        requireView().findViewById<MaterialTextView>(R.id.tvFunJodi).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llContactDialog1).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llContactDialog2).setOnClickListener(this)
        loadGame(1)
        walletContact(1)
        commonNews(1)
        // Pull-to-refresh is handed to HomePageListener. refreshPage clears the spinner itself
        // once it has issued its requests.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipPage).setOnRefreshListener(HomePageListener(this))
        // Closes any soft keyboard that is open over this window when the page appears.
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }
    /**
     * Parses the raw body with org.json and uses only the first element of "data". For
     * {"data":[{"Description":"Market closed"}]} the card shows that text. An empty array or an
     * empty Description hides the card. Any parse error, such as a missing key, a wrong type or a
     * null body, lands in the catch, which also hides the card.
     */
    private fun commonNews(RETRY_ATTEMPT: Int) {
        RetrofitService.getServerResponse(context, null, retrofitApiClient?.commonNews(),
            object : WebResponse(requireContext()) {
                override fun onResponseSuccess(result: Response<*>?) {
                    try {
                        // string() reads the body stream, so the body can be read only once.
                        val resp = (result!!.body() as ResponseBody).string()
                        val json = JSONObject(resp)
                        val array: JSONArray
                        array = json.get("data") as JSONArray
                        if (array.length() > 0) {
                            val objectData: JSONObject = array.get(0) as JSONObject
                            val description: String = objectData.get("Description") as String
                            if (description.isNotEmpty()) {
                                requireView().findViewById<AppCompatTextView>(R.id.tvCommonNote)
                                    .setText(description)
                                requireView().findViewById<NeumorphCardView>(R.id.mcvCommonNote).visibility =
                                    View.VISIBLE
                            } else {
                                requireView().findViewById<NeumorphCardView>(R.id.mcvCommonNote).visibility =
                                    View.GONE
                            }
                        } else {
                            requireView().findViewById<NeumorphCardView>(R.id.mcvCommonNote).visibility =
                                View.GONE
                        }
                    } catch (e: Throwable) {
                        // Uses view?. rather than requireView, because this may run after the view
                        // is destroyed or because requireView itself threw.
                        view?.findViewById<NeumorphCardView>(R.id.mcvCommonNote)?.visibility =
                            View.GONE
                    }
                }

                override fun onResponseFailed(error: String?) {
                    view?.findViewById<NeumorphCardView>(R.id.mcvCommonNote)?.visibility =
                        View.GONE
                }

                // WebResponse supplies the next attempt number, and the same request is issued
                // again with it while the page is still attached.
                override fun retryHandler(RETRY_ATTEMPT: Int) {
                    if (isAdded) commonNews(RETRY_ATTEMPT)
                }
            }, RETRY_ATTEMPT
        )
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    internal fun loadGame(RETRY_ATTEMPT: Int) {
        AuthHeaderRetrofitService.getKuberDashboardMainData(Dialog(requireActivity()),
            retrofitApiClient?.kuberMorningDashboardData(),
            object : WebResponse(requireContext()) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val res = (result!!.body() as ResponseBody).string()
                    val json = JSONObject(res)
                    Log.e("OnResponse", json.toString())
                    val dashBoardGamesList: DashBoardGames =
                        Gson().fromJson<DashBoardGames>(
                            json.toString(),
                            object :
                                TypeToken<DashBoardGames>() {}.type
                        )
                    if (dashBoardGamesList.status == 1) {
                        // result is a map, and its values are copied into a list in the map's
                        // iteration order. The same list goes to getSortedListDashboard and then
                        // to the adapter.
                        val values =
                            listOf(*dashBoardGamesList.result.values.toTypedArray())
                        Helper(context).getSortedListDashboard(values)
                        // If the view is already gone, requireView throws, and the catch leaves
                        // the list unset.
                        try {
                            requireView().findViewById<RecyclerView>(R.id.rvGamaMorningDashboard)
                                ?.setHasFixedSize(true)
                            val layoutManager =
                                LinearLayoutManager(context)
                            requireView().findViewById<RecyclerView>(R.id.rvGamaMorningDashboard)
                                ?.layoutManager = layoutManager
                            // A new adapter is built each time. infoClickListener is passed so
                            // that rows can call back into this fragment.
                            dashboardAdapter = KuberDashboardGameAdapter(
                                context,
                                values, infoClickListener
                            )
                            requireView().findViewById<RecyclerView>(R.id.rvGamaMorningDashboard)
                                ?.adapter = dashboardAdapter
                            dashboardAdapter?.notifyDataSetChanged()
                        } catch (ex: Exception) {
                        }
                    }
                }

                override fun onResponseFailed(error: String?) {
                    // No alert is shown once the fragment is detached. The retry action calls
                    // reloadGames, which starts again at attempt 1 instead of continuing the retry
                    // count.
                    Alerts.serverError(
                        context ?: return, error.toString()
                    ) { reloadGames(this@HomePageFragment) }
                }

                override fun retryHandler(RETRY_ATTEMPT: Int) {
                    if (isAdded) loadGame(RETRY_ATTEMPT)
                }
            }, RETRY_ATTEMPT
        )
    }

    /**
     * The body arrives already typed as WalletContactData, unlike the other two requests. The
     * first Datum's number is a comma-separated list. Entry 0 goes to tvWalletContact2 and entry 1
     * to tvWalletContact1, and any further entries are ignored. For "111,222,333" the labels show
     * "111" and "222". When status is not 1, the server message is written into tvWalletContact2.
     */
    internal fun walletContact(RETRY_ATTEMPT: Int) {
        AuthHeaderRetrofitService.walletContact(null, retrofitApiClient?.walletContact(),
            object : WebResponse(requireContext()) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val walletContactData: WalletContactData = result!!.body() as WalletContactData
                    if (walletContactData.status == 1) {
                        if (walletContactData.data!!.size >= 1) {
                            try {
                                val contact = (walletContactData.data!![0] as Datum).number!!
                                val contactList =
                                    contact.split(",")
                                // An empty number string splits into one empty entry. The label is
                                // then shown with empty text, and tapping it later brings up the
                                // no-contact warning in onClick.
                                if (contactList.isNotEmpty()) {
                                    requireView().findViewById<MaterialTextView>(R.id.tvWalletContact2).text =
                                        contactList[0]
                                    requireView().findViewById<MaterialTextView>(R.id.tvWalletContact2).visibility =
                                        View.VISIBLE
                                    // PHONE gets the first entry containing "+91", which need not
                                    // be the one shown. For "x,+91y" the label shows "x" but PHONE
                                    // is "+91y". If no entry contains "+91", PHONE gets the first.
                                    AppPreference.setStringPreference(
                                        context,
                                        "PHONE",
                                        contactList.firstOrNull { it.contains("+91") } ?: contactList[0])
                                }else{
                                    requireView().findViewById<MaterialTextView>(R.id.tvWalletContact2).visibility =
                                        View.GONE
                                }
                                if (contactList.size > 1) {
                                    requireView().findViewById<MaterialTextView>(R.id.tvWalletContact1).text =
                                        contactList[1]
                                    requireView().findViewById<MaterialTextView>(R.id.tvWalletContact1).visibility =
                                        View.VISIBLE
                                } else
                                    requireView().findViewById<MaterialTextView>(R.id.tvWalletContact1).visibility =
                                        View.GONE
                            } catch (e: Exception) {
                                // Failures here, such as a null number, a failed cast or a missing
                                // view, are recorded to Crashlytics and not shown to the user.
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    } else view?.findViewById<MaterialTextView>(R.id.tvWalletContact2)?.text =
                        walletContactData.message.toString()
                }

                override fun onResponseFailed(error: String?) {
                    // Unlike loadGame, the alert receives an AlertsClickListener object instead of
                    // a retry lambda. No alert is shown once the fragment is detached.
                    Alerts.serverError(context ?: return, error.toString(), AlertsClickListener(7))
                }

                override fun retryHandler(RETRY_ATTEMPT: Int) {
                    if (isAdded) walletContact(RETRY_ATTEMPT)
                }
            }, RETRY_ATTEMPT
        )
    }
    /**
     * Initialized while the fragment is constructed, so it is set before loadGame can read it. The
     * same listener type also handles the swipe refresh.
     */
    private val infoClickListener = HomePageListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_home_page, container, false)
    }

    /**
     * Implemented by a host that needs to reload its wallet amount when the page refreshes.
     */
    interface UpdateWalletAmountListener {
        fun onUpdateWallet()
    }
    /**
     * The listener is picked up only from the attaching context. A host that does not implement it
     * simply gets no wallet updates.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UpdateWalletAmountListener) {
            this.updateWalletAmountListener = context
        }
    }
    /**
     * The two contact rows read whatever text their label currently shows and store it as PHONE,
     * replacing the value walletContact chose. They then open the contact dialog, or show a
     * warning when the text is empty.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llContactDialog1 -> {
                val phone = requireView().findViewById<MaterialTextView>(R.id.tvWalletContact1).text.toString()
                AppPreference.setStringPreference(context, "PHONE", phone)
                if (phone.isNotEmpty()) dialogContact(phone) else Alerts.AlertDialogWarning(
                    activity, "No contact information provided?."
                )
            }
            R.id.llContactDialog2 -> {
                val phone = requireView().findViewById<MaterialTextView>(R.id.tvWalletContact2).text.toString()
                AppPreference.setStringPreference(context, "PHONE", phone)
                if (phone.isNotEmpty()) dialogContact(phone) else Alerts.AlertDialogWarning(
                    activity, "No contact information provided?."
                )
            }
            R.id.tvFunStarline -> {
                val intent = Intent(context, StarlineDashboardActivity::class.java)
                startActivity(intent)
            }
            R.id.tvFunJodi -> {
                val intent = Intent(context, JackpotDashBoardActivity::class.java)
                startActivity(intent)
            }
        }
    }
    companion object{
        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun refreshPage(homeFragment: HomePageFragment) {
            homeFragment.walletContact(1)
            try {
                homeFragment.updateWalletAmountListener?.onUpdateWallet()
            }catch (ex:Exception){
                ex.printStackTrace()
            }
            homeFragment.loadGame(1)
            homeFragment.commonNews(1)
            homeFragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipPage).isRefreshing =
                false
        }
        @JvmStatic
        private fun reloadGames(homeFragment: HomePageFragment) {
            homeFragment.loadGame(1)
        }
        @JvmStatic
        fun onDialogDismissClick(alertDialog: AlertDialog, v: View) {
            alertDialog.dismiss()
        }
        /**
         * The dialog is closed first. WebViewActivity then opens with the title "<providerName>
         * Jodi Chart" and the row's jodiLink as its url.
         */
        @JvmStatic fun onJodiChartClick(alertDialog: AlertDialog,fragment: HomePageFragment, results: Result, v:View) {
            alertDialog.dismiss()
            val intent = Intent(fragment.requireActivity(), WebViewActivity::class.java)
            intent.putExtra("title", "${results.providerName} Jodi Chart")
            intent.putExtra("url", results.jodiLink)
            fragment.startActivity(intent)
        }
        /**
         * Same as the Jodi chart, but it uses the "Pana Chart" title and the row's pannaLink.
         */
        @JvmStatic fun onPanaChartClick(alertDialog: AlertDialog,fragment: HomePageFragment, results: Result, v:View) {
            alertDialog.dismiss()
            val intent = Intent(fragment.requireActivity(), WebViewActivity::class.java)
            intent.putExtra("title", "${results.providerName} Pana Chart")
            intent.putExtra("url", results.pannaLink)
            fragment.startActivity(intent)
        }
        /**
         * ACTION_DIAL opens the dialer with the number filled in and does not place the call. If
         * no activity handles the intent, startActivity throws and the warning is shown. The
         * dialog is dismissed in both cases.
         */
        @JvmStatic fun onCallClick(phone:String,fragment: HomePageFragment, alertDialog: AlertDialog, v:View) {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone")
                fragment.requireActivity().startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Alerts.AlertDialogWarning(fragment.activity, "No Sim Card Found?.")
            }
            alertDialog.dismiss()
        }
        @JvmStatic fun onDialogCloseClick(alertDialog: AlertDialog, v:View) {
            alertDialog.cancel()
        }
        @JvmStatic fun onWhatsappClick(phone:String,fragment: HomePageFragment, alertDialog: AlertDialog,v:View) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("whatsapp://send?phone=$phone")
                fragment.startActivity(intent)
            } catch (ex: Exception) {
                Alerts.AlertDialogWarning(fragment.activity, "Whatsapp app not installed in your phone?.")
                ex.printStackTrace()
            }
            alertDialog.dismiss()
        }
        /**
         * Entry point for a row's info tap. It opens the chart-choice dialog for that row's
         * Result.
         */
        @JvmStatic fun onInfoClick(fragment: HomePageFragment, results: Result) {
            fragment.dialogInfo(results)
        }
    }
}
