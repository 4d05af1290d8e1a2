package com.welrerel.errorbook.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtil {

    /**
     * getImage halves the decode size until neither side is larger than this.
     */
    private const val MAX_SIDE = 2000

    class Size(val width: Int, val height: Int)

    /**
     * Reads only the header; a file that cannot be decoded gives -1 for both sides.
     */
    fun getImageRealSize(path: String): Size {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        /**
         * With inJustDecodeBounds no bitmap is returned; only outWidth and outHeight are filled.
         */
        BitmapFactory.decodeFile(path, options)
        return Size(options.outWidth, options.outHeight)
    }

    /**
     * Decodes the file, downsampled by a power of two when a side is over 2000 px, so a
     * 4000x3000 photo comes back as 2000x1500. EXIF orientation is not applied.
     * Throws IllegalArgumentException when the file cannot be decoded.
     */
    fun getImage(path: String): Bitmap {
        val size = getImageRealSize(path)
        var sampleSize = 1
        // For a 5000x1000 file: 5000/2 is 2500, still over 2000, and 5000/4 is 1250, so sampleSize
        // 4 gives 1250x250. Sizes of -1 end the loop at 1.
        while (size.width / sampleSize > MAX_SIDE || size.height / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
            ?: throw IllegalArgumentException("Cannot decode image: $path")
    }

    /**
     * Scales to [width] keeping the aspect ratio, up or down. [isSampled] (getImage downsampled the
     * bitmap) does not change the result: both kinds are scaled with filtering.
     */
    @Suppress("UNUSED_PARAMETER")
    fun scaleImage(bitmap: Bitmap, width: Int, isSampled: Boolean): Bitmap {
        // The same instance is returned, not a copy, so recycling the input also recycles this
        // result.
        if (bitmap.width == width) return bitmap
        // For 1000x750 scaled to width 400, the height is 300. max(1) keeps a very wide image at
        // least 1 px tall.
        val height = Math.max(1, Math.round(bitmap.height.toFloat() * width / bitmap.width))
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * Returns a new mutable bitmap the size of [background] with [foreground] stretched over it;
     * a null foreground gives a plain copy of the background.
     */
    fun combineBitmap(background: Bitmap, foreground: Bitmap?): Bitmap {
        // ARGB_8888 keeps the foreground's alpha whatever the background's config is.
        val result = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(background, 0f, 0f, null)
        if (foreground != null) {
            // A null source rect takes the whole foreground and stretches it to the destination.
            canvas.drawBitmap(foreground, null, Rect(0, 0, background.width, background.height), null)
        }
        return result
    }

    /**
     * Writes PNG when the path ends in ".png", JPEG otherwise, creating the parent folders, and
     * then asks the media scanner to index the file. Throws IOException when writing fails.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, path: String) {
        val file = File(path)
        // The mkdirs result is ignored. If the folder is missing, FileOutputStream throws.
        file.parentFile?.mkdirs()
        val format = if (path.lowercase().endsWith(".png")) Bitmap.CompressFormat.PNG
        else Bitmap.CompressFormat.JPEG
        // Quality 100 applies to JPEG; PNG ignores it. use closes the stream even if compress
        // throws.
        val ok = FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        if (!ok) throw IOException("Cannot write image: $path")
        // Indexing runs only after a successful write.
        FileUtil.indexFile(context, path)
    }

    /**
     * Returns a pixelated copy: shrunk by blockSize with filtering, then blown up again without.
     */
    fun getMosaicBitmap(bitmap: Bitmap, blockSize: Int): Bitmap {
        // blockSize must be positive. For 1000x600 with blockSize 10, the bitmap shrinks to 100x60
        // and is scaled back up, so each pixel becomes a 10x10 block.
        val small = Bitmap.createScaledBitmap(
            bitmap, Math.max(1, bitmap.width / blockSize), Math.max(1, bitmap.height / blockSize), true
        )
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, false)
    }
}
