/*
 * Shows one saved answer entity (question image, answer image and text, remark and hold flag) and
 * lets the user edit, hold, zoom or delete it. initData takes the AnswerEntity from the "answer"
 * extra, binds it and wires each button. Edits go out to AnswerEditActivity with request 0 or to
 * BackupEditActivity with request 1. They come back in onActivityResult, which copies the returned
 * fields into mAnswerEntity and saves it through ErrorBookModel. mAnswerEntity is the one object
 * that the handlers read and change in place.
 */
package com.welrerel.errorbook.activity.ui.answer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dotools.umlibrary.UMPostUtils
import com.welrerel.errorbook.R
import com.welrerel.errorbook.base.BaseDataBindingActivity
import com.welrerel.errorbook.databinding.ActivityAnswerInfoBinding
import com.welrerel.errorbook.db.entity.AnswerEntity
import com.welrerel.errorbook.dialog.PhotoZoomDialog
import com.welrerel.errorbook.dialog.SureDialog
import com.welrerel.errorbook.utils.ScreenUtil
import com.welrerel.errorbook.viewmodel.ErrorBookModel
import com.orhanobut.logger.Logger

class AnswerInfoActivity : BaseDataBindingActivity<ActivityAnswerInfoBinding>() {

    /**
     * Null until initViewModel runs. Every use is a ?. call, so while it is null, updates, deletes
     * and the mHold observer are skipped.
     */
    var mErrorbookModel: ErrorBookModel? = null
    /**
     * Replaced in initData by the entity from the intent. Edits change this object in place before
     * it is saved.
     */
    var mAnswerEntity = AnswerEntity()
    var selectDrawableSize = 20.0;


    override fun layoutId(): Int {
        // Every call to layoutId posts this event, including the call from initBinding.
        UMPostUtils.onEvent(this, "subject_detail_show")
        return R.layout.activity_answer_info;
    }

    override fun initBinding(): ActivityAnswerInfoBinding {
        return DataBindingUtil.setContentView(this, layoutId());
    }

    override fun initData(savedInstanceState: Bundle?) {

        // The caller must put an AnswerEntity under "answer"; if that extra is missing or of
        // another type, this cast throws.
        mAnswerEntity = intent.getSerializableExtra("answer") as AnswerEntity
        mBinding.answerEntity = mAnswerEntity
        Glide.with(this).load(mAnswerEntity.imgUrl).into(mBinding.imgSubject)
        Glide.with(this).load(mAnswerEntity.answerImgUrl).into(mBinding.imgAnswerSubject)

        // Draws the icon from the stored flag before any mHold value arrives.
        setHoldView(mAnswerEntity.hold)
        mBinding.btnAnswerEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@AnswerInfoActivity, AnswerEditActivity::class.java);
                if (mAnswerEntity != null) {
                    if (!TextUtils.isEmpty(mAnswerEntity.answerContent)) {
                        intent.putExtra("answer_content", mAnswerEntity.answerContent)
                    }
                    // photo_path is always put, even when it is null. AnswerEditActivity treats
                    // null or empty as no photo and shows the take-photo button.
                    intent.putExtra("photo_path", mAnswerEntity.answerImgUrl)
                }
                // Request code 0 sends the result to the answer branch of onActivityResult.
                startActivityForResult(intent, 0)
                UMPostUtils.onEvent(this@AnswerInfoActivity,"subject_detail_edit_answer_click")
            }
        })

        mBinding.btnBackupEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@AnswerInfoActivity, BackupEditActivity::class.java);
                if (mAnswerEntity != null) {
                    if (!TextUtils.isEmpty(mAnswerEntity.answerBackup)) {
                        intent.putExtra("backup_content", mAnswerEntity.answerBackup)
                    }
                }
                // Request code 1 sends the returned remark to the backup branch of
                // onActivityResult.
                startActivityForResult(intent, 1)
                UMPostUtils.onEvent(this@AnswerInfoActivity,"subject_detail_remark_click")
            }
        })

        mBinding.imgBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        // 收藏
        mBinding.txtHold.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The flag is flipped and saved, but the icon is not redrawn here; it follows
                // mHold when that changes.
                mAnswerEntity.hold = !mAnswerEntity.hold;
                mErrorbookModel?.updateErrorBook(this@AnswerInfoActivity, mAnswerEntity)
                UMPostUtils.onEvent(this@AnswerInfoActivity,"subject_detail_get_click")
            }
        })

        // The observer is tied to this activity's lifecycle, so it only gets values while the
        // screen is started, and it is removed on destroy.
        mErrorbookModel?.mHold?.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                Logger.e("mHold:" + t)
                setHoldView(t!!)
            }
        })

        mBinding.imgSubjectZoom.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // imgUrl must be non-null here; a null value throws at the !! before the dialog is
                // built.
                PhotoZoomDialog(this@AnswerInfoActivity,mAnswerEntity.imgUrl!!).show()
            }
        })

        mBinding.imgAnswerZoom.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                PhotoZoomDialog(this@AnswerInfoActivity,mAnswerEntity.answerImgUrl!!).show()
            }
        })
        mBinding.imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        // 删除
        mBinding.btnDel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Deletion and finish happen only in onSure; dismissing the dialog keeps the
                // entity.
                SureDialog(this@AnswerInfoActivity
                    , "确定是否删除?"
                    , object : SureDialog.onClickCallBack {
                        override fun onSure() {
                            mErrorbookModel?.delErrorBook(this@AnswerInfoActivity, mAnswerEntity)
                            finish()
                        }
                    }).show();
                // The event is posted when the dialog opens, before the user chooses.
                UMPostUtils.onEvent(this@AnswerInfoActivity,"subject_detail_delete")
            }
        })


    }

    /**
     * Sets a square icon of selectDrawableSize dp (20 dp by default) to the left of the hold label,
     * filled when hold is true. setBounds is needed because setCompoundDrawables does not size the
     * drawable itself.
     */
    fun setHoldView(hold: Boolean) {
        val width: Int = ScreenUtil.dip2px(this@AnswerInfoActivity, selectDrawableSize);
        val selectDw = resources.getDrawable(R.drawable.ic_select);
        selectDw.setBounds(0, 0, width, width);
        val unSelectDw = resources.getDrawable(R.drawable.ic_select_no);
        unSelectDw.setBounds(0, 0, width, width);
        if (hold) {
            mBinding.txtHold.setCompoundDrawables(selectDw, null, null, null)
        } else {
            mBinding.txtHold.setCompoundDrawables(unSelectDw, null, null, null)
        }

    }

    override fun onStop() {
        super.onStop()

    }


    override fun initViewModel() {
        // Each activity instance gets a new model, and every update and delete call goes through
        // it.
        mErrorbookModel = ErrorBookModel()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. AnswerEditActivity's back button finishes without a result,
        // so a cancelled edit leaves the entity unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                0 -> {
                    // Both fields are overwritten, so a photo deleted in the editor comes back as
                    // an empty path.
                    mAnswerEntity.answerContent = data?.getStringExtra("answer_content").toString()
                    mAnswerEntity.answerImgUrl = data?.getStringExtra("photo_path").toString()
                    mBinding.txtAnswerContent.text = mAnswerEntity.answerContent;
                    Glide.with(this).load(mAnswerEntity.answerImgUrl).into(mBinding.imgAnswerSubject)

                    // The screen is updated first, and then the changed entity is saved through
                    // the model.
                    mErrorbookModel?.updateErrorBook(this, mAnswerEntity)

                }

                1 -> {
                    // Replaces the remark, shows it, and saves the entity the same way as the
                    // answer branch does.
                    mAnswerEntity.answerBackup = data?.getStringExtra("backup_content").toString()
                    mBinding.txtBackupContent.text = mAnswerEntity.answerBackup;
                    mErrorbookModel?.updateErrorBook(this, mAnswerEntity)

                }
            }

        }


    }


}
