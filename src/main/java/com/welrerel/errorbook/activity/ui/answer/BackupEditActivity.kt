/*
 * Lets the user edit a note and hands the edited text back to the caller. initData takes any
 * incoming "backup_content" extra, then initEditView fills and focuses the field, adds a live
 * length counter and opens the keyboard. The save button puts the text back under the same key and
 * finishes with RESULT_OK, while the back image finishes without setting a result.
 */
package com.welrerel.errorbook.activity.ui.answer

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.welrerel.errorbook.R
import com.welrerel.errorbook.base.BaseDataBindingActivity
import com.welrerel.errorbook.databinding.ActivityBackupEditBinding

/**
 * @Description: 备注编辑
 * @FilePath: com.welrerel.errorbook.activity.ui.answer.BackupEditActivity
 */
class BackupEditActivity : BaseDataBindingActivity<ActivityBackupEditBinding>() {

    /**
     * Holds the incoming text until initEditView reads it, then the edited text when saving.
     */
    var backupContent: String = ""

    override fun initBinding(): ActivityBackupEditBinding {
        return DataBindingUtil.setContentView(this, layoutId())
    }

    override fun initViewModel() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_backup_edit
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (intent?.getStringExtra("backup_content") != null) {
            backupContent = intent?.getStringExtra("backup_content")!!
        }

        // Must run after backupContent is set, because it uses that value to prefill the field.
        initEditView()

        mBinding.btnSave.setOnClickListener {
            backupContent = mBinding.editBackup.text.toString()
            // Reuses the launching intent, so any other extras it carried go back to the caller
            // along with the new text.
            val intent = intent
            intent.putExtra("backup_content", backupContent)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun initEditView() {
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        mBinding.editBackup.isFocusable = true
        mBinding.editBackup.isFocusableInTouchMode = true
        mBinding.editBackup.requestFocus()
        // With empty content the counter is not written here and shows whatever the layout gives
        // until the first edit.
        if (!TextUtils.isEmpty(backupContent)) {
            mBinding.editBackup.setText(backupContent)
            mBinding.editBackup.setSelection(mBinding.editBackup.text.length)
            mBinding.numTxt.text = backupContent.length.toString() + "/2000"
        }
        // The keyboard is requested 500 ms later, on the current thread's looper, after the focus
        // request above has been made.
        Handler().postDelayed(Runnable {
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(mBinding.editBackup, 0)
        }, 500)
        mBinding.editBackup.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the whole current text, so 12 characters shows "12/2000".
                mBinding.numTxt.text = "${s?.length}/2000"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        mBinding.imgBack.setOnClickListener {
            finish()
        }
    }

}
