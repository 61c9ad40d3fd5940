/*
 * Lists VideoListModel items as images in a RecyclerView, passing each item's videoUrl to
 * GlideHelper to load into the row's ImageView. The list comes through the constructor or
 * setVideoList, and a null list gives zero rows. Binding stores the position in the item view's
 * tag, and the adapter's shared click handler passes that tag to the registered listener.
 */
package com.evdara.bbzf.ui.home.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdara.bbzf.R
import com.evdara.bbzf.glide.GlideHelper
import com.evdara.bbzf.model.VideoListModel
import com.evdara.bbzf.ui.home.holder.VideoListHolder

class VideoListAdapter(private var videoList: MutableList<VideoListModel>?,private val context: Context):RecyclerView.Adapter<RecyclerView.ViewHolder>(),View.OnClickListener{
   private var itemClickListener:VideoListItemClickListener?=null
    fun setVideoList(list: MutableList<VideoListModel>){
        videoList=list
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_video_list, viewGroup, false)
        itemView.setOnClickListener(this)
        return VideoListHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Set on each bind so a recycled row reports its current position.
        viewHolder.itemView.tag = i
        if (viewHolder is VideoListHolder) {
            GlideHelper.load(context,videoList!![i].videoUrl,viewHolder.imageView)

        }
    }

    override fun getItemCount(): Int {
        return if(videoList==null) 0 else videoList!!.size
    }
    fun setOnItemClickListener(listener: VideoListItemClickListener){
        itemClickListener=listener
    }
    interface VideoListItemClickListener{
        fun onItemClick(position:Int)
    }

    override fun onClick(v: View) {
        // Without a registered listener the click is dropped.
        itemClickListener?.onItemClick(v.tag as Int)
    }
}
