/*
 * Shows the answer list for one subject, filtered by a hold flag, in a RecyclerView. initViewModel
 * reads the "hold" and "subjectName" arguments, attaches an AnswerAdapter, starts a query on
 * ErrorBookModel and observes the LiveData that matches the flag. onResume repeats the query, so
 * the observer refreshes the list each time the fragment returns. The reload button is shown only
 * while the observed list is null or empty.
 */
package com.welrerel.errorbook.activity.ui.answer

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrerel.errorbook.base.BaseDataBindingFragment
import com.welrerel.errorbook.databinding.FragmentTabBinding
import com.welrerel.errorbook.viewmodel.ErrorBookModel

/**
 * @Description: 是否菜单界面
 * @FilePath: com.welrerel.errorbook.activity.ui.answer.HoldTabFragment
 */
class HoldTabFragment : BaseDataBindingFragment<FragmentTabBinding>() {

    /**
     * Expected as "1" or "0"; a missing argument becomes the string "null" through toString, and
     * then no list is observed.
     */
    var mHold: String = ""
    var mSubjectName: String = ""

    var mErrorBookModel : ErrorBookModel? = null
    var mAnswerAdapter : AnswerAdapter? = null

    override fun initBinding(): FragmentTabBinding {
        return FragmentTabBinding.inflate(layoutInflater)
    }

    /**
     * Back closes the whole host activity rather than just this tab.
     */
    override fun onBackPressed() {
        requireActivity().finish()
    }

    override fun onResume() {
        super.onResume()
        updateViewData()
    }

    override fun initView() {

    }

    override fun initViewModel() {
        mHold = arguments?.getString("hold").toString()
        mSubjectName = arguments?.getString("subjectName").toString()

        mErrorBookModel = getApplicationScopeViewModel(ErrorBookModel::class.java)
        mAnswerAdapter = AnswerAdapter(mAct = requireActivity())
        mBinding.tabList.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.tabList.adapter = mAnswerAdapter

        mErrorBookModel?.queryAnswerListByHold(requireContext(), mHold, mSubjectName)

        // Any value other than "1" or "0" still runs the query but attaches no observer, so the
        // adapter is never filled.
        if (mHold == "1") {
            mErrorBookModel?.mAnswerListByHold?.observe(this, Observer {
                mAnswerAdapter?.setData(it)
                mAnswerAdapter?.notifyDataSetChanged()
                if (it != null && it.isNotEmpty()) {
                    mBinding.reloadBtn.visibility = View.GONE
                } else {
                    mBinding.reloadBtn.visibility = View.VISIBLE
                }
            })
        } else if (mHold == "0") {
            mErrorBookModel?.mAnswerListByNoHold?.observe(this, Observer {
                mAnswerAdapter?.setData(it)
                mAnswerAdapter?.notifyDataSetChanged()
                if (it != null && it.isNotEmpty()) {
                    mBinding.reloadBtn.visibility = View.GONE
                } else {
                    mBinding.reloadBtn.visibility = View.VISIBLE
                }
            })
        }
    }

    fun updateViewData() {
        mErrorBookModel?.queryAnswerListByHold(requireContext(), mHold, mSubjectName)
    }

}
