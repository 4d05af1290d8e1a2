/*
 * Shows subjects as a single-choice grid. Tapping a name stores its position in selectIndex, tells
 * the registered listener, and redraws every cell so that only the chosen cell is highlighted. The
 * list stays null until setData is called, and the grid is empty while it is null. setData does
 * not notify, so callers must call notifyDataSetChanged themselves.
 */
package com.welrerel.errorbook.activity.ui.subject

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welrerel.errorbook.R
import com.welrerel.errorbook.bean.SubjectBean
import com.welrerel.errorbook.databinding.ItemGridSubjectSelectBinding

import java.util.ArrayList

class SubjectAdapter (act:Activity): RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder>(){

    var list:ArrayList<SubjectBean>? = null
    var listener:onGridItemClickListener? = null

    var mAct:Activity = act
    /**
     * A value of -1 means nothing is chosen, so every cell starts in the normal style.
     */
    var selectIndex = -1
    inner class SubjectViewHolder(val binding:ItemGridSubjectSelectBinding):RecyclerView.ViewHolder(binding.root)

    fun setData(list:List<SubjectBean>){
        /**
         * Stores the caller's list by reference, so later changes to it show up at the next bind.
         */
        this.list = list as ArrayList<SubjectBean>?
    }

    interface onGridItemClickListener{
        fun onItem(position: Int,name:String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        val binding = ItemGridSubjectSelectBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SubjectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        holder.binding.subjectBean = list?.get(position)!! //设置数据
        holder.binding.subjectName.setOnClickListener(View.OnClickListener {
            selectIndex = position
            listener?.onItem(position, list?.get(position)?.name!!)
            // A full refresh is needed because the cell chosen before must go back to normal. For
            // example, if selectIndex is 2 and the user taps 5, both cells rebind.
            notifyDataSetChanged()
        })
        // Both branches set the background and the text color because holders are recycled.
        // Without the else, a reused view would keep the selected look.
        if(selectIndex == position){
            holder.binding.subjectName.setBackgroundResource(R.drawable.btn_radius_selected_bg)
            holder.binding.subjectName.setTextColor(Color.WHITE)
        }else{
            holder.binding.subjectName.setBackgroundResource(R.drawable.btn_radius_normal_bg)
            holder.binding.subjectName.setTextColor(Color.parseColor("#333333"))
        }
        holder.binding.executePendingBindings()
    }

    fun setOnGridItemClickListener(listener:onGridItemClickListener){
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // A null list gives zero items.
        return list?.size ?: 0
    }
}
