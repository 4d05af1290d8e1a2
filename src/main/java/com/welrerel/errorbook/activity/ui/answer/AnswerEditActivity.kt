/*
 * Lets the user edit an answer's text and optional photo, and hands both back to the caller as
 * result extras. initData reads the incoming "answer_content" and "photo_path" extras, fills the
 * editor through initEditView and wires the buttons. A camera result comes back in
 * onActivityResult and replaces photoPath. photoPath and answerContent hold the state that the
 * click handlers share, and the save handler copies the typed text into answerContent just before
 * returning it.
 */
package com.welrerel.errorbook.activity.ui.answer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.dotools.umlibrary.UMPostUtils
import com.welrerel.errorbook.Constant
import com.welrerel.errorbook.R
import com.welrerel.errorbook.activity.ui.camera.CameraActivity
import com.welrerel.errorbook.base.BaseDataBindingActivity
import com.welrerel.errorbook.databinding.ActivityAnswerEditBinding

class AnswerEditActivity : BaseDataBindingActivity<ActivityAnswerEditBinding>() {

    /**
     * Path of the current answer photo. An empty string means no photo, and after a delete that
     * empty value is what save returns.
     */
    var photoPath = ""
    /**
     * Holds the text passed in at start, and after save the typed text. initEditView reads it only
     * to prefill the editor.
     */
    var answerContent = ""

    override fun layoutId(): Int {
        return R.layout.activity_answer_edit
    }

    override fun initViewModel() {

    }

    override fun initBinding(): ActivityAnswerEditBinding {
        return DataBindingUtil.setContentView(this, layoutId())
    }

    /**
     * An absent "answer_content" or "photo_path" extra leaves that part empty, so the editor
     * starts blank.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (intent?.getStringExtra("answer_content") != null) {
            answerContent = intent?.getStringExtra("answer_content")!!;
        }
        // The answer photo that is already there is shown, so saving keeps it unless it is deleted.
        if (!TextUtils.isEmpty(intent?.getStringExtra("photo_path"))) {
            photoPath = intent?.getStringExtra("photo_path")!!
            Glide.with(this).load(photoPath).into(mBinding.imgAnswer)
            mBinding.imgTakePhoto.visibility = View.GONE
            mBinding.imgDel.visibility = View.VISIBLE
        }
        initEditView();
        // 拍照
        mBinding.imgTakePhoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Constant.sCameraFrom is a shared global written just before the launch, so it
                // holds "answerEdit" until another screen writes it.
                Constant.sCameraFrom = "answerEdit"
                // Request code 0 is not checked on return; onActivityResult treats any RESULT_OK
                // result as a new photo path.
                startActivityForResult(Intent(this@AnswerEditActivity, CameraActivity::class.java), 0)
            }
        })

        // 删除图片
        mBinding.imgDel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // With photoPath cleared, a save right after this returns an empty "photo_path",
                // so the caller drops the old photo.
                photoPath = ""
                mBinding.imgAnswer.setImageDrawable(null)
                mBinding.imgTakePhoto.visibility = View.VISIBLE
                mBinding.imgDel.visibility = View.GONE
            }
        })
        // 保存
        mBinding.btnSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                UMPostUtils.onEvent(this@AnswerEditActivity, "subject_detail_save")
                answerContent = mBinding.editContent.text.toString()
                // This reuses the intent that started the screen, so the result also carries its
                // extras, with "photo_path" and "answer_content" overwritten. Example: started
                // with photo "a.jpg", photo deleted, "x" typed, so the result has photo_path ""
                // and answer_content "x".
                val intent = intent
                intent.putExtra("photo_path", photoPath);
                intent.putExtra("answer_content", answerContent)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        // 返回按钮
        mBinding.imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Finishing without setResult gives the caller RESULT_CANCELED, so nothing typed
                // here is returned.
                finish()
            }
        })

    }


    private fun initEditView() {
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the focused editor in this window work with the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mBinding.editContent.isFocusable = true;
        mBinding.editContent.isFocusableInTouchMode = true;
        mBinding.editContent.requestFocus()
        // The counter is only set here when there is prefilled text; on a blank start the label
        // keeps its layout text until the first edit.
        if (!TextUtils.isEmpty(answerContent)) {
            mBinding.editContent.setText(answerContent);
            // Puts the cursor at the end of the prefilled text.
            mBinding.editContent.setSelection(mBinding.editContent.getText().length);

            mBinding.numTxt.setText(answerContent.length.toString() + "/2000");
        }

        // 延迟弹出键盘
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val inputManager: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(mBinding.editContent, 0);
            }
        }, 500)

        mBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the characters of the whole text after each change, e.g. typing "abc"
                // shows "3/2000". Here 2000 is only text in the label.
                mBinding.numTxt.setText("${s?.length}/2000")
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {

                // Only resultCode is checked, so this result replaces any photo shown before and
                // hides the take-photo button until the photo is deleted.
                photoPath = data?.getStringExtra("photo_path").toString()
                Glide.with(this).load(photoPath).into(mBinding.imgAnswer)
                mBinding.imgTakePhoto.visibility = View.GONE
                mBinding.imgDel.visibility = View.VISIBLE
            }
        }
    }

}
