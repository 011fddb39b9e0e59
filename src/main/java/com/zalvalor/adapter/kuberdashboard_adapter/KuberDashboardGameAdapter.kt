/*
 * Binds each main-market provider's name, result, and open and close times. The row and its info
 * icon each get a ClickDispatchListener holding this adapter, the row's Result and an info
 * callback. onGameClick takes those same three plus the clicked view and chooses the action by the
 * view's id.
 */
package com.zalvalor.adapter.kuberdashboard_adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvalor.R
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.modal.dashboard_gamelist.Result
import com.zalvalor.ui.activity.GameListFromDashboardActivity

/**
 * The home page's main-market providers: a row opens the provider's game menu, its info icon the
 * provider's charts.
 */
class KuberDashboardGameAdapter(
    val context: Context?,
    val gameList: List<Result>,
    val infoClickListener: InfoClickListener
) : RecyclerView.Adapter<KuberDashboardGameAdapter.ViewHolder>() {

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface InfoClickListener {
        fun onInfoClick(result: Result)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_game, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val result = gameList[position]
        holder.itemView.findViewById<TextView>(R.id.tvProviderName).text = result.providerName
        /**
         * Built on every bind so it carries this row's Result; the view it gets is ignored.
         */
        val onInfo = View.OnClickListener { infoClickListener.onInfoClick(result) }
        holder.itemView.findViewById<TextView>(R.id.tvProviderResult).text = result.providerResult
        holder.itemView.findViewById<TextView>(R.id.tvProviderTimes).text =
            context?.getString(R.string.open_close_time, result.openTime, result.closeTime)
        holder.itemView.setOnClickListener(ClickDispatchListener(this, result, 1, onInfo))
        /**
         * The icon has its own listener, so its taps are handled there and do not also reach the
         * row's listener.
         */
        holder.itemView.findViewById<View>(R.id.ivInfo).setOnClickListener(ClickDispatchListener(this, result, 1, onInfo))
    }

    override fun getItemCount() = gameList.size

    companion object {
        /** The info icon goes on to infoListener; the rest of the row opens the game menu. */
        @JvmStatic
        fun onGameClick(adapter: KuberDashboardGameAdapter, result: Result, infoListener: View.OnClickListener, view: View) {
            // The info icon's id forwards the tap. Any other view starts the game list with the
            // Result under the extra key PROVIDER, and a null context starts nothing.
            if (view.id == R.id.ivInfo) infoListener.onClick(view)
            else adapter.context?.startActivity(
                Intent(adapter.context, GameListFromDashboardActivity::class.java).putExtra("PROVIDER", result)
            )
        }
    }
}
