/*
 * Robolectric tests of a subject's record list and a record's detail screen. main seeds three
 * records of 数学, one of them held, plus one of 语文, then starts the app. subject waits for a
 * home-grid count and opens that subject's list, whose two tabs hold the records that are not held
 * and those that are held. The detail test edits the answer and remark through their editor
 * activities, toggles hold, and deletes after a cancelled first try. It checks each change in the
 * database and in the lists after they are shown again.
 */
package com.welrerel.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welrerel.errorbook.activity.ui.answer.AnswerAdapter;
import com.welrerel.errorbook.activity.ui.answer.AnswerEditActivity;
import com.welrerel.errorbook.activity.ui.answer.AnswerInfoActivity;
import com.welrerel.errorbook.activity.ui.answer.AnswerListActivity;
import com.welrerel.errorbook.activity.ui.answer.BackupEditActivity;
import com.welrerel.errorbook.activity.ui.answer.TabPagerAdapter;
import com.welrerel.errorbook.activity.ui.main.MainActivity;
import com.welrerel.errorbook.db.entity.AnswerEntity;
import com.welrerel.errorbook.dialog.PhotoZoomDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The records of a subject and a record's detail. */
public class AnswerListTest extends AppTest {

    private static MainActivity main() throws Exception {
        addRecord("数学", false);
        addRecord("数学", false);
        addRecord("数学", true);
        addRecord("语文", false);
        return startMain();
    }

    /** Opens the subject at {@code position} of the home grid once its count shows. */
    private static AnswerListActivity subject(MainActivity main, int position, String count)
            throws Exception {
        // Lets a second of delayed main-looper work run before the grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        RecyclerView grid = main.findViewById(R.id.subject_list);
        // Waits until the cell's count text matches, so the seeded rows have been counted.
        waitFor(() -> count.equals(countText(laidOut(grid).findViewHolderForAdapterPosition(position).itemView)));
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_layout).performClick();
        return follow(main, AnswerListActivity.class);
    }

    private static String countText(View cell) {
        // The count is the third child of the cell's subject layout.
        return ((TextView) ((ViewGroup) cell.findViewById(R.id.subject_layout)).getChildAt(2)).getText().toString();
    }

    private static View tab(AnswerListActivity list, int i) {
        ViewPager pager = list.findViewById(R.id.view_pager);
        // Reads the tab's fragment view from the pager adapter; requireView throws if that
        // fragment has no view yet.
        return ((TabPagerAdapter) pager.getAdapter()).getItem(i).requireView();
    }

    /** Waits until tab {@code i} shows {@code n} records, all of 数学 with the tab's hold. */
    private static RecyclerView rows(AnswerListActivity list, int i, int n) throws Exception {
        RecyclerView rv = tab(list, i).findViewById(R.id.tab_list);
        // Both the adapter count and the laid-out children must reach n, since rows are read by
        // child index below.
        waitFor(() -> rv.getAdapter().getItemCount() == n && laidOut(rv).getChildCount() == n);
        for (int k = 0; k < n; k++) {
            AnswerEntity e = ((AnswerAdapter) rv.getAdapter()).getList().get(k);
            assertEquals("数学", e.subjectName);
            // Tab 0 lists records that are not held, tab 1 the held ones.
            assertEquals(i == 1, e.hold);
            ViewGroup row = (ViewGroup) ((ViewGroup) rv.getChildAt(k)).getChildAt(0);
            // Child 1 of a row's first child shows the answer text.
            assertEquals(e.answerContent, ((TextView) row.getChildAt(1)).getText().toString());
        }
        // The reload button shows only on an empty tab.
        assertEquals(n == 0 ? View.VISIBLE : View.GONE, tab(list, i).findViewById(R.id.reload_btn).getVisibility());
        return rv;
    }

    private static <T extends Activity> void edit(Activity from, int button, Class<T> type, int field, String was, String text) {
        from.findViewById(button).performClick();
        IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        T editor = Robolectric.buildActivity(type, asked.intent).setup().get();
        EditText edit = editor.findViewById(field);
        // The editor must open with the current text already filled in.
        assertEquals(was, edit.getText().toString());
        edit.setText(text);
        editor.findViewById(R.id.btn_save).performClick();
        shadowOf(from).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private static int holdIcon(AnswerInfoActivity info) {
        // Identifies the left drawable of the hold label by the resource it was created from.
        return shadowOf(((TextView) info.findViewById(R.id.txt_hold)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void subjectListsItsRecordsByHold() throws Exception {
        MainActivity main = main();
        // Position 1 counts 3: two records that are not held and one that is held.
        AnswerListActivity math = subject(main, 1, "3");
        assertEquals("数学", ((TextView) math.findViewById(R.id.txt_title)).getText().toString());
        rows(math, 0, 2);
        rows(math, 1, 1);

        math.findViewById(R.id.img_back).performClick();
        assertTrue(math.isFinishing());
        // Nothing was seeded for position 2, so both its tabs are empty.
        AnswerListActivity english = subject(main, 2, "0");
        rows(english, 0, 0);
        rows(english, 1, 0);
    }

    @Test
    public void detailEditsHoldsAndDeletes() throws Exception {
        MainActivity main = main();
        AnswerListActivity list = subject(main, 1, "3");
        // Tapping the answer image in the first unheld row opens its detail.
        rows(list, 0, 2).getChildAt(0).findViewById(R.id.img_answer).performClick();
        // Peeked rather than taken, so follow can still consume the same intent.
        AnswerEntity shown = (AnswerEntity) shadowOf(list).peekNextStartedActivity().getSerializableExtra("answer");
        AnswerInfoActivity info = follow(list, AnswerInfoActivity.class);
        assertEquals("answer of 数学", ((TextView) info.findViewById(R.id.txt_answer_content)).getText().toString());
        assertEquals("remark of 数学", ((TextView) info.findViewById(R.id.txt_backup_content)).getText().toString());
        assertEquals(R.drawable.ic_select_no, holdIcon(info));
        info.findViewById(R.id.img_subject_zoom).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoZoomDialog);
        ShadowDialog.getLatestDialog().dismiss();

        String answerPhoto = shown.answerImgUrl;
        edit(info, R.id.btn_answer_edit, AnswerEditActivity.class, R.id.edit_content, "answer of 数学", "x = 7");
        assertEquals("x = 7", ((TextView) info.findViewById(R.id.txt_answer_content)).getText().toString());
        // The update reaches the database asynchronously, and the answer photo must survive a
        // text-only edit.
        waitFor(() -> records("0", "数学").stream().anyMatch(e -> e.id.equals(shown.id) && "x = 7".equals(e.answerContent)
                && answerPhoto.equals(e.answerImgUrl)));
        edit(info, R.id.btn_backup_edit, BackupEditActivity.class, R.id.edit_backup, "remark of 数学", "check units");
        assertEquals("check units", ((TextView) info.findViewById(R.id.txt_backup_content)).getText().toString());
        waitFor(() -> records("0", "数学").stream().anyMatch(e -> e.id.equals(shown.id) && "check units".equals(e.answerBackup)));

        // Holding moves the record to the held tab, so two held records now exist.
        info.findViewById(R.id.txt_hold).performClick();
        waitFor(() -> holdIcon(info) == R.drawable.ic_select);
        assertEquals(2, records("1", "数学").size());
        AnswerEntity held = records("1", "数学").stream().filter(e -> e.id.equals(shown.id)).findFirst().get();
        assertEquals("x = 7", held.answerContent);
        assertEquals("check units", held.answerBackup);
        // The list reloads when shown again, giving one record in the first tab and two in the
        // second.
        reshow(list);
        rows(list, 0, 1);
        rows(list, 1, 2);

        info.findViewById(R.id.btn_del).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling keeps all four records and leaves the detail open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Thread.sleep(100);
        assertEquals(4, count());
        assertFalse(info.isFinishing());
        info.findViewById(R.id.btn_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming deletes the record and closes the detail.
        idle();
        assertTrue(info.isFinishing());
        waitFor(() -> count() == 3);
        assertTrue(records("1", "数学").stream().noneMatch(e -> e.id.equals(shown.id)));
        reshow(main);
        // Back on the home screen, the subject's count drops to 2.
        subject(main, 1, "2");
    }
}
