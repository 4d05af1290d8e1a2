/*
 * Covers the main screen: the home tab's grid of subject cells with record counts, the bottom bar
 * and My tab, the take-photo permission flow, the first-launch tips popup, the second-launch
 * rating dialog and the daily subject-count report. cell and grid read the home fragment's list
 * and render it as text such as "语文0 数学0 +". expectGrid polls that text because counts come from
 * background queries. Records go in through addRecord and out through the shared ErrorBookModel,
 * and reshow redraws the screen. PreferencesUtil keys are written directly to steer the launch
 * counter, the last rating time and the report time.
 */
package com.welrerel.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dotools.privacy.AgreementActivity;
import com.dotools.privacy.PraiseDialog;
import com.dotools.privacy.PrivacyPolicyActivity;
import com.dotools.privacy.WebFeedBackActivity;
import com.dotools.umlibrary.UMPostUtils;
import com.welrerel.errorbook.activity.ui.answer.AnswerListActivity;
import com.welrerel.errorbook.activity.ui.camera.CameraActivity;
import com.welrerel.errorbook.activity.ui.main.MainActivity;
import com.welrerel.errorbook.utils.PreferencesUtil;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, the home tab's subject grid and the My tab. */
public class MainScreenTest extends AppTest {

    static View cell(MainActivity main, int position) {
        // The list is laid out first, since a view holder for a position exists only after layout.
        RecyclerView rv = laidOut(main.getMHomeFrag().requireView().findViewById(R.id.subject_list));
        // Null past the last adapter position, which is how grid's loop ends.
        return position < rv.getAdapter().getItemCount() ? rv.findViewHolderForAdapterPosition(position).itemView : null;
    }

    /** The home grid as name+count cells, "+" for the edit cell. */
    static String grid(MainActivity main) {
        StringBuilder cells = new StringBuilder();
        View item;
        // Walks cells from position 0 until cell returns null or the edit cell is reached.
        for (int i = 0; (item = cell(main, i)) != null; i++) {
            ViewGroup subject = item.findViewById(R.id.subject_layout);
            // The edit cell is the one whose edit_subject_layout is visible; grid stops there with
            // "+", so nothing after it is read.
            if (item.findViewById(R.id.edit_subject_layout).getVisibility() == View.VISIBLE) {
                return cells.append("+").toString();
            }
            // A subject cell's layout holds icon, name and count in that order; the icon must have
            // a background.
            assertNotNull(subject.getChildAt(0).getBackground());
            // Name and count are joined with no gap and a space follows, so 数学 with 2 records
            // gives "数学2 ".
            cells.append(((TextView) subject.getChildAt(1)).getText()).append(((TextView) subject.getChildAt(2)).getText()).append(' ');
        }
        return cells.toString();
    }

    static void expectGrid(MainActivity main, String expected) throws InterruptedException {
        // Up to 300 polls 10 ms apart, about three seconds; the final assertion shows the last
        // grid seen if it never matched.
        for (int i = 0; i < 300 && !expected.equals(grid(main)); i++) {
            Thread.sleep(10);
        }
        assertEquals(expected, grid(main));
    }

    @Test
    public void homeGridCountsRecordsPerSubject() throws Exception {
        MainActivity main = startMain();
        // Five default subjects in this order, then the edit cell.
        expectGrid(main, "语文0 数学0 英语0 物理0 化学0 +");
        // Position 4 is 化学, whose icon comes from ic_subject_huaxue.
        assertEquals(R.drawable.ic_subject_huaxue, shadowOf(cell(main, 4)
                .findViewById(R.id.subject_icon).getBackground()).getCreatedFromResId());

        // Both 数学 records count, whatever the second addRecord argument, so the fresh activity
        // shows 数学2.
        addRecord("数学", false);
        addRecord("数学", true);
        addRecord("语文", false);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        expectGrid(again, "语文1 数学2 英语0 物理0 化学0 +");

        // Removes the 数学 record from the "1" group; count() dropping to 2 shows the delete landed
        // before the screen is redrawn.
        model().delErrorBook(RuntimeEnvironment.getApplication(), records("1", "数学").get(0));
        waitFor(() -> count() == 2);
        reshow(again);
        expectGrid(again, "语文1 数学1 英语0 物理0 化学0 +");

        // The remaining record of each subject sits in the "0" group.
        for (String subject : List.of("数学", "语文")) {
            model().delErrorBook(RuntimeEnvironment.getApplication(), records("0", subject).get(0));
        }
        waitFor(() -> count() == 0);
        reshow(again);
        expectGrid(again, "语文0 数学0 英语0 物理0 化学0 +");
    }

    @Test
    public void subjectCellOpensItsRecordsOncePerSecond() {
        MainActivity main = startMain();
        View maths = cell(main, 1).findViewById(R.id.item_layout);
        maths.performClick();
        // The second click within a second is swallowed: only one list screen starts, and the
        // queue is empty after it.
        maths.performClick();
        assertEquals("数学", next(main, AnswerListActivity.class).getStringExtra("subjectName"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // After a full second of main-looper time a click goes through again, here on 语文 at
        // position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        cell(main, 0).findViewById(R.id.item_layout).performClick();
        assertEquals("语文", next(main, AnswerListActivity.class).getStringExtra("subjectName"));
    }

    @Test
    public void bottomBarSwitchesToMyTabWithItsRows() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.home_vp);
        View bottom = main.findViewById(R.id.bottomView);
        // Page 0 is the home tab and page 1 the My tab.
        assertEquals(0, pager.getCurrentItem());
        bottom.findViewById(R.id.navigation_my).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());

        View my = main.getMMyFrag().requireView();
        assertEquals("v1.0", ((TextView) my.findViewById(R.id.version_name)).getText().toString());
        my.findViewById(R.id.feedback_layout).performClick();
        // The extra's default is true, so false proves the My tab set it explicitly.
        assertFalse(next(main, WebFeedBackActivity.class).getBooleanExtra("isShowTitle", true));
        my.findViewById(R.id.xieyi_layout).performClick();
        next(main, AgreementActivity.class);
        my.findViewById(R.id.yinshi_layout).performClick();
        next(main, PrivacyPolicyActivity.class);

        bottom.findViewById(R.id.navigation_home).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void takePhotoAsksPermissionsThenOpensCamera() {
        MainActivity main = startMain();
        // Preset to another caller so the click's reset to "main" can be seen after the camera
        // opens.
        Constant.Companion.setSCameraFrom("answerEdit");
        main.findViewById(R.id.take_photo).performClick();
        assertTrue(UMPostUtils.INSTANCE.getEvents().contains("fp_shotbutton_click"));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        List<String> asked = List.of(request.requestedPermissions);
        assertTrue(asked.containsAll(List.of(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)));
        // Robolectric records the permission request as a started activity with this action;
        // taking it off the queue leaves the queue empty for the denial check.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());

        // One denied entry blocks the camera; the other entries stay 0, which is
        // PERMISSION_GRANTED.
        int[] denied = new int[asked.size()];
        denied[0] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // All zeros report every permission granted; the permissions were also granted on the
        // application, so the next click's own check passes.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[asked.size()]);
        next(main, CameraActivity.class);
        assertEquals("main", Constant.Companion.getSCameraFrom());

        // once granted, the button goes straight to the camera
        main.findViewById(R.id.take_photo).performClick();
        next(main, CameraActivity.class);
    }

    @Test
    public void tipsPopupOnFirstLaunchOnly() {
        startMain();
        // The tips popup is not shown at once but after one second of main-looper time.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tips.isShowing());
        assertEquals("点击这里拍照，添加错题",
                ((TextView) ((ViewGroup) tips.getContentView()).getChildAt(0)).getText().toString());
        // The shown flag is saved, so a later launch does not show the popup again.
        assertTrue(PreferencesUtil.INSTANCE.getBoolean("isShowAddTips", false));
        tips.dismiss();

        startMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The second launch creates no new popup: the latest is still the dismissed one.
        assertSame(tips, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void ratingDialogOnSecondLaunchOnly() {
        startMain();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PraiseDialog);
        // The first launch counts itself into runNum and asks nothing.
        assertEquals(1, PreferencesUtil.INSTANCE.getInt("runNum", 0));

        startMain();
        PraiseDialog second = (PraiseDialog) ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        second.closeButton.performClick();

        // a second launch again on the day it was shown: not asked twice a day
        PreferencesUtil.INSTANCE.saveValue("runNum", 1);
        startMain();
        assertSame(second, ShadowDialog.getLatestDialog());

        // The time is cleared, but runNum goes from 2 to 3; only the second launch asks, so no new
        // dialog appears.
        PreferencesUtil.INSTANCE.saveValue("show_market_lasttime", 0L);
        startMain();
        assertEquals(3, PreferencesUtil.INSTANCE.getInt("runNum", 0));
        assertSame(second, ShadowDialog.getLatestDialog());

        // Counter and time both reset, so the dialog appears once more.
        PreferencesUtil.INSTANCE.saveValue("runNum", 1);
        PreferencesUtil.INSTANCE.saveValue("show_market_lasttime", 0L);
        MainActivity main = startMain();
        PraiseDialog asked = (PraiseDialog) ShadowDialog.getLatestDialog();
        assertTrue(asked != second && asked.isShowing());
        // Complaining opens feedback without a title and saves show_market false, which blocks the
        // dialog for good, as the reset after it shows.
        asked.complainButton.performClick();
        assertFalse(next(main, WebFeedBackActivity.class).getBooleanExtra("isShowTitle", true));
        assertFalse(PreferencesUtil.INSTANCE.getBoolean("show_market", true));

        PreferencesUtil.INSTANCE.saveValue("runNum", 1);
        PreferencesUtil.INSTANCE.saveValue("show_market_lasttime", 0L);
        startMain();
        assertSame(asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void subjectCountsReportedOnceADay() throws Exception {
        addRecord("数学", false);
        addRecord("数学", true);
        addRecord("语文", false);
        // 生物 is not one of the five subjects, and subjects with no records are not reported, so
        // only 数学 and 语文 produce events.
        addRecord("生物", false);
        MainActivity main = startMain();
        waitFor(() -> UMPostUtils.INSTANCE.getEventMaps().size() == 2);
        // Each event renders as its name followed by its map; the list is sorted because the
        // report order is not fixed.
        assertEquals("[subject_number_of_problem{name=数学, num=2}, subject_number_of_problem{name=语文, num=1}]",
                UMPostUtils.INSTANCE.getEventMaps().stream().map(e -> e.getFirst() + e.getSecond())
                        .sorted().collect(Collectors.toList()).toString());

        // The answer-count data is cleared and waited for again, so a fresh query runs and still
        // adds no events within the same day.
        model().getMAnswerNumList().setValue(null);
        reshow(main);
        waitFor(() -> model().getMAnswerNumList().getValue() != null);
        assertEquals(2, UMPostUtils.INSTANCE.getEventMaps().size());

        // The report time is kept in seconds; moving it one day back lets the next query report
        // both subjects again, four events in all.
        PreferencesUtil.INSTANCE.saveValue("subjectnum_report_time",
                System.currentTimeMillis() / 1000 - 24 * 3600);
        reshow(main);
        waitFor(() -> UMPostUtils.INSTANCE.getEventMaps().size() == 4);
    }
}
