/*
 * Exercises the photo preview editor with native graphics: freehand strokes, rectangles,
 * undo/redo, rotation, a mosaic layer, and what confirming saves and where it goes. openPreview
 * takes the camera's album path with a black 300x200 picture and starts the preview with the
 * intent it returns. frame computes where an image of a given size sits, letterboxed, inside the
 * brush view. vx and vy use that rectangle to turn bitmap pixels into view points for drag's
 * synthetic touches. The tests treat the working image as 1500x1000, the size the saved file turns
 * out to have. Assertions read pixels from the brush or mosaic layer and from the decoded saved
 * file.
 */
package com.welrerel.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.welrerel.errorbook.activity.ui.answer.AnswerAddActivity;
import com.welrerel.errorbook.activity.ui.camera.CameraActivity;
import com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity;
import com.welrerel.errorbook.utils.FileUtil;
import com.welrerel.errorbook.view.BrushDrawingView;
import com.welrerel.errorbook.view.MosaicView;
import com.welrerel.errorbook.view.PhotoEditView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Cover and confirm the photo. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest extends AppTest {

    /**
     * Helper state shared by all the helpers: the open preview, its brush view, the image's
     * rectangle on screen and the bitmap width that rectangle maps from.
     */
    private PreviewImgActivity preview;
    private BrushDrawingView brush;
    private Rect rect;
    private int imageWidth;

    /** Opens the preview the camera's album path starts for a black 300x200 picture. */
    private void openPreview(CameraActivity camera) {
        Intent intent = CameraTest.pick(camera, Uri.fromFile(new File(picture(300, 200, Color.BLACK))));
        preview = Robolectric.buildActivity(PreviewImgActivity.class, intent).setup().get();
        // 300 ms of main-looper time plus an idle, so the preview has finished its posted setup
        // and the brush view has a size before frame reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();
        brush = ((PhotoEditView) preview.findViewById(R.id.edit_img)).getBrushDrawingView();
        frame(1500, 1000);
    }

    /** Where an image of {@code width} x {@code height} is shown in a view the size of the brush view. */
    private void frame(int width, int height) {
        imageWidth = width;
        // Uniform fit-inside scale. For example, a 1000x500 view and a 1500x1000 image give
        // min(0.667, 0.5) = 0.5, a 750x500 rectangle, left (1000-750)/2 = 125 and top 0.
        float scale = Math.min(brush.getWidth() / (float) width, brush.getHeight() / (float) height);
        int w = (int) (width * scale), h = (int) (height * scale);
        rect = new Rect((brush.getWidth() - w) / 2, (brush.getHeight() - h) / 2, 0, 0);
        rect.right = rect.left + w;
        rect.bottom = rect.top + h;
    }

    /** View point of bitmap pixel (bx, by). */
    private float vx(int bx) {
        return rect.left + bx * rect.width() / (float) imageWidth;
    }

    private float vy(int by) {
        // Uses the width ratio for y too; this holds because the scale is the same on both axes,
        // up to integer rounding.
        return rect.top + by * rect.width() / (float) imageWidth;
    }

    /** Drags on {@code view} from bitmap pixel (x1, y1) to (x2, y2). */
    private void drag(View view, int x1, int y1, int x2, int y2) {
        // One gesture: DOWN at the start, a MOVE halfway, a MOVE at the end and UP at the end,
        // with event times 1 ms apart and a shared down time.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            float f = i == 0 ? 0 : i == 1 ? 0.5f : 1;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i],
                    vx(x1) + f * (vx(x2) - vx(x1)), vy(y1) + f * (vy(y2) - vy(y1)), 0));
        }
        idle();
    }

    private static boolean white(Bitmap b, int x, int y) {
        // White means opaque as well, so a clear pixel on a transparent layer is not white; black
        // checks only the colour bits.
        return (b.getPixel(x, y) & 0xFFFFFF) == 0xFFFFFF && Color.alpha(b.getPixel(x, y)) == 255;
    }

    private static boolean black(Bitmap b, int x, int y) {
        return (b.getPixel(x, y) & 0xFFFFFF) == 0;
    }

    private void confirm() throws InterruptedException {
        preview.findViewById(R.id.ok_img).performClick();
        // Saving may finish after the click returns, so this polls until the preview is finishing.
        waitFor(() -> preview.isFinishing());
    }

    @Test
    public void strokeAndRectangleCoverThePhotoFromMain() throws Exception {
        openPreview(CameraTest.openCamera());
        // Makes sure the image shows large enough for pixel-level mapping to be meaningful.
        assertTrue(rect.width() > 100);
        // A horizontal stroke along bitmap row 300, from x 200 to 800.
        drag(brush, 200, 300, 800, 300);

        // The erase button reveals the line choices. The picked one shows ic_line_3_press, the
        // rest their normal icons, and choice 0 is the rectangle tool with its own icon.
        preview.findViewById(R.id.earse_img).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.line_layout).getVisibility());
        int[] lines = {R.id.line0_img, R.id.line1_img, R.id.line2_img, R.id.line3_img};
        for (int i = 1; i <= 3; i++) {
            preview.findViewById(lines[i]).performClick();
            for (int j = 0; j <= 3; j++) {
                int icon = j == i ? R.drawable.ic_line_3_press : j == 0 ? R.drawable.ic_line_rect_normal : R.drawable.ic_line_3_normal;
                assertEquals(icon, shadowOf(((ImageView) preview.findViewById(lines[j])).getDrawable()).getCreatedFromResId());
            }
        }
        // With the rectangle tool, dragging from (900, 500) to (1300, 800) fills that box; (1100,
        // 650) is its centre and (500, 300) lies on the earlier stroke.
        preview.findViewById(R.id.line0_img).performClick();
        drag(brush, 900, 500, 1300, 800);
        Bitmap layer = brush.getBrushBitmap();
        assertTrue(white(layer, 500, 300) && white(layer, 1100, 650));

        // Undo removes only the last shape: the rectangle's centre turns transparent while the
        // stroke stays. Redo brings it back.
        preview.findViewById(R.id.ic_undo).performClick();
        layer = brush.getBrushBitmap();
        assertEquals(0, Color.alpha(layer.getPixel(1100, 650)));
        assertTrue(white(layer, 500, 300));
        preview.findViewById(R.id.ic_redo).performClick();
        assertTrue(white(brush.getBrushBitmap(), 1100, 650));

        confirm();
        Intent add = shadowOf(preview).getNextStartedActivity();
        assertEquals(AnswerAddActivity.class.getName(), add.getComponent().getClassName());
        String saved = add.getStringExtra("photo_path");
        // The edited picture is written under FileUtil's FILE_PATH and handed to
        // AnswerAddActivity.
        assertTrue(saved.startsWith(FileUtil.INSTANCE.getFILE_PATH()));
        Bitmap out = BitmapFactory.decodeFile(saved);
        assertEquals(1500, out.getWidth());
        assertEquals(1000, out.getHeight());
        // White on the stroke, at the rectangle's centre and 12 px inside two of its corners.
        assertTrue(white(out, 500, 300) && white(out, 1100, 650) && white(out, 912, 512) && white(out, 1288, 788));
        // Black 30 px below the stroke, far outside, below the rectangle and left of it.
        assertTrue(black(out, 500, 330) && black(out, 100, 100) && black(out, 1100, 850) && black(out, 850, 650));
    }

    @Test
    public void retakeFromAnswerAddIsRotatedAndHandedBack() throws Exception {
        ActivityController<AnswerAddActivity> controller = Robolectric.buildActivity(AnswerAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerAddActivity.class)
                        .putExtra("photo_path", picture(30, 20, Color.BLACK))).setup();
        controller.get().findViewById(R.id.btn_retake).performClick();
        // The retake path opens the same preview, but as the answer-add caller.
        openPreview(follow(controller.get(), CameraActivity.class));
        drag(brush, 100, 100, 400, 100);
        preview.findViewById(R.id.ic_rotation_img).performClick();
        // One rotation press turns the edit view 90 degrees.
        assertEquals(90f, preview.findViewById(R.id.edit_img).getRotation(), 0f);

        confirm();
        // From a retake nothing is started; the saved path goes into Constant's retry-take value
        // instead.
        assertNull(shadowOf(preview).getNextStartedActivity());
        String saved = Constant.Companion.getSPhotoPathByRetryTake();
        Bitmap out = BitmapFactory.decodeFile(saved);
        // Rotated by a quarter turn, the 1500x1000 image is saved as 1000x1500.
        assertEquals(1000, out.getWidth());
        assertEquals(1500, out.getHeight());
        // clockwise: bitmap pixel (x, y) lands on (999 - y, x)
        assertTrue(white(out, 899, 250) && black(out, 100, 250));

        // On resume the answer-add screen takes the path over and clears the shared value back to
        // "".
        controller.pause().resume();
        assertEquals(saved, controller.get().getMPhotoPath());
        assertEquals("", Constant.Companion.getSPhotoPathByRetryTake());

        // a retake closed without confirming keeps the photo
        controller.get().findViewById(R.id.btn_retake).performClick();
        openPreview(follow(controller.get(), CameraActivity.class));
        // Closing the preview without confirming leaves the earlier saved photo in place.
        preview.findViewById(R.id.close_img).performClick();
        assertTrue(preview.isFinishing());
        controller.pause().resume();
        assertEquals(saved, controller.get().getMPhotoPath());
    }

    @Test
    public void mosaicStrokeBegunOutsideIsItsOwnAndANewImageStartsClean() throws Exception {
        openPreview(CameraTest.openCamera());
        MosaicView mosaic = ((PhotoEditView) preview.findViewById(R.id.edit_img)).getMosaicView();
        // The mosaic view is given editing, a 40-pixel brush and the brush view's size, so the
        // same vx/vy mapping applies to it.
        mosaic.setEditable(true);
        mosaic.setMosaicBrushWidth(40.0);
        int wide = View.MeasureSpec.makeMeasureSpec(brush.getWidth(), View.MeasureSpec.EXACTLY);
        int high = View.MeasureSpec.makeMeasureSpec(brush.getHeight(), View.MeasureSpec.EXACTLY);
        mosaic.measure(wide, high);
        mosaic.layout(0, 0, brush.getWidth(), brush.getHeight());
        drag(mosaic, 100, 100, 400, 100);
        long t = SystemClock.uptimeMillis();
        // This stroke starts at y = -1, above the view, then goes down column 800 to row 600.
        mosaic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx(800), -1, 0));
        mosaic.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, vx(800), vy(600), 0));
        mosaic.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, vx(800), vy(600), 0));
        Bitmap layer = mosaic.getMosaicBitmap();
        assertEquals(255, Color.alpha(layer.getPixel(250, 100)));
        assertEquals(255, Color.alpha(layer.getPixel(800, 300)));
        // (600, 350) is the midpoint from the first stroke's end (400, 100) to (800, 600). It
        // stays clear, so the outside stroke was not joined onto the previous one.
        assertEquals(0, Color.alpha(layer.getPixel(600, 350)));

        Bitmap portrait = Bitmap.createBitmap(1000, 1500, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.BLACK);
        // A new background bitmap must drop the old paths.
        mosaic.setMosaicBackgroundResource(portrait);
        assertTrue(mosaic.pathsIsEmpty());
        // Re-laid out and re-framed for the 1000x1500 portrait, so the mapping matches the new
        // image.
        mosaic.measure(wide, high);
        mosaic.layout(0, 0, brush.getWidth(), brush.getHeight());
        frame(1000, 1500);
        drag(mosaic, 100, 1200, 900, 1200);
        layer = mosaic.getMosaicBitmap();
        assertEquals(1500, layer.getHeight());
        assertEquals(255, Color.alpha(layer.getPixel(500, 1200)));
        // The layer now has the portrait's height, and the earlier stroke's point (250, 100) is
        // clear.
        assertEquals(0, Color.alpha(layer.getPixel(250, 100)));
    }
}
