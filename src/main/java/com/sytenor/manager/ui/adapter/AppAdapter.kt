/*
 * Shows one row per installed app: its icon through Glide with disk caching turned off, its name,
 * its package name and a size in megabytes that is worked out while the row is bound. On API 26
 * and above, the size adds up the data, cache and app bytes that StorageStatsManager reports for
 * the app's uid, on the volume that holds its APK. Below API 26 it adds the APK's length to
 * recursive sums over the data directory and its "cache" subdirectory. Any exception is printed,
 * and the row shows whatever had been added up by then. Taps on the action icon go to onMoreClick.
 */
package com.sytenor.manager.ui.adapter

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterAppBinding
import java.io.File

class AppAdapter : BaseQuickAdapter<AppUtils.AppInfo, QuickViewHolder>() {
    /**
     * Called with the row's "more" icon and its app.
     */
    var onMoreClick: ((View, AppUtils.AppInfo) -> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_app, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AppUtils.AppInfo?) {
        val binding = AdapterAppBinding.bind(holder.itemView)
        // A null item leaves the row's views as they were.
        item?.let { appInfo ->
            Glide.with(context).load(AppUtils.getAppIcon(appInfo.packageName))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(binding.iconImage)
            binding.titleText.text = appInfo.name
            binding.contentText.text = appInfo.packageName
            val packageName: String = appInfo.packageName
            val pm = context.packageManager
            // Because this starts at 0 and the catch below only prints, a lookup that fails early
            // leaves "0.00MB", for example when the package is no longer installed.
            var totalSize = 0L
            try {
                val applicationInfo = pm.getApplicationInfo(packageName, 0)
                // APK 大小
                val apkPath = applicationInfo.sourceDir
                val apkFile = File(apkPath)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android 8.0 之后使用 StorageStatsManager
                    val ssm = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                    val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                    // queryStatsForUid needs the UUID of the volume that stores the APK, not a
                    // path.
                    val uuid = sm.getUuidForPath(apkFile)
                    // For other apps' uids this needs usage-access permission; if that is missing,
                    // the exception is caught below and the size stays at whatever had been added.
                    val stats = ssm.queryStatsForUid(uuid, applicationInfo.uid)
                    totalSize += stats.dataBytes
                    totalSize += stats.cacheBytes
                    totalSize += stats.appBytes
                } else {
                    // Android 8.0 之前使用文件遍历方式
                    totalSize += apkFile.length()
                    // 数据目录
                    val dataDir = applicationInfo.dataDir
                    val dataFile = File(dataDir)
                    // getDirSize gives 0 when the directory can't be listed, so a data directory
                    // that can't be read adds nothing.
                    totalSize += getDirSize(dataFile)
                    // 缓存目录
                    val cacheDir = File(dataDir, "cache")
                    totalSize += getDirSize(cacheDir)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Example: 5,242,880 bytes / 1,048,576 = 5.0, shown as "5.00MB".
            val sizeMB = if (totalSize < 0) -1.0 else totalSize.toDouble() / (1024 * 1024)
            // String.format uses the default locale, so the decimal separator may be a comma.
            binding.sizeText.text = String.format("%.2f", sizeMB) + "MB"
            binding.actionImage.setOnClickListener {
                onMoreClick?.invoke(it, appInfo)
            }
        }
    }

    /**
     * Sums file lengths by recursing into subdirectories. When listFiles returns null (a missing,
     * unreadable or non-directory path), that level adds 0. A directory holding a 100-byte file
     * and a subfolder with a 50-byte file gives 150.
     */
    private fun getDirSize(dir: File): Long {
        var size: Long = 0
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                size += if (file.isDirectory) {
                    getDirSize(file)
                } else {
                    file.length()
                }
            }
        }
        return size
    }
}
