/*
 * Lists every jodi with an editable points field, and what the user types is written into that
 * row's BidData on each keystroke. bidItems is therefore the form's state, and the caller reads
 * the entered points back from it.
 */
package com.zalvalor.adapter.jackpot_adapter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.zalvalor.R
import com.zalvalor.modal.game_bid_data.BidData

/**
 * The jackpot jodi grid: one points field per jodi, written straight into that jodi's bid.
 */
class JodiJackpotBidAdapter(
    val context: Context?,
    val bidItems: ArrayList<BidData>?,
    val onClickListener: View.OnClickListener,
    val activity: Activity?
) : RecyclerView.Adapter<JodiJackpotBidAdapter.ViewHolder>() {

    /**
     * Inner, so the watcher can reach bidItems. Each holder gets one watcher, attached in init, so
     * recycling never stacks extra watchers on a field.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), TextWatcher {
        val tvJodi: TextView = view.findViewById(R.id.tvJodi)
        val etPoints: TextInputEditText = view.findViewById(R.id.etPoints)

        init {
            etPoints.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The position is read on every change, so a recycled holder writes to the bid it now
            // shows. NO_POSITION, when the holder is tied to no item, is skipped.
            if (adapterPosition != RecyclerView.NO_POSITION) bidItems?.get(adapterPosition)?.points = s.toString()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_jodi_jackpot, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvJodi.text = bidItems?.get(position)?.digits
        // setText also fires this holder's own watcher, because it was attached in init.
        holder.etPoints.setText(bidItems?.get(position)?.points)
    }

    override fun getItemCount() = bidItems?.size ?: 0
}
