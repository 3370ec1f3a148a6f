/*
 * Shows a splash screen with an immersive status bar, then after 1.5 seconds opens the main screen
 * and finishes itself so it leaves the back stack.
 */
package com.norravio.qihuo.ui.logo

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.norravio.qihuo.base.BaseBindingActivity
import com.norravio.qihuo.databinding.ActivityLaunchBinding
import com.norravio.qihuo.ui.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *启动页
 */
class LaunchActivity : BaseBindingActivity<ActivityLaunchBinding>(ActivityLaunchBinding::inflate) {

    override fun initView() {
        setImmerseStatusBar(true)
    }

    override fun initData() {

        // Runs in lifecycleScope, so if the activity is destroyed during the delay the coroutine
        // is cancelled and the main screen is never started.
        lifecycleScope.launch {
            delay(1500)
            MainActivity.start(this@LaunchActivity)
            finish()
        }

    }

    override fun initListener() {
    }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,LaunchActivity::class.java))
        }
    }

}
