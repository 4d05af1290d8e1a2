/*
 * Gathers file helpers for the app's image folder in external storage: creating directories,
 * querying MediaStore for images, renaming, deleting and naming files. getImgs runs one MediaStore
 * query sorted newest-first. It keeps only non-GIF images that still exist on disk and sit
 * directly in a folder named WatermarkCamera. deleteFile and reNameFile change files on disk, then
 * call indexFile so the media scanner refreshes its records for the affected paths. The query
 * columns, selection, URI and sort order are fixed fields used by getImgs.
 */
package com.welrerel.errorbook.utils

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.welrerel.errorbook.bean.ImgBean
import java.io.File
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date

object FileUtil {


    /**
     * Absolute root folder for app images; initDirectory creates it, and deleteFile uses it as the
     * URI of its scan broadcast.
     */
    val FILE_PATH = Environment.getExternalStorageDirectory().path + "/DCIM/errorbook/"

    /**
     * 初始化根目录
     */
    fun initDirectory() {
        createDirectory(FILE_PATH)
    }

    /**
     * 创建目录
     */
    fun createDirectory(path: String) {
        val dir = File(path)
        // mkdirs also creates missing parent folders; its boolean result is ignored, so a failure
        // goes unreported.
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * 判断文件是否存在
     */
    fun fileIsExist(path: String): Boolean {
        return File(path).exists()
    }


    /**
     * Columns requested by getImgs; only DATA, DISPLAY_NAME and MIME_TYPE are read back.
     */
    private val projections = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Video.Media.DURATION
    )


    /**
     * Matches rows whose media type equals either bound argument and whose size is positive, so
     * zero-byte files are excluded.
     */
    private val selection = ("("
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + ") AND " + MediaStore.MediaColumns.SIZE + ">0"
            )


    private val contentUri = MediaStore.Files.getContentUri("external")

    private val sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"


    /**
     * 获取 WatermarkCamera 文件夹中的图片
     */
    fun getImgs(context: Context): ArrayList<ImgBean> {
        val listImg = ArrayList<ImgBean>()
        try {
            val selectionArgs = arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()
            )
            val cursor = context.contentResolver.query(
                contentUri,
                projections,
                selection,
                selectionArgs,
                sortOrder
            )
            // moveToFirst returns false on an empty result, and the list then stays empty.
            if (cursor != null && cursor.moveToFirst()) {
                val pathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                val nameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val mimeTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                do {
                    val path = cursor.getString(pathIndex)
                    val name = cursor.getString(nameIndex)
                    val mimeType = cursor.getString(mimeTypeIndex)
                    // Inside do-while, continue jumps to the moveToNext check, so skipped rows
                    // still advance the cursor.
                    if (TextUtils.isEmpty(path) || TextUtils.isEmpty(mimeType)) continue

                    // Drops any video MIME type and GIFs even if the query returned them.
                    if (mimeType.contains("video") || mimeType == "image/gif") continue

                    val file = File(path)
                    if (file.exists() && file.isFile) {
                        val parentDir = File(path).parentFile
                        if (parentDir == null) {
                            continue
                        }
                        // Keeps only files whose immediate parent is WatermarkCamera:
                        // .../DCIM/WatermarkCamera/a.jpg passes, .../WatermarkCamera/sub/a.jpg
                        // does not.
                        if (getLastPathSegment(parentDir.absolutePath) != "WatermarkCamera") continue

                        val img = ImgBean()
                        img.path = path
                        img.name = name
                        try {
                            // If formatting fails, time stays unset but the image is still added.
                            val sdf = SimpleDateFormat("yyyy.MM.dd")
                            val time = sdf.format(Date(file.lastModified()))
                            img.time = time
                        } catch (e: Exception) {
                        }
                        listImg.add(img)
                    }
                } while (cursor!!.moveToNext())

            }
            cursor?.close()
        } catch (e: Exception) {
            // On any query or read error, whatever was collected so far is returned.
            e.printStackTrace()
        }

        return listImg
    }


    /**
     * 获取不带扩展名的文件名
     */
    fun getFileNameNoEx(filename: String?): String? {
        // Strips text after the last dot: "a.b.png" gives "a.b" and ".png" gives "". Null, empty
        // or dotless names come back unchanged.
        if (filename != null) {
            if (filename.length > 0) {
                val dot = filename.lastIndexOf('.')
                if (dot > -1 && dot < filename.length) {
                    return filename.substring(0, dot)
                }
            }
        }
        return filename
    }

    /**
     * Returns the text after the last slash: "/x/DCIM/WatermarkCamera" gives "WatermarkCamera". A
     * trailing slash would give "" because Kotlin split keeps trailing empty parts.
     */
    private fun getLastPathSegment(content: String?): String {
        if (content == null || content.length == 0) {
            return ""
        }
        val segment = content.split("/".toRegex()).toTypedArray()
        return if (segment.isEmpty()) {
            ""
        } else segment[segment.size - 1]
    }


    /**
     * 文件按时间排序
     */
    class FileComparator : Comparator<File> {
        override fun compare(f1: File?, f2: File?): Int {
            // Returns 1 when f1 is older, so sorting puts the most recently modified file first; a
            // null file throws.
            return if (f1!!.lastModified() < f2!!.lastModified()) 1
            else if (f1.lastModified() == f2.lastModified()) 0
            else -1
        }
    }


    /**
     * 删除文件
     */
    fun deleteFile(context: Context, filePath: String): Boolean {
        // Starts true, so a missing path or a directory reports success without deleting anything.
        var flag: Boolean = true
        val file = File(filePath)
        if (file.isFile && file.exists()) {
            flag = file.delete()
        }
        try {
            val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                scannerIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                contentUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(FILE_PATH));
            } else {
                contentUri = Uri.fromFile(File(FILE_PATH))
            }
            scannerIntent.data = contentUri
            context.sendBroadcast(scannerIntent)

            // Rescanning the deleted path lets MediaStore drop its stale entry.
            indexFile(context, filePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return flag
    }


    /**
     * 重命名文件
     */
    fun reNameFile(context: Context, oldPath: String, newPath: String): Boolean {
        var flag = false
        try {
            val oldFile = File(oldPath)
            if (oldFile.exists()) {
                val newFile = File(newPath)
                if (oldFile.renameTo(newFile)) {
                    // Both paths are scanned so MediaStore removes the old entry and adds the new
                    // one. If renameTo fails, false is returned and nothing is scanned.
                    indexFile(context, oldPath)
                    indexFile(context, newPath)
                    flag = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return flag
    }

    /**
     * 通知媒体库更新文件
     * @param context
     * @param filePath
     */
    fun indexFile(context: Context, filePath: String) {
        // Starts an asynchronous scan with no MIME type and no callback, so callers are not told
        // when it finishes.
        MediaScannerConnection.scanFile(
            context, arrayOf(filePath),
            null, null
        )
    }


    fun getNewImgName(): String {
        // Builds a name from the current time down to the second, followed by .png.
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
        val currDateTime = sdf.format(Date())
        val sb = StringBuffer()
        sb.append(currDateTime).append(".png")
        return sb.toString()
    }

}
