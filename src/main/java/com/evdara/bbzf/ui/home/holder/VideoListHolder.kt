/*
 * Holds a row view and looks up its ImageView with id image once, when the holder is created.
 */
package com.evdara.bbzf.ui.home.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.evdara.bbzf.R

class VideoListHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
  val imageView: ImageView=itemView.findViewById(R.id.image)}
