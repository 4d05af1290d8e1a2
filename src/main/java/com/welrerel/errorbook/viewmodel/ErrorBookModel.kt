/*
 * Holds the error-book screen state. Answer records go through the DAO in RxJava chains that run
 * on the IO scheduler and deliver results on the main thread, where they are posted to LiveData.
 * Subjects are read from a stored JSON preference, or from an asset file when the preference is
 * empty. They are split into selected and unselected lists, moved between those lists by index,
 * and written back by saveSubject. initSubjectSelectStatus must run before subjectActionEdit,
 * which casts its LiveData values. mSubjectList must be set before queryAnswerNumData succeeds,
 * because the count filling dereferences it with !!.
 */
package com.welrerel.errorbook.viewmodel

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dotools.umlibrary.UMPostUtils
import com.dotools.utils.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrerel.errorbook.bean.SubjectBean
import com.welrerel.errorbook.db.database.ErrorBookDatabase
import com.welrerel.errorbook.db.entity.AnswerEntity
import com.welrerel.errorbook.utils.PreferencesUtil
import com.welrerel.errorbook.utils.Utils
import com.orhanobut.logger.Logger

import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ErrorBookModel : ViewModel() {
    /**
     * One Gson instance is shared by subject parsing and saving.
     */
    var mGson = Gson()

    val mAnswerNumList = MutableLiveData<List<AnswerEntity>>()
    /**
     * Receives query results for hold "1"; mAnswerListByNoHold receives results for hold "0".
     */
    val mAnswerListByHold = MutableLiveData<List<AnswerEntity>>()
    val mAnswerListByNoHold = MutableLiveData<List<AnswerEntity>>()
    val mSubjectList = MutableLiveData<List<SubjectBean>>()
    val mSubjectSelectList = MutableLiveData<List<SubjectBean>>()
    val mSubjectNoSelectList = MutableLiveData<List<SubjectBean>>()
    /**
     * Carries the hold flag of the last entity whose update completed.
     */
    val mHold = MutableLiveData<Boolean>()

    /**
     * These alias the lists held by the selected and unselected LiveData once subjectActionEdit
     * has run, so edits change those lists in place.
     */
    var mSelectList = ArrayList<SubjectBean>()
    var mNoSelectList = ArrayList<SubjectBean>()
    /**
     * The full subject list, with both selected and unselected subjects, and the one that
     * saveSubject persists.
     */
    var mSubjectAllList = ArrayList<SubjectBean>()

    fun addErrorBook(cxt: Context, bean: AnswerEntity) {
        val answerDao = ErrorBookDatabase.getDatabase(cxt).answerDao()
        // Errors are only logged, and the caller gets no completion signal.
        answerDao.insertAnswer(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                        Logger.e("加入错题本数据成功")
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        Logger.e("加入错题本数据失败：" + e.message)
                    }

                })
    }

    fun updateErrorBook(cxt: Context, bean: AnswerEntity) {
        val answerDao = ErrorBookDatabase.getDatabase(cxt).answerDao()
        answerDao.updateAnswer(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                        // observeOn puts this on the main thread, so setValue is allowed here.
                        mHold.value = bean.hold
                        Logger.e("更新错题本数据成功 id:" + bean.id)
                    }

                    override fun onError(e: Throwable) {
                    }

                })
    }

    fun initSubjectData(cxt: Context): ArrayList<SubjectBean> {
        val resultList = ArrayList<SubjectBean>()
        // TextUtils.isEmpty treats null as empty, so a missing preference also falls back to the
        // asset.
        var json = PreferencesUtil.getString("subject_json")
        if (TextUtils.isEmpty(json)) {
            json = Utils.getAssetsJson("subject.json", cxt)
        }
        // Gson builds an ArrayList for a List TypeToken, which makes the declared ArrayList type
        // hold.
        val subjectList: ArrayList<SubjectBean> = mGson.fromJson(json, object : TypeToken<List<SubjectBean>>() {

        }.type)
        subjectList?.let { list ->
            if (list != null && list.size > 0) {
                // Only selected subjects are posted. For example, five parsed subjects with three
                // selected post three, while all five are returned.
                for (bean in list) {
                    if (bean.isSelect) {
                        resultList.add(bean)
                    }
                }
                mSubjectList.setValue(resultList)
            }
        }
        return subjectList
    }

    fun initSubjectSelectStatus(cxt: Context) {
        // Reloads from storage, so any edits that were not saved are replaced.
        mSubjectAllList = initSubjectData(cxt)

        val selectList = ArrayList<SubjectBean>()
        val noSelectList = ArrayList<SubjectBean>()
        for (subjectBean in mSubjectAllList!!) {
            if (subjectBean.isSelect) {
                selectList.add(subjectBean)
            } else {
                noSelectList.add(subjectBean)
            }
        }
        mSubjectSelectList.value = selectList
        mSubjectNoSelectList.value = noSelectList
    }

    fun subjectActionEdit(cxt: Context, index: Int, name: String, action: String) {
        // These casts rely on initSubjectSelectStatus having posted ArrayList values.
        mSelectList = mSubjectSelectList.value as ArrayList<SubjectBean>
        mNoSelectList = mSubjectNoSelectList.value as ArrayList<SubjectBean>

        // For "add", index points into the unselected list; for "remove", it points into the
        // selected list. With selected [A,B] and unselected [C], "add" at 0 gives [A,B,C] and [].
        // Any other action leaves both lists as they are.
        when (action) {
            "add" -> {
                mSelectList!!.add(mNoSelectList!![index])
                mNoSelectList!!.removeAt(index)
            }
            "remove" -> {
                // Keeps at least one subject selected, returning before any list or flag changes.
                if (mSelectList!!.size == 1) {
                    Toast.makeText(cxt, "题目不可全部删除,请保留至少一个", Toast.LENGTH_LONG).show()
                    return
                }
                mNoSelectList!!.add(mSelectList!![index])
                mSelectList!!.removeAt(index)
            }
        }
        mSubjectSelectList!!.value = mSelectList
        mSubjectNoSelectList!!.value = mNoSelectList

        // Matches by name rather than index and sets every match, so name must be the moved
        // subject's name. With any action other than "add", a match is marked unselected.
        for (i in mSubjectAllList!!.indices) {
            if (mSubjectAllList!![i].name == name) {
                mSubjectAllList!![i].setSelect(action == "add")
            }
        }
    }

    fun saveSubject() {
        // The saved JSON takes precedence over the asset on the next initSubjectData.
        val json: String = mGson.toJson(mSubjectAllList)
        Logger.e("json:$json")
        PreferencesUtil.saveValue("subject_json", json)
    }

    fun queryAnswerNumData(cxt: Context) {
        val data = ErrorBookDatabase.getDatabase(cxt).answerDao()
        data.queryAnswerNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<List<AnswerEntity>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(list: List<AnswerEntity>) {
                        // Posts the raw rows first, then copies counts into subjects, then runs
                        // the daily report. Reporting needs mSubjectList to be already set.
                        mAnswerNumList!!.value = list
                        fillSubjectNumData(list)

                        subjectNumReportEveryDay(cxt, list)
                    }

                    override fun onError(t: Throwable) {}
                })
    }

    // Reports the per-subject question counts at most once per day
    fun subjectNumReportEveryDay(cxt: Context, list: List<AnswerEntity>) {
        // Both stored and current times are in seconds, and the new time is written before any
        // event is sent.
        val reportTime = PreferencesUtil.getLong("subjectnum_report_time", 0L)
        val checkSameDay = TimeUtils.checkSameDay(reportTime, System.currentTimeMillis() / 1000)
        if (!checkSameDay) {
            PreferencesUtil.saveValue("subjectnum_report_time", System.currentTimeMillis() / 1000)
            for (entity in list) {
                // Sends one event per row that matches a currently selected subject and has a
                // positive count. Unselected subjects are never reported.
                for (i in mSubjectList.value!!.indices) {
                    if (entity.subjectName.equals(mSubjectList.value!![i].name)) {
                        if (entity.answerNum > 0) {
                            val maps = HashMap<String, String>()
                            maps["name"] = entity.subjectName
                            maps["num"] = entity.answerNum.toString()
                            UMPostUtils.onEventMap(cxt, "subject_number_of_problem", maps)
                        }
                    }
                }
            }
        }
    }

    fun queryAnswerListByHold(cxt: Context, hold: String, subjectName: String) {
        val data = ErrorBookDatabase.getDatabase(cxt).answerDao()
        data.queryAnswerListByHold(hold, subjectName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<List<AnswerEntity>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(list: List<AnswerEntity>) {
                        // Any hold value other than "1" or "0" still queries but posts the result
                        // nowhere.
                        if (hold.equals("1")) {
                            mAnswerListByHold!!.value = list
                        } else if (hold.equals("0")) {
                            mAnswerListByNoHold!!.value = list
                        }
                    }

                    override fun onError(t: Throwable) {}
                })
    }

    fun fillSubjectNumData(list: List<AnswerEntity>) {
        for (entity in list) {
            // Matches by name. If the rows repeat a subject name, the last matching row's count
            // wins.
            for (i in mSubjectList!!.value!!.indices) {
                if (entity.subjectName.equals(mSubjectList!!.value!!.get(i).name)) {
                    mSubjectList!!.value!!.get(i).num = entity.answerNum
                }
            }
        }
        // Setting the same list again notifies observers, because num was changed in place and no
        // new list exists.
        mSubjectList!!.value = mSubjectList!!.value
    }

    fun delErrorBook(cxt: Context, bean: AnswerEntity) {
        // Deletion errors are ignored, and success is only logged.
        ErrorBookDatabase.getDatabase(cxt).answerDao().delete(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                        Logger.e("删除错题本数据成功 id:" + bean.id)
                    }

                    override fun onError(e: Throwable) {
                    }

                })
    }
}
