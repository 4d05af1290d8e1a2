/*
 * Builds a settings-style page where three rows each open a separate screen from a privacy
 * library, and it shows the app's version name. initView reads mBinding, so it depends on the
 * binding from initBinding already being in place.
 */
package com.welrerel.errorbook.activity.ui.my

import android.content.Intent
import android.view.View

import com.dotools.privacy.AgreementActivity
import com.dotools.privacy.PrivacyPolicyActivity
import com.dotools.privacy.WebFeedBackActivity
import com.welrerel.errorbook.base.BaseDataBindingFragment
import com.welrerel.errorbook.databinding.FragmentMyBinding
import com.welrerel.errorbook.utils.Utils

class MyFragment : BaseDataBindingFragment<FragmentMyBinding>() {

    /**
     * Nothing is observed here, so this fragment holds no view model.
     */
    override fun initViewModel() {
    }

    override fun initBinding(): FragmentMyBinding {
        return FragmentMyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.feedbackLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(activity,WebFeedBackActivity::class.java)
                // The isShowTitle flag is set to false for WebFeedBackActivity, and that activity
                // decides what the flag changes.
                intent.putExtra("isShowTitle",false)
                startActivity(intent)
            }
        })
        mBinding.xieyiLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(activity,AgreementActivity::class.java)
                startActivity(intent)
            }
        })
        mBinding.yinshiLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(activity,PrivacyPolicyActivity::class.java)
                startActivity(intent)
            }
        })
        // requireContext throws if the fragment is detached, so this line must run only while the
        // fragment is attached.
        mBinding.versionName.text = Utils.getVersionName(requireContext())
    }

    /**
     * Back finishes the whole host activity instead of returning to an earlier fragment.
     */
    override fun onBackPressed() {
        requireActivity().finish()
    }

}
