/*
 * Shows a swipeable full-screen gallery of image URLs with a "current/total" indicator. start puts
 * the URL list and starting index into the intent, and initView reads them back. initData builds a
 * pager that creates one zoomable view per page and jumps to the index, while initListener keeps
 * the indicator in step with the selected page. Tapping an image closes the screen with the
 * reverse transition. Long-pressing opens a bottom dialog that passes the URL to a downloader once
 * permissions are granted.
 */
package com.example.libbase.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bm.library.PhotoView
import com.example.libbase.R
import com.example.libbase.databinding.ActivityShowPictureBinding
import com.example.libbase.java.BaseActivity
import com.example.libbase.listener.OnRequestPermissionListener
import com.example.libbase.util.DownloadUrlToLocalPath
import com.example.libbase.util.ImageUtils

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.dialog.DialogLayer

class ShowPictureActivity : BaseActivity<ActivityShowPictureBinding>() {
    /**
     * Zero-based page to open first; defaults to 0 when the extra is absent.
     */
    private var index = 0
    private var imgList = arrayListOf<String>()

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityShowPictureBinding = ActivityShowPictureBinding.inflate(layoutInflater)

    override fun initView() {
        setImmerseStatusBar(false)
        // The extra keys here must match the ones written in start.
        imgList = intent.getSerializableExtra("picture_list") as ArrayList<String>
        index = intent.getIntExtra("index", 0)
    }

    override fun initData() {
        // The indicator is one-based, so index 0 of a five-image list shows "1/5".
        binding.tvIndicator.text = String.format("%s/%s", index + 1, imgList.size)
        binding.viewPager.apply {
            adapter = object : PagerAdapter() {
                override fun getCount(): Int = imgList.size

                // Each page builds a fresh view, adds it to the container and returns that same
                // view as the page key, which isViewFromObject then compares against.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val view = PhotoView(this@ShowPictureActivity).also {
                        it.setOnClickListener { finishAfterTransition() }
                        // This is the shared-element name used to match the view during the enter
                        // and exit transitions.
                        it.transitionName = "showImg"
                        it.enable()
                        it.scaleType = ImageView.ScaleType.FIT_CENTER
                        ImageUtils.load(
                            this@ShowPictureActivity,
                            imgList[position],
                            it
                        )
                        it.setOnLongClickListener {
                            savePicDialog(
                                this@ShowPictureActivity,
                                imgList[position]
                            )
                            false
                        }
                        // This runs for every page created, so a postponed enter transition
                        // resumes once the first page view exists.
                        startPostponedEnterTransition()
                        container.addView(it)
                    }
                    return view
                }

                // The key is the view returned by instantiateItem, so it can be removed directly.
                override fun destroyItem(container: ViewGroup, position: Int, any: Any) =
                    container.removeView(any as View)

                override fun isViewFromObject(view: View, any: Any): Boolean = view == any
            }
        }
        // This is set after the adapter so the pager has pages to jump to.
        binding.viewPager.currentItem = index
    }

    override fun initListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Uses the same one-based format as the initial indicator text.
                binding.tvIndicator.text = String.format("%s/%s", position + 1, imgList.size)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onBackPressed() {
        finishAfterTransition()
        super.onBackPressed()
    }

    override fun onDestroy() {
        finishAfterTransition()
        super.onDestroy()
    }

    /**
     * 保存图片
     */
    fun savePicDialog(context: Context, url: String) {
        // Builds a bottom dialog in which tvCancel dismisses and tvSave requests storage
        // permissions before downloading.
        AnyLayer.dialog()
            .gravity(Gravity.BOTTOM)
            .animStyle(DialogLayer.AnimStyle.BOTTOM)
            .backgroundDimDefault()
            .contentView(R.layout.dialog_save_picture_to_album)
            .onClickToDismiss(R.id.tvCancel)
            .onClick(
                { layer, _ ->
                    requestPermission(
                        arrayListOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        ), "保存图片到手机上", object : OnRequestPermissionListener {
                            override fun onSuccess() {
                                // The open dialog layer is passed along with the URL to the
                                // downloader.
                                DownloadUrlToLocalPath.downLoadUrl(context, url, layer)
                            }

                            // On denial nothing happens, and the dialog stays open.
                            override fun onError() {}
                        })
                }, R.id.tvSave
            )
            .show()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, list: ArrayList<String>, index: Int) {
            // Writes the list and index under the keys that initView reads.
            context.startActivity(
                Intent(context, ShowPictureActivity::class.java).apply {
                    putExtra("picture_list", list)
                    putExtra("index", index)
                }
            )
        }
    }
}
