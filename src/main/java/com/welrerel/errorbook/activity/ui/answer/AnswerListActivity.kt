/*
 * Shows one subject's records on two tabs: the subject name comes from the launching intent,
 * titles the top bar and is copied, with the hold flag, into each HoldTabFragment's arguments.
 */
package com.welrerel.errorbook.activity.ui.answer

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.welrerel.errorbook.R
import com.welrerel.errorbook.base.BaseDataBindingActivity
import com.welrerel.errorbook.databinding.ActivityAnswerListBinding

/**
 * The records of one subject, on two tabs: not held ("0") and held ("1").
 */
class AnswerListActivity : BaseDataBindingActivity<ActivityAnswerListBinding>() {

    var mSubjectName = ""

    override fun layoutId(): Int {
        return R.layout.activity_answer_list
    }

    override fun initBinding(): ActivityAnswerListBinding {
        return DataBindingUtil.setContentView(this, layoutId())
    }

    override fun initViewModel() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null", because toString on a null String? returns
        // "null".
        mSubjectName = intent?.getStringExtra("subjectName").toString()
        mBinding.txtTitle.text = mSubjectName
        // mSubjectName is set above first, since createTab copies it into the arguments.
        val list = listOf(createTab("0"), createTab("1"))
        // Titles pair with pages by index, so "0" gets the first title.
        mBinding.viewPager.adapter = TabPagerAdapter(list, arrayOf("未掌握", "已掌握"), supportFragmentManager)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun createTab(hold: String): HoldTabFragment {
        val bundle = Bundle()
        bundle.putString("hold", hold)
        bundle.putString("subjectName", mSubjectName)
        val fragment = HoldTabFragment()
        fragment.arguments = bundle
        return fragment
    }
}
