/*
 * Hosts the main screen: a two-page ViewPager of HomeFragment and MyFragment, tied to a bottom
 * navigation bar, plus a shot button that opens CameraActivity. initData runs the start-up steps
 * in order. It bumps the saved launch count, wires the pager and the bar, shows the one-time
 * camera tip after a delay, and offers the rating dialog, which reads the count just saved.
 * Opening the camera needs every permission in PERS. A missing one is requested through
 * DOPermissions, and the granted callback retries the jump.
 */
package com.welrerel.errorbook.activity.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.dotools.privacy.PraiseDialog
import com.dotools.privacy.WebFeedBackActivity
import com.dotools.umlibrary.UMPostUtils
import com.dotools.utils.TimeUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerel.errorbook.Constant
import com.welrerel.errorbook.R
import com.welrerel.errorbook.activity.ui.camera.CameraActivity
import com.welrerel.errorbook.activity.ui.home.HomeFragment
import com.welrerel.errorbook.activity.ui.my.MyFragment
import com.welrerel.errorbook.base.BaseDataBindingActivity
import com.welrerel.errorbook.base.BaseDataBindingFragment
import com.welrerel.errorbook.databinding.ActivityMainBinding
import com.welrerel.errorbook.utils.FileUtil
import com.welrerel.errorbook.utils.PopWindowUtils
import com.welrerel.errorbook.utils.PreferencesUtil
import com.tools.permissions.library.DOPermissions

class MainActivity : BaseDataBindingActivity<ActivityMainBinding>(),
    DOPermissions.DOPermissionsCallbacks {

    var mHomeFrag: HomeFragment? =null
    var mMyFrag: MyFragment? =null

    var mAdapter: MainPagerAdapter? = null

    /**
     * hasPermission is checked against the whole array, so the camera opens only while all three
     * are held.
     */
    private val PERS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun initBinding(): ActivityMainBinding {
        return DataBindingUtil.setContentView(this, layoutId())
    }

    /**
     * Launch count for the current run, filled by countRunNum and read by showAppMarketDialog.
     */
    var mRunNum = 0

    override fun initViewModel() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must come before showAppMarketDialog, which compares mRunNum with 2.
        countRunNum()
        initViewPager()
        initBottomView()

        postDelayed(object : Runnable {
            override fun run() {
                initTipsView()
            }
        }, 1000)
        showAppMarketDialog(this)
    }

    /**
     * Reads the saved count (0 when absent), adds one and stores it back, so the first launch
     * gives 1 and the second gives 2.
     */
    fun countRunNum() {
        mRunNum = PreferencesUtil.getInt("runNum",0)
        mRunNum++
        PreferencesUtil.saveValue("runNum",mRunNum)
    }




    private fun initBottomView(){
        // Colours the item labels by checked state from the selector resource.
        val colorStateList = resources.getColorStateList(R.color.bnav_setting_btn_text_selector)
        mBinding.bottomView.itemTextColor= colorStateList
        mBinding.bottomView.setOnNavigationItemSelectedListener(object :BottomNavigationView.OnNavigationItemSelectedListener{
            override fun onNavigationItemSelected(it: MenuItem): Boolean {
                when(it.itemId){
                    R.id.navigation_home->mBinding.homeVp.currentItem=0
                   R.id.navigation_my->mBinding.homeVp.currentItem=2
                }
                return true
            }
        })
        mBinding.takePhoto.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                UMPostUtils.onEvent(this@MainActivity,"fp_shotbutton_click")
                JumpCameraActivity()
            }
        })
    }

    /**
     * 第一次进入主页提示拍题
     */
    private fun initTipsView(){
        // The flag is saved before the popup is shown, so the tip appears on one launch at most.
        val isShow = PreferencesUtil.getBoolean("isShowAddTips", false)
        if(!isShow){
            PreferencesUtil.saveValue("isShowAddTips",true)
            PopWindowUtils.showCameraTipsPop(this, mBinding.bottomView)
        }
    }

    private fun initViewPager() {
        mHomeFrag = HomeFragment()
        mMyFrag = MyFragment()
        // The order fixes the page indexes: HomeFragment is page 0 and MyFragment is page 1.
        var list = listOf<BaseDataBindingFragment<*>>(mHomeFrag!!,mMyFrag!!)

        mAdapter = MainPagerAdapter(list, this.supportFragmentManager )
        // With two pages, a limit of 2 keeps the pager holding both fragments rather than
        // releasing the one off screen.
        mBinding.homeVp.offscreenPageLimit = 2
        mBinding.homeVp.adapter = mAdapter
        mBinding.homeVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the bottom bar in step when the user swipes between pages instead of tapping.
            override fun onPageSelected(position: Int) {
                when(position){
                    0->{
                        mBinding.bottomView.selectedItemId=R.id.navigation_home
                    }
                    1->mBinding.bottomView.selectedItemId=R.id.navigation_my
                }
            }

        })
    }

    /**
     * 跳转相机页面，没有权限时先申请权限
     */
    private fun JumpCameraActivity(){
        // If any permission is missing, asks for all of PERS with request code 0 and opens nothing
        // yet.
        if (!DOPermissions.getInstance().hasPermission(this@MainActivity, *PERS)) {
            DOPermissions.getInstance().getPermissions(this,"",0, *PERS)
        } else {
            val intent = Intent(this@MainActivity, CameraActivity::class.java)
            // Records in the shared Constant field that the camera was opened from this screen,
            // before the launch.
            Constant.sCameraFrom = "main"
            this.startActivity(intent)
            FileUtil.initDirectory()
        }
    }
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Running the check again means the camera opens only once every permission in PERS is
        // held; if some are still missing, the request is made again.
        JumpCameraActivity()
        FileUtil.initDirectory()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the system result to DOPermissions, passing this activity, which implements
        // DOPermissionsCallbacks.
        DOPermissions.getInstance().setRequestPermission(this,requestCode,permissions,grantResults)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * 弹出评价dialog
     */
    fun showAppMarketDialog(cxt: Context){
        // The stored time and currentTime are both milliseconds divided by 1000, so checkSameDay
        // compares seconds with seconds. A stored 0 means the dialog has never been shown.
        val lasttime = PreferencesUtil.getLong("show_market_lasttime",0
        )
        val currentTime = System.currentTimeMillis()/1000
        val show_market = PreferencesUtil.getBoolean("show_market", true)
        if(show_market){
            if(!TimeUtils.checkSameDay(lasttime,currentTime)){
                // Only the second launch qualifies: launch 1 gives mRunNum 1 and launch 3 gives 3.
                // So the dialog can appear only on that launch, and only if show_market is still
                // true and it was not already shown today.
                if(mRunNum == 2){
                    val praiseDialog = PraiseDialog(cxt,object :PraiseDialog.PraiseBtnClickListener{
                        /**
                         * 不再提示按钮点击
                         */
                        override fun onCheckedClick(isChecked: Boolean) {
                            // Ticking the do-not-remind box stores false, which blocks later
                            // showings; unticking stores true again.
                            PreferencesUtil.saveValue("show_market", !isChecked)
                        }

                        /**
                         * 好评按钮点击
                         */
                        override fun onThumbUpClick() {
                            PreferencesUtil.saveValue("show_market", false)
                        }

                        /**
                         * 吐槽按钮点击
                         */
                        override fun onComplainClick() {
                            // Either answer, praise or complaint, turns the dialog off for good.
                            PreferencesUtil.saveValue("show_market", false)
                            val intent =
                                Intent(cxt, WebFeedBackActivity::class.java)
                            intent.putExtra("isShowTitle", false)
                            cxt.startActivity(intent)
                        }

                        /**
                         * 关闭按钮点击
                         */
                        override fun onCloseClick() {

                        }

                    })
                    praiseDialog.show()
                    //保存显示评价弹窗的时间
                    PreferencesUtil.saveValue(
                            "show_market_lasttime",
                        System.currentTimeMillis()/1000
                    )

                }
            }

        }
    }


}
