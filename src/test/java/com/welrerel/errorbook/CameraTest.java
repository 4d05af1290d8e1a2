/*
 * Drives the camera screen under Robolectric, reached from the main screen, from the answer-add
 * retake button and from the answer-edit photo button, and checks where an album picture goes
 * next. openCamera grants the permissions before the click, and pick answers the album picker with
 * a chosen Uri and returns whatever the camera starts afterwards. The caller decides the outcome,
 * through Constant's camera-from value and the "from" extra. From main and answerAdd the camera
 * starts the preview and finishes. From answerEdit it starts nothing and hands the path back as
 * its own result.
 */
package com.welrerel.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.dotools.umlibrary.UMPostUtils;
import com.welrerel.errorbook.activity.ui.answer.AnswerAddActivity;
import com.welrerel.errorbook.activity.ui.answer.AnswerEditActivity;
import com.welrerel.errorbook.activity.ui.camera.CameraActivity;
import com.welrerel.errorbook.activity.ui.camera.CameraFragment;
import com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity;
import com.welrerel.errorbook.activity.ui.main.MainActivity;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The camera screen and its album path. */
public class CameraTest extends AppTest {

    /** From the main screen's take-photo button, with the permissions already granted. */
    static CameraActivity openCamera() {
        // Granted before the click, so the take-photo button skips the permission request (see
        // MainScreenTest) and starts the camera directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        main.findViewById(R.id.take_photo).performClick();
        return follow(main, CameraActivity.class);
    }

    /** Presses the album button and answers the picker with {@code uri}; returns the camera's next start. */
    static Intent pick(Activity camera, Uri uri) {
        camera.findViewById(R.id.img_album).performClick();
        // The picker is started for a result; it is checked here and then also taken off the plain
        // started-activity queue, so the final read returns only what the camera starts after the
        // result.
        ShadowActivity.IntentForResult picker = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
        assertEquals(picker.intent, shadowOf(camera).getNextStartedActivity());
        // A RESULT_OK reply carrying only the data Uri, as a gallery app would send.
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        // Null when the camera starts nothing, which is the answerEdit case.
        return shadowOf(camera).getNextStartedActivity();
    }

    @Test
    public void albumPictureOpensPreviewFromMain() {
        CameraActivity camera = openCamera();
        // Opening from the main screen sets the camera-from value to "main"; the preview's "from"
        // extra echoes it below.
        assertEquals("main", Constant.Companion.getSCameraFrom());
        assertTrue(camera.getSupportFragmentManager().findFragmentById(R.id.camera_container) instanceof CameraFragment);
        assertTrue(camera.findViewById(R.id.view_finder) instanceof PreviewView);
        assertEquals(View.GONE, camera.findViewById(R.id.loading_layout).getVisibility());

        // A file Uri is passed through unchanged: photo_path is this path and photo_name its last
        // segment.
        String path = picture(300, 200, Color.BLACK);
        Intent preview = pick(camera, Uri.fromFile(new File(path)));
        assertTrue(UMPostUtils.INSTANCE.getEvents().contains("shot_album_click"));
        assertEquals(PreviewImgActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(path, preview.getStringExtra("photo_path"));
        assertEquals(new File(path).getName(), preview.getStringExtra("photo_name"));
        assertEquals("main", preview.getStringExtra("from"));
        // The camera closes itself once it has handed the picture on.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void contentUriIsCopiedToAReadableFile() throws Exception {
        CameraActivity camera = openCamera();
        // A content Uri has no file path, so the camera must read the stream and write a copy; the
        // shadow resolver serves a 30x20 red picture for it.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(camera.getContentResolver()).registerInputStream(uri, new FileInputStream(picture(30, 20, Color.RED)));
        Intent preview = pick(camera, uri);
        String copy = preview.getStringExtra("photo_path");
        // Decoding the copy checks the content, not just the path: width 30 and the centre pixel
        // (15, 10) still red.
        Bitmap bitmap = BitmapFactory.decodeFile(copy);
        assertEquals(30, bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(15, 10));
        assertEquals(new File(copy).getName(), preview.getStringExtra("photo_name"));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void retakeFromAnswerAddGoesToPreviewAndAnswerEditGetsThePath() {
        String path = picture(300, 200, Color.BLACK);
        // AnswerAddActivity is given a photo_path extra, as its retake button expects to open over
        // an existing photo.
        AnswerAddActivity add = Robolectric.buildActivity(AnswerAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerAddActivity.class).putExtra("photo_path", path)).setup().get();
        add.findViewById(R.id.btn_retake).performClick();
        CameraActivity camera = follow(add, CameraActivity.class);
        Intent preview = pick(camera, Uri.fromFile(new File(path)));
        // Started from answer-add, the preview is told "answerAdd" rather than "main".
        assertEquals("answerAdd", preview.getStringExtra("from"));
        assertTrue(camera.isFinishing());

        AnswerEditActivity edit = Robolectric.buildActivity(AnswerEditActivity.class).setup().get();
        edit.findViewById(R.id.img_take_photo).performClick();
        camera = follow(edit, CameraActivity.class);
        // From answer-edit no preview is started; instead the camera finishes with RESULT_OK and
        // the picked path as its result.
        assertNull(pick(camera, Uri.fromFile(new File(path))));
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(path, shadowOf(camera).getResultIntent().getStringExtra("photo_path"));
    }

    @Test
    public void buttonsWithoutACamera() {
        CameraActivity camera = openCamera();
        View flash = camera.findViewById(R.id.flashlight_img);
        // The flash icon shows off as alpha 0.5 and on as 1, and toggles even though no camera is
        // bound.
        assertEquals(0.5f, flash.getAlpha(), 0f);
        flash.performClick();
        assertEquals(1f, flash.getAlpha(), 0f);
        flash.performClick();
        assertEquals(0.5f, flash.getAlpha(), 0f);

        // With no bound camera the shutter only logs its event: nothing is started, the screen
        // stays open and the loading layout stays hidden.
        camera.findViewById(R.id.take_photo_img).performClick();
        idle();
        assertTrue(UMPostUtils.INSTANCE.getEvents().contains("shot_shutter_click"));
        assertFalse(camera.isFinishing());
        assertNull(shadowOf(camera).getNextStartedActivity());
        assertEquals(View.GONE, camera.findViewById(R.id.loading_layout).getVisibility());

        // a cancelled pick changes nothing
        camera.findViewById(R.id.img_album).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(camera).getNextStartedActivityForResult();
        // A cancelled reply carries no data intent at all.
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertFalse(camera.isFinishing());

        // The close button is the only exit here that finishes the camera without handing a
        // picture on.
        camera.findViewById(R.id.close_img).performClick();
        assertTrue(camera.isFinishing());
    }
}
