/*
 * Feeds a list widget with the menu items and reuses the row views the list hands back. Each call
 * sets the row's icon from the item's image resource id and its text from getName.
 */
package com.zalvalor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.modal.NavigationItemModal

/**
 * The main screen's menu: one row per item, its icon and its name.
 */
class NavigationAdapter(context: Context, items: List<NavigationItemModal>) :
    ArrayAdapter<NavigationItemModal>(context, R.layout.row_navigation_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A convertView is a row inflated earlier from this same layout, so it is reused and only
        // refilled.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.row_navigation_item, parent, false)
        // getItem is asserted non-null, so a null item in the list throws here.
        view.findViewById<AppCompatImageView>(R.id.ivNavIcon).setImageResource(getItem(position)!!.image)
        view.findViewById<MaterialTextView>(R.id.tvNavName).text = getItem(position)!!.getName()
        return view
    }
}
