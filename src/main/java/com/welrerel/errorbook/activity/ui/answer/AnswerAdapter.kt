/*
 * Shows AnswerEntity items as grid cells: each cell gets its entity through data binding, and
 * Glide loads the entity's image. Tapping a cell's image stores its position in selectIndex and
 * tells the optional listener. It then opens AnswerInfoActivity, passing the entity as a
 * Serializable extra under "answer". The list stays null until setData is called, and getItemCount
 * returns 0 until then.
 */
package com.welrerel.errorbook.activity.ui.answer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welrerel.errorbook.databinding.ItemAnswerBinding
import com.welrerel.errorbook.db.entity.AnswerEntity

import java.util.ArrayList

class AnswerAdapter(var mAct: Activity) :RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>(){
    var listener: onGridItemClickListener? = null
    var list: ArrayList<AnswerEntity>?= null
    /**
     * Position of the last tapped cell; it starts at 0 and only a tap changes it.
     */
    var selectIndex: Int = 0

    interface onGridItemClickListener {
        fun onItem(index: Int)
    }

    inner class AnswerViewHolder(val binding:ItemAnswerBinding) :RecyclerView.ViewHolder(binding.root){}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerAdapter.AnswerViewHolder {
        val binding:ItemAnswerBinding = ItemAnswerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return  AnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.binding.answerEntity = list!![position]
        Glide.with(mAct).load(list!![position].imgUrl).into(holder.binding.imgAnswer)
        // The listener is notified before the detail screen starts, and it gets the position
        // captured when this cell was bound.
        holder.binding.imgAnswer.setOnClickListener {
            selectIndex = position
            listener?.onItem(selectIndex)
            val intent = Intent(mAct, AnswerInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("answer",list!!.get(position))
            intent.putExtras(bundle)
            mAct.startActivity(intent)
        }
        // Applies the new answerEntity right away, so a recycled cell does not show the previous
        // item's data for a frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // Returning 0 while the list is null means no cell is bound, so the !! in onBindViewHolder
        // is not reached before setData.
        return  if(list !=null){
            list!!.size
        }else{
            0
        }
    }

    fun setOnGridItemClickListener(listener: onGridItemClickListener) {
        this.listener = listener
    }

    fun setData(list: List<AnswerEntity>) {
        // The argument must be an ArrayList at runtime, or this cast throws ClassCastException;
        // the list is used as is, without copying.
        this.list = list as ArrayList<AnswerEntity>
    }
}
