/*
 * Robolectric tests of adding a record. The first test picks a photo through the camera's album
 * button and confirms it on the preview. It then writes an answer and a remark in their editor
 * activities, retakes the photo, chooses a subject, and reads the saved row back from the
 * database. Robolectric does not launch started activities, so the helpers pull each recorded
 * intent, build the target activity from it and feed results back to the caller by hand. The
 * second test checks that confirming without a subject stores nothing.
 */
package com.welrerel.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrerel.errorbook.activity.ui.answer.AnswerAddActivity;
import com.welrerel.errorbook.activity.ui.answer.AnswerEditActivity;
import com.welrerel.errorbook.activity.ui.answer.BackupEditActivity;
import com.welrerel.errorbook.activity.ui.camera.CameraActivity;
import com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity;
import com.welrerel.errorbook.activity.ui.main.MainActivity;
import com.welrerel.errorbook.db.entity.AnswerEntity;
import com.welrerel.errorbook.dialog.PhotoZoomDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add a record. */
public class AnswerAddTest extends AppTest {

    /** Picks {@code pic} with the camera's album button and confirms it on the preview. */
    private static PreviewImgActivity throughCamera(Activity from, String pic) throws InterruptedException {
        // follow fails unless the camera was the next activity started.
        CameraActivity camera = follow(from, CameraActivity.class);
        Intent previewIntent = CameraTest.pick(camera, Uri.fromFile(new File(pic)));
        PreviewImgActivity preview = Robolectric.buildActivity(PreviewImgActivity.class, previewIntent).setup().get();
        // Advances the main looper's clock by 300 ms so that delayed work the preview posts runs
        // before the confirm click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        preview.findViewById(R.id.ok_img).performClick();
        // Polls until the preview finishes after the confirm click.
        waitFor(preview::isFinishing);
        return preview;
    }

    /** Saves {@code text} in the editor {@code from} opened, after taking {@code photo} there if it is not null. */
    private static <T extends Activity> T editor(Activity from, Class<T> type, String text, String photo) {
        // Takes the recorded request so its intent can be answered below.
        IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        T editor = Robolectric.buildActivity(type, asked.intent).setup().get();
        // The photo button starts an activity for result. The test answers it with a photo_path
        // extra instead of running the camera.
        if (photo != null) {
            editor.findViewById(R.id.img_take_photo).performClick();
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().putExtra("photo_path", photo));
        }
        EditText edit = editor.findViewById(type == AnswerEditActivity.class ? R.id.edit_content : R.id.edit_backup);
        edit.setText(text);
        // The counter shows the text length out of 2000; for example, "x = 4" gives "5/2000".
        assertEquals(text.length() + "/2000", ((TextView) editor.findViewById(R.id.num_txt)).getText().toString());
        editor.findViewById(R.id.btn_save).performClick();
        assertTrue(editor.isFinishing());
        // Delivers the editor's result code and intent to the caller, as the system would after
        // the editor finishes.
        shadowOf(from).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        return editor;
    }

    private static View cell(RecyclerView rv, int position) {
        // laidOut forces a layout so the view holder exists; before that the lookup would return
        // null.
        return laidOut(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recordFromCameraAlbumIsStoredWithAnswerRemarkAndRetake() throws Exception {
        MainActivity main = startMain();
        // Granted up front so the camera flow meets no permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main.findViewById(R.id.take_photo).performClick();
        PreviewImgActivity preview = throughCamera(main, picture(60, 40, Color.DKGRAY));
        // The preview opened the add screen with the saved photo's path.
        Intent addIntent = shadowOf(preview).getNextStartedActivity();
        String photo = addIntent.getStringExtra("photo_path");
        assertTrue(new File(photo).exists());
        // The controller is kept so the screen can be paused and resumed around the retake.
        ActivityController<AnswerAddActivity> ctl = Robolectric.buildActivity(AnswerAddActivity.class, addIntent).setup();
        AnswerAddActivity add = ctl.get();
        idle();
        RecyclerView grid = add.findViewById(R.id.subject_gride_list);
        assertEquals(5, grid.getAdapter().getItemCount());

        String answerPhoto = picture(20, 20, Color.WHITE);
        add.findViewById(R.id.btn_camera_append).performClick();
        editor(add, AnswerEditActivity.class, "x = 4", answerPhoto);
        // Once the answer has a photo, the camera button is hidden.
        assertEquals(View.INVISIBLE, add.findViewById(R.id.btn_camera_append).getVisibility());
        // editing the answer text again keeps its photo
        add.findViewById(R.id.btn_edit).performClick();
        editor(add, AnswerEditActivity.class, "x = 42", null);
        assertEquals("x = 42", ((TextView) add.findViewById(R.id.txt_answer_content)).getText().toString());
        add.findViewById(R.id.btn_append).performClick();
        editor(add, BackupEditActivity.class, "sign error", null);
        assertEquals("sign error", ((TextView) add.findViewById(R.id.txt_backup_content)).getText().toString());

        // The retake records where the camera was opened from.
        add.findViewById(R.id.btn_retake).performClick();
        assertEquals("answerAdd", Constant.Companion.getSCameraFrom());
        // Paused as if the camera screen covered it.
        ctl.pause();
        // Saved photos are named to the second, so the retake is confirmed in a later second.
        long second = new java.util.Date().getTime() / 1000;
        while (new java.util.Date().getTime() / 1000 == second) Thread.sleep(10);
        throughCamera(add, picture(50, 50, Color.BLUE));
        // The retaken photo's path is left in Constant for the add screen to pick up.
        String retaken = Constant.Companion.getSPhotoPathByRetryTake();
        assertNotEquals(photo, retaken);
        ctl.resume();
        // Resuming the add screen takes the path and clears it.
        assertEquals("", Constant.Companion.getSPhotoPathByRetryTake());

        // Grid position 1 is expected to be the subject 数学.
        TextView math = cell(grid, 1).findViewById(R.id.subject_name);
        assertEquals("数学", math.getText().toString());
        math.performClick();
        idle();
        add.findViewById(R.id.btn_add).performClick();
        // The insert finishes asynchronously, so the test polls the row count.
        waitFor(() -> count() == 1);
        // Hold "0" selects records that are not held.
        List<AnswerEntity> stored = records("0", "数学");
        assertEquals(1, stored.size());
        AnswerEntity e = stored.get(0);
        // The stored photo is the retaken one, not the first.
        assertEquals(retaken, e.imgUrl);
        assertEquals("x = 42", e.answerContent);
        assertEquals(answerPhoto, e.answerImgUrl);
        assertEquals("sign error", e.answerBackup);
        assertFalse(e.hold);
        assertNotNull(e.createTime);
        assertNotNull(e.updateTime);
        assertTrue(add.isFinishing());

        // Saving opens the home screen. Its cell for the subject must come to show a count of 1 in
        // the third child of its subject layout.
        MainActivity home = follow(add, MainActivity.class);
        RecyclerView subjects = home.findViewById(R.id.subject_list);
        waitFor(() -> "1".equals(((TextView) ((ViewGroup) cell(subjects, 1).findViewById(R.id.subject_layout)).getChildAt(2)).getText().toString()));
    }

    @Test
    public void confirmWithoutSubjectStoresNothingAndZoomShowsPhoto() throws Exception {
        // Built straight from an intent carrying a photo path, skipping the camera.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerAddActivity.class)
                .putExtra("photo_path", picture(60, 40, Color.GRAY));
        AnswerAddActivity add = Robolectric.buildActivity(AnswerAddActivity.class, intent).setup().get();
        idle();
        add.findViewById(R.id.btn_add).performClick();
        assertEquals("请先选择一个科目", ShadowToast.getTextOfLatestToast());
        // No other screen is started and the add screen stays open.
        assertNull(shadowOf(add).getNextStartedActivity());
        assertFalse(add.isFinishing());
        // Gives any stray insert time to land before the count is checked.
        Thread.sleep(100);
        assertEquals(0, count());

        // The zoom button opens the photo in a PhotoZoomDialog.
        add.findViewById(R.id.img_subject_zomm).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoZoomDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
