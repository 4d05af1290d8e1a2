/*
 * Shows a grid of subjects where each cell has one action icon: a close icon in remove mode or an
 * add icon in add mode. The isSelect argument fixes the mode for the adapter's lifetime. Tapping
 * the icon passes the position, the subject name and "remove" or "add" to the listener, then
 * refreshes the whole grid. setData stores the list without notifying.
 */
package com.welrerel.errorbook.activity.ui.subject

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welrerel.errorbook.R
import com.welrerel.errorbook.bean.SubjectBean
import com.welrerel.errorbook.databinding.ItemGridSubjectEditBinding

import java.util.ArrayList

class SubjectSelectAdapter (act:Activity,isSelect:Boolean): RecyclerView.Adapter<SubjectSelectAdapter.SubjectViewHolder>(){

    var list:ArrayList<SubjectBean>? = null
    var listener:onGridItemClickListener? = null

    var mAct:Activity = act
    var selectIndex = 0
    /**
     * This single flag decides both the icon drawn and the action string sent.
     */
    var mIsSelect:Boolean = isSelect
    inner class SubjectViewHolder(val binding:ItemGridSubjectEditBinding):RecyclerView.ViewHolder(binding.root)

    fun setData(list:List<SubjectBean>){
        this.list = list as ArrayList<SubjectBean>?
    }

    interface onGridItemClickListener{
        fun onItem(position: Int,name:String,action:String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        val binding = ItemGridSubjectEditBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SubjectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        holder.binding.subjectBean = list?.get(position)!! //设置数据
        if(mIsSelect){
            holder.binding.imgAction.setImageResource(R.drawable.ic_close_small)
        }else{
            holder.binding.imgAction.setImageResource(R.drawable.ic_add_small)
        }
        // The click handler is set again on every bind, so a recycled holder reports its current
        // position and name rather than old ones.
        holder.binding.imgAction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectIndex = position
                if(mIsSelect){
                    listener?.onItem(position, list?.get(position)?.name!!,"remove")
                }else{
                    listener?.onItem(position, list?.get(position)?.name!!,"add")
                }
                // This runs after the listener, so if the listener already changed the stored
                // list, the redraw shows that change.
                notifyDataSetChanged()
            }
        })
        // This applies the bound subject at once, so a recycled cell does not briefly show the
        // previous subject.
        holder.binding.executePendingBindings()
    }

    fun setOnGridItemClickListener(listener:onGridItemClickListener){
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // Zero items until setData gives a list.
        return list?.size ?: 0
    }
}
