/*
 * Screen for filing a photographed question into the error book. It shows the question photo
 * passed in as "photo_path" and collects an answer (text and/or photo), a remark and a required
 * subject. It then saves an AnswerEntity through ErrorBookModel and returns to MainActivity.
 * Answer and remark editing run in child activities whose results come back in onActivityResult,
 * told apart by the REQUEST_* codes. A retaken question photo can arrive as a result extra or
 * through Constant.sPhotoPathByRetryTake, which onResume consumes and clears. mErrorbookModel must
 * be set before initData, because initSubjectList dereferences it with !!.
 */
package com.welrerel.errorbook.activity.ui.answer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.dotools.umlibrary.UMPostUtils
import com.welrerel.errorbook.Constant
import com.welrerel.errorbook.R
import com.welrerel.errorbook.activity.ui.camera.CameraActivity
import com.welrerel.errorbook.activity.ui.main.MainActivity
import com.welrerel.errorbook.activity.ui.subject.SubjectAdapter
import com.welrerel.errorbook.base.BaseDataBindingActivity
import com.welrerel.errorbook.databinding.ActivityAnswerAddBinding
import com.welrerel.errorbook.db.entity.AnswerEntity
import com.welrerel.errorbook.dialog.PhotoZoomDialog
import com.welrerel.errorbook.viewmodel.ErrorBookModel

import java.sql.Date

class AnswerAddActivity : BaseDataBindingActivity<ActivityAnswerAddBinding>() {
    var mErrorbookModel: ErrorBookModel? = null
    var mSubjectAdapter:SubjectAdapter? = null
    /**
     * Path of the question photo; it comes from the launching intent and is replaced after a
     * retake.
     */
    var mPhotoPath = ""
    var mAnswerPhotoPath = ""
    var mAnswerContent = ""
    var mBackupContent = ""
    /**
     * Set when the camera is opened for a retake, so onResume knows to look for a new path;
     * cleared once a path is taken.
     */
    var isRetryTake = false
    /**
     * An empty name means no subject is chosen, and the add button refuses to save until a grid
     * tap sets it.
     */
    var mSelectSubjectName = ""
    val REQUEST_BACKUP_EDIT = 1
    val REQUEST_RETAKE_PHOTO = 2
    /**
     * Request codes that tell onActivityResult which child activity a result came from.
     */
    val REQUEST_ANSWER_EDIT = 0

    override fun initBinding(): ActivityAnswerAddBinding {
        return DataBindingUtil.setContentView(this, layoutId())
    }

    override fun layoutId(): Int {
        return R.layout.activity_answer_add
    }

    override fun initData(savedInstanceState: Bundle?) {
        // toString() on a missing extra gives the text "null", not an empty string.
        mPhotoPath = intent?.getStringExtra("photo_path").toString()
        Glide.with(this).load(mPhotoPath).into(mBinding.imgSubject)
        //键盘
        mBinding.btnEdit.setOnClickListener {
            // The answer text is passed only when it is non-empty, but the answer photo path is
            // always passed, even while empty.
            val intent = Intent(this@AnswerAddActivity, AnswerEditActivity::class.java)
            if(!TextUtils.isEmpty(mAnswerContent)) {
                intent.putExtra("answer_content", mAnswerContent)
            }
            intent.putExtra("photo_path", mAnswerPhotoPath)
           startActivityForResult(intent, REQUEST_ANSWER_EDIT)
        }
        //照相
        mBinding.btnCameraAppend.setOnClickListener {
            // This button starts the same launch as the edit button, with request code 0; only
            // this one logs an analytics event.
            val intent = Intent(this@AnswerAddActivity, AnswerEditActivity::class.java)
            if(!TextUtils.isEmpty(mAnswerContent)) {
                intent.putExtra("answer_content", mAnswerContent)
            }
            intent.putExtra("photo_path", mAnswerPhotoPath)
            startActivityForResult(intent, REQUEST_ANSWER_EDIT)
            UMPostUtils.onEvent(this, "problem_set_add_answer_click")
        }
        //备注
        mBinding.btnAppend.setOnClickListener {
            val intent = Intent(this@AnswerAddActivity, BackupEditActivity::class.java)
            // Prefills the remark editor only when a remark was already entered.
            if(!TextUtils.isEmpty(mBackupContent)) {
                intent.putExtra("backup_content",mBackupContent)
            }
            startActivityForResult(intent,REQUEST_BACKUP_EDIT)
            UMPostUtils.onEvent(this, "problem_set_add_remark_click")
        }
        initSubjectList()
        // 确定加入
        mBinding.btnAdd.setOnClickListener {
            if(mSelectSubjectName == ""){
                Toast.makeText(this,"请先选择一个科目", Toast.LENGTH_LONG).show()
            }else {
                // The entity goes to the model before the screen navigates away and finishes.
                addErrorBook()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                UMPostUtils.onEvent(this, "problem_set_sure_click")
            }
        }
        // 重新拍照
        mBinding.btnRetake.setOnClickListener {
            UMPostUtils.onEvent(this, "problem_set_reshot_click")
            // Tells CameraActivity, through shared state, which screen opened it, so it must be
            // set before the launch.
            Constant.sCameraFrom = "answerAdd"
            isRetryTake = true
            val intent = Intent(this@AnswerAddActivity, CameraActivity::class.java)
            startActivityForResult(intent,REQUEST_RETAKE_PHOTO)
        }
        //缩大图源
        mBinding.imgSubjectZomm.setOnClickListener {
            PhotoZoomDialog(this@AnswerAddActivity,mPhotoPath).show()
        }
        //返回键
        mBinding.imgBack.setOnClickListener {
            finish()
        }

    }

    // 添加错题相关记录
    private fun addErrorBook() {

        // hold starts false. The two timestamps come from separate currentTimeMillis calls, so
        // they can differ by a millisecond.
        var answerItem= AnswerEntity()
        answerItem.answerBackup = mBackupContent
        answerItem.answerContent = mAnswerContent
        answerItem.answerImgUrl = mAnswerPhotoPath
        answerItem.imgUrl = mPhotoPath
        answerItem.hold = false
        answerItem.subjectName = mSelectSubjectName
        answerItem.createTime = Date(System.currentTimeMillis())
        answerItem.updateTime = Date(System.currentTimeMillis())

        // With ?. nothing is saved when mErrorbookModel is null.
        mErrorbookModel?.addErrorBook(this,answerItem)
    }

    private fun initSubjectList(){
        // Subjects are laid out in a five-column grid.
        mBinding.subjectGrideList.layoutManager = GridLayoutManager(this@AnswerAddActivity, 5)
        mSubjectAdapter = SubjectAdapter(this)
        mBinding.subjectGrideList.adapter = mSubjectAdapter
        mSubjectAdapter?.setOnGridItemClickListener(object :SubjectAdapter.onGridItemClickListener{
            // A tap stores the subject name, which allows saving, and logs it as the "name"
            // parameter of an analytics event.
            override fun onItem(index: Int, name:String) {
                mSelectSubjectName = name
                val map: MutableMap<String, String> = HashMap()
                map["name"] = name
                UMPostUtils.onEventMap(this@AnswerAddActivity, "problem_set_subject_select_click", map)
            }
        })
        // Asks the model to load subjects into mSubjectList; the observer below pushes each
        // non-null update into the adapter and redraws the whole grid.
        mErrorbookModel?.initSubjectData(this)
        mErrorbookModel!!.mSubjectList.observe(this, Observer { t ->
            if(t!=null){
                mSubjectAdapter?.setData(t)
                mSubjectAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun initViewModel() {
        mErrorbookModel = getApplicationScopeViewModel(ErrorBookModel::class.java)
    }

    /**
     * 处理答案编辑、备注编辑和重拍返回的结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so earlier answer, remark and photo stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_ANSWER_EDIT){
                // Both fields are replaced on every OK answer result, so clearing text in the
                // editor clears it here too.
                mAnswerContent = data?.getStringExtra("answer_content").toString()
                mAnswerPhotoPath = data?.getStringExtra("photo_path").toString()
                if(!TextUtils.isEmpty(mAnswerContent)) {
                    mBinding.txtAnswerContent.setText(mAnswerContent)
                } else {
                    mBinding.txtAnswerContent.setText("")
                }
                if(!TextUtils.isEmpty(mAnswerPhotoPath)) {
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift once an answer photo exists.
                    mBinding.btnCameraAppend.visibility = View.INVISIBLE
                } else {
                    mBinding.btnCameraAppend.visibility = View.VISIBLE
                }
                // Loads whatever path came back, including an empty one.
                Glide.with(this).load(mAnswerPhotoPath).into(mBinding.imgAnswerSubject)
            }else if(requestCode == REQUEST_BACKUP_EDIT){
                mBackupContent = data?.getStringExtra("backup_content").toString()
                mBinding.txtBackupContent.setText(mBackupContent)
            }else if(requestCode == REQUEST_RETAKE_PHOTO){
                // One of two routes for a retaken photo; onResume may also apply
                // Constant.sPhotoPathByRetryTake.
                mPhotoPath = data?.getStringExtra("photo_path").toString()
                Glide.with(this).load(mPhotoPath).into(mBinding.imgSubject)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // After returning from the camera, a path left in the shared field is taken and the field
        // is cleared, so a later resume does not reuse it. If no path is set yet, isRetryTake
        // stays true and the check repeats on the next resume.
        if(isRetryTake){
            if(!TextUtils.isEmpty(Constant.sPhotoPathByRetryTake)) {
                isRetryTake = false
                mPhotoPath = Constant.sPhotoPathByRetryTake
                Constant.sPhotoPathByRetryTake = ""
                Glide.with(this).load(mPhotoPath).into(mBinding.imgSubject)
            }
        }
    }

}
