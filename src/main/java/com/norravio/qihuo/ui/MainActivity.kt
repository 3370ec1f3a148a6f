/*
 * Hosts a three-tab screen whose ViewPager of fragments is driven by a bottom navigation bar, and
 * index 1 sends users without stored user info to login. On startup it writes a timestamp to mmkv,
 * keeps the screen on, listens on LiveEventBus for a jump-to-index-1 event and asks the server for
 * version info. When the remote version is newer, an AnyLayer dialog downloads the APK through
 * InstallUtils, shows percent progress and starts the install. Back must be pressed twice in quick
 * succession to finish, and onDestroy stops both WebSocket clients and clears the deal client's
 * handler queue.
 */
package com.norravio.qihuo.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.libbase.R as LibR
import com.example.libbase.view.NoScrollViewPagerAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.maning.updatelibrary.InstallUtils
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.App
import com.norravio.qihuo.R
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.VersionBean
import com.norravio.qihuo.databinding.ActivityMainBinding
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.ui.tab1.Tab1Fragment
import com.norravio.qihuo.ui.tab2.Tab2Fragment
import com.norravio.qihuo.ui.tab3.Tab3Fragment
import com.norravio.qihuo.utils.Toast
import com.norravio.qihuo.utils.UserInfoUtils
import com.norravio.qihuo.utils.VersionUtils
import com.norravio.qihuo.webSocket.WebSocketDealClient

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

class MainActivity : BaseBindingActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    companion object {
        var TAG = "MainActivity"
        /**
         * Launches this activity with a plain Intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Time of the last back press that showed the exit toast, in milliseconds. Zero means there
     * has been no such press yet.
     */
    private var curTime: Long = 0
    /**
     * titles, fragments and icons are parallel lists indexed by tab position. bindFragment reads
     * icons[i] for every title index, so all three must keep the same length and order.
     */
    private val titles = arrayListOf("行情", "交易", "我的")
    private val fragments = arrayListOf<Fragment>(Tab1Fragment(), Tab2Fragment(), Tab3Fragment())
    private val icons = arrayListOf( R.mipmap.tab1_uncheck, R.mipmap.tab2_uncheck, R.mipmap.tab3_uncheck)


    override fun initView() {
        // Overwrites action_record_time in mmkv with the current time each time this screen's view
        // is initialised.
        mmkv.encode("action_record_time", System.currentTimeMillis())
        bindFragment()
    }

    override fun initListener() {
    }

    override fun initData() {
        // Keeps the display on for as long as this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Any InstrumentValueBean posted on action_jump_to_tab_deal moves both the pager and the
        // nav bar to index 1, and the bean itself is ignored. Observing with this activity as
        // owner ties delivery to its lifecycle.
        LiveEventBus
            .get("action_jump_to_tab_deal", InstrumentValueBean::class.java)
            .observe(this, { bean ->
                binding.viewPager.setCurrentItem(1, false)
                binding.nav.selectTab(1)
            })

        updateVersion()
    }

    private fun bindFragment() {
        binding.viewPager.adapter = NoScrollViewPagerAdapter(supportFragmentManager, fragments)
        // The limit equals the fragment count (3), so every page stays alive once created instead
        // of being torn down when it is off screen.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.nav.setMode(BottomNavigationBar.MODE_FIXED)
        binding.nav.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
        binding.nav.setActiveColor(R.color.main)
        binding.nav.setInActiveColor(R.color.color_6F6F6F)

        for (i in titles.indices) {
            binding.nav.addItem(BottomNavigationItem(icons[i], titles[i]))
        }

        // The mode, colours, items and first selection must all be set before initialise(), which
        // builds the bar from them.
        binding.nav.setFirstSelectedPosition(0)
        binding.nav.initialise()
        binding.nav.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                binding.viewPager.setCurrentItem(position, false)
                // With no stored user info, the pager still moves to index 1 and LoginActivity
                // opens on top of it with an empty string argument.
                if (1 == position && UserInfoUtils.getUserInfo() == null) {
                    LoginActivity.start(this@MainActivity, "")
                }
            }

            override fun onTabUnselected(position: Int) {}
            override fun onTabReselected(position: Int) {}
        })
    }


    /**
     *
     *  更新版本
     */
    private fun updateVersion() {
        // Runs once per initData. Errors only show the exception message as a toast.
        HttpRequest.getInstance().updateVersion(object : SimpleHttpCallBack<VersionBean?> {

            override fun onCompleted() {
                super.onCompleted()
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onError(e: ApiException?) {
                Toast.show(e?.message)
            }

            // A null body does nothing. Otherwise the dialog appears only when
            // compareVersionIsUpdate says the server version beats the installed one; a null
            // isForce counts as 0 and a null url as empty.
            override fun onSuccess(t: VersionBean?) {
                if (t != null) {
                    var appVersionName = AppUtils.getAppVersionName()
                    if (VersionUtils.compareVersionIsUpdate(t.version, appVersionName)) {
                        //跟新版本
                        updateVersionDialog(t.isForce ?: 0, t.url ?: "")
                    }
                }
            }
        })
    }

    /**
     * When isForce is 0, outside taps and the back key both dismiss the dialog. Any other value
     * disables both, so the update button is the only way forward.
     */
    private fun updateVersionDialog(isForce: Int, url: String) {
        AnyLayer.dialog()
            .backgroundDimDefault()
            .cancelableOnTouchOutside(0 == isForce) //外层是否可点击取消
            .cancelableOnClickKeyBack(0 == isForce) //物理返回键是否可以取消
            .contentView(LibR.layout.dialog_update_version)
            .onClick({ layer, _ ->
                layer.getView<TextView>(LibR.id.tv_update)?.visibility = View.GONE
                // After the update button is hidden and the progress area is shown, the download
                // begins. getView may return null, which is why downloadUrl takes nullable views.
                layer.getView<RelativeLayout>(LibR.id.rl_progress)?.visibility = View.VISIBLE
                downloadUrl(
                    layer.getView(LibR.id.pb_progress_bar),
                    layer.getView(LibR.id.tv_progress_bar),
                    url,
                    layer
                )
            }, LibR.id.tv_update)
            .show()
    }

    private fun downloadUrl(
        progressBar: ProgressBar?,
        tvProgressBar: TextView?,
        apkUrl: String,
        layer: Layer
    ) {
        // Download callbacks drive the dialog: progress updates its views, and completion
        // dismisses it and hands the file path to the installer.
        InstallUtils.with(this)
            .setApkUrl(apkUrl)
            .setCallBack(object : InstallUtils.DownloadCallBack {
                override fun onStart() {
                    Log.i("LaunchActivity", "InstallUtils---onStart")
                }

                override fun onComplete(path: String) {
                    layer.dismiss()
                    Log.i("LaunchActivity", "InstallUtils---onComplete:$path")
                    // If the install starts successfully, a toast is shown and this activity is
                    // finished.
                    InstallUtils.installAPK(
                        this@MainActivity,
                        path,
                        object : InstallUtils.InstallCallBack {
                            override fun onSuccess() {
                                ToastUtils.showLong("正在安装程序")
                                finish()
                            }

                            override fun onFail(e: Exception?) {
                            }
                        })
                }

                override fun onLoading(total: Long, current: Long) {
                    Log.i(
                        "LaunchActivity",
                        "InstallUtils----onLoading:-----total:$total,current:$current"
                    )
                    // current * 100 is computed in Long before dividing, so large byte counts stay
                    // exact. For example, 2,500,000 of 10,000,000 gives 25.
                    val progress = (current * 100 / total).toInt()
                    progressBar?.progress = progress
                    // Shows just the number, for example 25, with no percent sign.
                    tvProgressBar?.text =
                        String.format("%s", progress)
                }

                override fun onFail(e: Exception) {
                    Log.i("LaunchActivity", "InstallUtils---onFail:" + e.message)
                }

                override fun cancle() {
                    Log.i("LaunchActivity", "InstallUtils---cancel")
                }
            })
            .startDownload()
    }


    override fun onBackPressed() {
        var currentTime = System.currentTimeMillis()
        // The division by 1000 is integer division, so the window is anything under 3 seconds.
        // Presses 2,999 ms apart give 2 and exit, while presses 3,000 ms apart give 3 and restart
        // the timer with a new toast.
        if (curTime != 0L && (currentTime - curTime) / 1000 <= 2) {
            finish()
        } else {
            curTime = currentTime
            ToastUtils.showLong("再按一次退出程序")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as App).marketWebSocketClient.stop()
        // Stops the market client held by App and the deal client.
        // removeCallbacksAndMessages(null) then drops every pending callback and message on the
        // deal client's handler, because a null token matches them all.
        WebSocketDealClient.stop()
        if (WebSocketDealClient.handler!=null){
            WebSocketDealClient.handler.removeCallbacksAndMessages(null)
        }

    }
}
