/*
 * Shows the subjects in a three-column grid and reloads them on every resume. ErrorBookModel comes
 * from the application store, so mSubjectList is the same LiveData any other screen gets; onResume
 * asks the model to reload, and the observer copies each new list into the adapter and redraws it.
 */
package com.welrerel.errorbook.activity.ui.home

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.welrerel.errorbook.base.BaseDataBindingFragment
import com.welrerel.errorbook.bean.SubjectBean
import com.welrerel.errorbook.databinding.FragmentHomeBinding
import com.welrerel.errorbook.viewmodel.ErrorBookModel

/**
 * The home tab: the selected subjects with their record counts, and the trailing edit cell.
 */
class HomeFragment : BaseDataBindingFragment<FragmentHomeBinding>() {

    var mErrorBookModel: ErrorBookModel? = null
    var mSubjectAdapter: SubjectAdapter? = null

    override fun initBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        mErrorBookModel = getApplicationScopeViewModel(ErrorBookModel::class.java)
    }

    override fun initView() {
        // Three columns: seven cells fill rows of three, three and one.
        mBinding.subjectList.layoutManager = GridLayoutManager(requireActivity(), 3)
        mSubjectAdapter = SubjectAdapter(requireActivity())
        mBinding.subjectList.adapter = mSubjectAdapter
        mErrorBookModel?.mSubjectList?.observe(viewLifecycleOwner, object : Observer<List<SubjectBean>> {
            override fun onChanged(list: List<SubjectBean>?) {
                // A null list is skipped and the grid keeps its last data.
                if (list != null) {
                    mSubjectAdapter?.setData(list)
                    mSubjectAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The subjects are read again first, so a subject whose records are all gone shows 0.
        mErrorBookModel?.initSubjectData(requireContext())
        mErrorBookModel?.queryAnswerNumData(requireContext())
    }
}
