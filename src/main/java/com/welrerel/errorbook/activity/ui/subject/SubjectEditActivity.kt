/*
 * Lets the user move subjects between a chosen grid and an unchosen grid and then save the result.
 * Two SubjectSelectAdapter instances, one in remove mode and one in add mode, display two LiveData
 * lists held by ErrorBookModel. Taps go back to the model through subjectActionEdit, and the
 * observers push each list the model publishes into the matching adapter. The adapters are built
 * before the observers attach and before initSubjectSelectStatus runs, so updates arriving after
 * that land in existing adapters. Save hands off to saveSubject, shows a toast, closes the screen
 * and logs an event.
 */
package com.welrerel.errorbook.activity.ui.subject

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.dotools.umlibrary.UMPostUtils
import com.welrerel.errorbook.R
import com.welrerel.errorbook.base.BaseDataBindingActivity
import com.welrerel.errorbook.bean.SubjectBean
import com.welrerel.errorbook.databinding.ActivitySubjectEditBinding
import com.welrerel.errorbook.viewmodel.ErrorBookModel

class SubjectEditActivity : BaseDataBindingActivity<ActivitySubjectEditBinding>() {

    /**
     * This is set in initViewModel. Every use goes through ?., so calls are skipped without error
     * while it is null.
     */
    var mErrorBookModel: ErrorBookModel? = null
    var mSubjectSelectAdapter:SubjectSelectAdapter? = null
    var mSubjectNoSelectAdapter:SubjectSelectAdapter? = null

    override fun initViewModel() {
        mErrorBookModel = getApplicationScopeViewModel(ErrorBookModel::class.java)
    }

    override fun initBinding(): ActivitySubjectEditBinding {
        return DataBindingUtil.setContentView(
            this,
            layoutId()
        )
    }

    override fun layoutId(): Int {
        return R.layout.activity_subject_edit
    }

    override fun initData(savedInstanceState: Bundle?) {
        initSubjectSelectList()
        initSubjectNoSelectList()
        // Null lists are ignored, which leaves the previous data on screen. setData does not
        // notify, so notifyDataSetChanged follows it.
        mErrorBookModel?.mSubjectSelectList?.observe(this, object : Observer<List<SubjectBean>> {
            override fun onChanged(list: List<SubjectBean>?) {
                if(list != null){
                    mSubjectSelectAdapter?.setData(list)
                    mSubjectSelectAdapter?.notifyDataSetChanged()
                }
            }

        })
        mErrorBookModel?.mSubjectNoSelectList?.observe(this, object : Observer<List<SubjectBean>> {
            override fun onChanged(list: List<SubjectBean>?) {
                if(list != null){
                    mSubjectNoSelectAdapter?.setData(list)
                    mSubjectNoSelectAdapter?.notifyDataSetChanged()
                }
            }
        })
        mErrorBookModel?.initSubjectSelectStatus(this)
        mBinding.imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        mBinding.btnSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mErrorBookModel?.saveSubject()
                // The toast uses the activity as its context. finish only schedules the close, so
                // the event call after it still gets a live context.
                Toast.makeText(this@SubjectEditActivity, "科目保存成功!", Toast.LENGTH_LONG).show()
                finish()
                UMPostUtils.onEvent(this@SubjectEditActivity,"edit_subject_save")
            }
        })
    }

    private fun initSubjectSelectList(){
        // Four subjects per row.
        mBinding.subjectSelectList.layoutManager = GridLayoutManager(this,4)
        // Passing true puts this adapter in remove mode, so its icons report "remove".
        mSubjectSelectAdapter = SubjectSelectAdapter(this,true)
        mBinding.subjectSelectList.adapter = mSubjectSelectAdapter
        mSubjectSelectAdapter?.setOnGridItemClickListener(object : SubjectSelectAdapter.onGridItemClickListener{
            override fun onItem(position: Int, name: String, action:String) {
                // Both grids share this path. The action string tells the model whether to add or
                // remove, and position is the index within the grid that was tapped.
                mErrorBookModel?.subjectActionEdit(this@SubjectEditActivity,position,name,action)
            }
        })
    }

    private fun initSubjectNoSelectList(){
        mBinding.subjectNoselectList.layoutManager = GridLayoutManager(this,4)
        // Passing false gives add mode, so taps report "add".
        mSubjectNoSelectAdapter = SubjectSelectAdapter(this,false)
        mBinding.subjectNoselectList.adapter = mSubjectNoSelectAdapter
        mSubjectNoSelectAdapter?.setOnGridItemClickListener(object : SubjectSelectAdapter.onGridItemClickListener{
            override fun onItem(position: Int, name: String, action:String) {
                mErrorBookModel?.subjectActionEdit(this@SubjectEditActivity,position,name,action)
            }
        })
    }

}
