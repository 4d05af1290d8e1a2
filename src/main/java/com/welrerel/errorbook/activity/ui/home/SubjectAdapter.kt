/*
 * Shows the subjects in a RecyclerView grid, followed by one extra cell that opens
 * SubjectEditActivity. getItemCount reserves that extra slot. onBindViewHolder picks, by position,
 * which of the two layouts in the item binding to show. Tapping a subject opens AnswerListActivity
 * with its name and logs an analytics event.
 */
package com.welrerel.errorbook.activity.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dotools.umlibrary.UMPostUtils
import com.welrerel.errorbook.activity.ui.answer.AnswerListActivity
import com.welrerel.errorbook.activity.ui.subject.SubjectEditActivity
import com.welrerel.errorbook.bean.SubjectBean
import com.welrerel.errorbook.databinding.ItemGridSubjectBinding
import com.welrerel.errorbook.utils.ScreenUtil

class SubjectAdapter(act: Activity)  : RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder>() {
    /**
     * Null until setData runs; while null the adapter reports no cells, not even the edit cell.
     */
    var list:ArrayList<SubjectBean>?=null
    var mAct = act
    /**
     * Shared by every item, so one tap blocks taps on all subjects until the delayed reset runs.
     */
    var isItemClicked = true

    inner class SubjectViewHolder(val binding: ItemGridSubjectBinding):RecyclerView.ViewHolder(binding.root)
    /**
     * Only swaps the reference and raises no change notification.
     */
    fun setData(list:List<SubjectBean>){
        this.list =list as ArrayList<SubjectBean>?
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        var binding=ItemGridSubjectBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SubjectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        // With 3 subjects getItemCount is 4, so position 3 is the edit cell and positions 0 to 2
        // index the list.
        if (position == list!!.size) {//最后一个
            // Each branch sets the visibility of both layouts, since a recycled holder may last
            // have shown the other role.
            holder.binding.editSubjectLayout.visibility= View.VISIBLE
            holder.binding.subjectLayout.visibility= View.GONE
            holder.binding.editSubjectLayout.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View) {
                    mAct.startActivity(Intent(mAct,SubjectEditActivity::class.java))
                }
            })
        } else {
            holder.binding.subjectLayout.visibility= View.VISIBLE
            holder.binding.subjectBean = list?.get(position)!!
            holder.binding.subjectIcon.setBackgroundResource(ScreenUtil.getDrawableImageID(this.mAct,list?.get(position)!!.iconName))
            holder.binding.itemLayout.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View) {
                    //防止连击
                    if (!isItemClicked) {
                        return
                    }

                    isItemClicked = false
                    // Posted to the Handler of the thread running the click; after 1000 ms taps
                    // are accepted again.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            isItemClicked = true
                        }
                    }, 1000)
                    var intent =Intent(mAct,AnswerListActivity::class.java)
                    intent.putExtra("subjectName",list?.get(position)!!.name)
                    mAct.startActivity(intent)

                    var map= HashMap<String,String>()
                    map.put("name",list?.get(position)!!.name)
                    UMPostUtils.onEventMap(mAct,"fp_subject_click",map)
                }
            })
            holder.binding.editSubjectLayout.visibility= View.GONE

        }
        // Applies the subjectBean binding now rather than later, so the cell is filled before
        // layout.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return if(list!=null){
            // One more than the subject count for the edit cell, so 0 subjects still gives 1 cell.
            list!!.size+1
        }else{
            0
        }
    }

}
