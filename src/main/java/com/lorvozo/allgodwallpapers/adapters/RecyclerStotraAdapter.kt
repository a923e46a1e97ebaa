/*
 * Binds each stotra Datum to an item_name row and sends a tap to
 * StotraListActivity.openVideoPlayer with that Datum. arrayList is held as passed, never copied,
 * so after the activity changes it, the adapter must be told through RecyclerView's notify methods
 * before any row updates.
 */
package com.lorvozo.allgodwallpapers.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvozo.allgodwallpapers.R
import com.lorvozo.allgodwallpapers.activities.StotraListActivity
import com.lorvozo.allgodwallpapers.model.StotraModel

/**
 * One row per stotra showing its name; tapping a row opens it in the player.
 */
class RecyclerStotraAdapter(
    private val context: Context,
    private val arrayList: ArrayList<StotraModel.Datum>,
    private val activity: StotraListActivity
) : RecyclerView.Adapter<RecyclerStotraAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_name, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stotraData = arrayList[position]
        // A null songName shows as empty text and does not fail.
        holder.tvName.text = stotraData.songName
        // The lambda captures the Datum, not the position, so a tap opens the stotra this row was
        // bound to.
        holder.itemView.setOnClickListener { activity.openVideoPlayer(stotraData) }
    }

    override fun getItemCount() = arrayList.size
}
