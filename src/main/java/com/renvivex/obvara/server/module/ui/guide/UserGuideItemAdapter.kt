/*
 * Shows a grid of guide cells, one per title, and pairs each caption with an image resource from a
 * parallel array by position. onCreateViewHolder inflates the item layout and the holder looks up
 * its two child views once, so onBindViewHolder only copies array entries into them.
 */
package com.renvivex.obvara.server.module.ui.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.obvara.server.module.ui.renvivex.R

class UserGuideItemAdapter(private val titleArr: Array<String>,
                           private val imgArr: Array<Int>
): RecyclerView.Adapter<UserGuideItemAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTitle: TextView = itemView.findViewById(R.id.guide_item_hint)
        val itemImg: ImageView = itemView.findViewById(R.id.guide_item_img)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemTitle.text = titleArr[position]
        // The image array may be shorter than the title array. Positions past its end clear the
        // image, so a recycled cell does not keep a picture from another position.
        if (position < imgArr.size) {
            holder.itemImg.setImageResource(imgArr[position])
        } else {
            holder.itemImg.setImageDrawable(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.guide_connect_item, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    /**
     * The count comes from the titles alone, so any images beyond the last title are never shown.
     */
    override fun getItemCount(): Int {
        return titleArr.size
    }
}
