/*
 * Base class for the Robolectric tests. freshInstall resets process-wide state before each test,
 * and startMain and follow walk through activities from their recorded intents. idle, waitFor and
 * laidOut push the main looper and layout forward so background results become visible. addRecord,
 * count, records and picture prepare and inspect data directly: a record is added through the
 * app's view model, while counts and queries read the same Room database the screens use.
 */
package com.welrerel.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dotools.privacy.AgreementDialog;
import com.dotools.umlibrary.UMPostUtils;
import com.welrerel.errorbook.activity.ui.SplashActivity;
import com.welrerel.errorbook.activity.ui.main.MainActivity;
import com.welrerel.errorbook.base.BaseApp;
import com.welrerel.errorbook.db.database.ErrorBookDatabase;
import com.welrerel.errorbook.db.entity.AnswerEntity;
import com.welrerel.errorbook.utils.FileUtil;
import com.welrerel.errorbook.utils.PreferencesUtil;
import com.welrerel.errorbook.viewmodel.ErrorBookModel;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.sql.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared steps: a clean install for each test, the app's own start, and waiting for the work that
 * Room and RxJava do on their own threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshInstall() throws Exception {
        // Process-wide state outlives Robolectric's per-test application, so it is reset here.
        PreferencesUtil.INSTANCE.clear();
        UMPostUtils.INSTANCE.getEvents().clear();
        UMPostUtils.INSTANCE.getEventMaps().clear();
        UMPostUtils.INSTANCE.setInited(false);
        // The private singleton is reached by reflection, then closed and set to null so the
        // previous test's instance is not reused.
        Field instance = ErrorBookDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((ErrorBookDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
        // Restores the defaults the tests expect: camera opened from the main screen and no retake
        // path pending.
        Constant.Companion.setSCameraFrom("main");
        Constant.Companion.setSPhotoPathByRetryTake("");
    }

    static void idle() {
        // Runs the tasks already due on the main looper, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times, idling the looper and sleeping 10 ms each round, which is about
        // three seconds at least. The final assert fails the test if the condition never holds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Launches the app from its launcher activity, agrees on first run and opens MainActivity. */
    static MainActivity startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The agreement dialog is expected only while this flag, true by default, says the
        // agreement has not yet been accepted.
        if (PreferencesUtil.INSTANCE.getBoolean("isFirstAgreement", true)) {
            ((AgreementDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        }
        return follow(splash, MainActivity.class);
    }

    static Intent next(Activity from, Class<?> type) {
        // Takes the next recorded start, so each intent is consumed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity that {@code from} asked for, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Built with the recorded intent and taken through create, start and resume.
        T activity = Robolectric.buildActivity(type, next(from, type)).setup().get();
        idle();
        return activity;
    }

    /** Leaves the activity and comes back to it, as after another screen closes. */
    static void reshow(Activity activity) {
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(activity), "controller"))
                .pause().stop().restart().start().resume();
        idle();
    }

    static RecyclerView laidOut(RecyclerView rv) {
        idle();
        // A fixed 1080x1920 measure and layout gives the list room to bind its rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static ErrorBookModel model() {
        return ((BaseApp) RuntimeEnvironment.getApplication()).getApplicationScopeViewModel(ErrorBookModel.class);
    }

    /** Stores a record the way AnswerAddActivity does, and waits until it is in the database. */
    static AnswerEntity addRecord(String subject, boolean hold) throws InterruptedException {
        AnswerEntity entity = new AnswerEntity();
        entity.subjectName = subject;
        entity.hold = hold;
        entity.imgUrl = picture(40, 30, Color.BLACK);
        entity.answerContent = "answer of " + subject;
        entity.answerImgUrl = picture(20, 20, Color.WHITE);
        entity.answerBackup = "remark of " + subject;
        entity.createTime = new Date(System.currentTimeMillis());
        entity.updateTime = entity.createTime;
        // Counting before and after lets the wait cover the asynchronous insert.
        int before = count();
        model().addErrorBook(RuntimeEnvironment.getApplication(), entity);
        waitFor(() -> count() == before + 1);
        return entity;
    }

    /** Number of records in the app's database. */
    static int count() {
        try (Cursor cursor = ErrorBookDatabase.getDatabase(RuntimeEnvironment.getApplication())
                .getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM answer")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    static List<AnswerEntity> records(String hold, String subject) {
        // Hold is passed as the string "0" or "1". blockingGet waits on the calling thread for the
        // query's result.
        return ErrorBookDatabase.getDatabase(RuntimeEnvironment.getApplication()).answerDao()
                .queryAnswerListByHold(hold, subject).blockingGet();
    }

    /** Writes a plain picture under the app's photo folder and returns its path. */
    static String picture(int width, int height, int color) {
        // Makes sure the photo folder exists before writing.
        FileUtil.INSTANCE.initDirectory();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // nanoTime keeps the names distinct when several pictures are made in a row.
        File file = new File(FileUtil.INSTANCE.getFILE_PATH(), "test-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Write failures end the test at once.
            throw new RuntimeException(e);
        }
        return file.getPath();
    }
}
