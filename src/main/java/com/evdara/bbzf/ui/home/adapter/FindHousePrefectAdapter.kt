/*
 * Shows each HousePrefectModel as a button in a RecyclerView, with the button text taken from data
 * and its selected state from isSelect. No rows appear until setPrefectList supplies a list,
 * because the item count is zero while the list is null. Binding stores each row's position in its
 * item view's tag. The adapter itself is the click handler for every row, and it reads that tag
 * back to report the position to the registered listener.
 */
package com.evdara.bbzf.ui.home.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.evdara.bbzf.R
import com.evdara.bbzf.model.HousePrefectModel

//找房完美度
class FindHousePrefectAdapter(private val context: Context) :RecyclerView.Adapter<RecyclerView.ViewHolder>(),View.OnClickListener{
    private var prefectList :MutableList<HousePrefectModel>?=null
    private var itemClickListener: HousePrefectItemClickListener?=null
    /**
     * Keeps the caller's list reference rather than a copy and redraws every row.
     */
    fun setPrefectList(dataList: MutableList<HousePrefectModel>) {
            prefectList=dataList
            notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_house_perfect, viewGroup, false)
        // All rows share this one listener, so onClick tells rows apart only through the tag
        // written in onBindViewHolder.
        itemView.setOnClickListener (this)
        return housePrefectHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Rewritten on every bind, so a recycled view reports the position it now shows rather
        // than the one it was created for.
        viewHolder.itemView.tag = i
        if (viewHolder is housePrefectHolder) {
            viewHolder.button.text=prefectList!![i].data
            viewHolder.button.isSelected=prefectList!![i].isSelect
        }
    }

    override fun getItemCount(): Int {
        return if(prefectList==null) 0 else prefectList!!.size
    }

    inner class housePrefectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val button: Button=  itemView.findViewById(R.id.btn_house_prefect)

    }

    fun setItemClickListener(onItemClickListener: HousePrefectItemClickListener) {
        itemClickListener=onItemClickListener
    }

    override fun onClick(v: View) {
        // Without a registered listener the click is dropped.
        itemClickListener?.onItemClick(v.tag as Int)
    }
    interface HousePrefectItemClickListener{
        fun onItemClick(position:Int)
    }
}
