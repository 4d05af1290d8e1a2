/*
 * Robolectric tests of the subject edit screen, which is opened from the home grid. The screen has
 * two grids, selected and unselected. Tapping an item's action icon moves that subject to the end
 * of the other grid. Save stores every subject with its selected flag as JSON under subject_json
 * and finishes; back finishes without storing. The helpers read a grid as space-joined names and
 * tap by adapter position, so each check is a plain string compare.
 */
package com.welrerel.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrerel.errorbook.activity.ui.main.MainActivity;
import com.welrerel.errorbook.activity.ui.subject.SubjectEditActivity;
import com.welrerel.errorbook.bean.SubjectBean;
import com.welrerel.errorbook.utils.PreferencesUtil;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Editing the subject choice, reached from the home tab's edit cell. */
public class SubjectEditTest extends AppTest {

    /**
     * Picks the selected or the unselected grid by the flag; the other helpers reach both grids
     * only through this method.
     */
    static RecyclerView list(SubjectEditActivity edit, boolean selected) {
        return laidOut(edit.findViewById(selected ? R.id.subject_select_list : R.id.subject_noselect_list));
    }

    /** A grid's names, each checked to carry its action icon. */
    static String names(SubjectEditActivity edit, boolean selected) {
        RecyclerView rv = list(edit, selected);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for an item with no bound holder, so
            // every item must be laid out, or this line throws NullPointerException.
            ViewGroup item = (ViewGroup) rv.findViewHolderForAdapterPosition(i).itemView;
            ImageView action = item.findViewById(R.id.img_action);
            assertEquals(selected ? R.drawable.ic_close_small : R.drawable.ic_add_small,
                    shadowOf(action.getDrawable()).getCreatedFromResId());
            // The name comes from the item's first child, which must be a TextView. Names are
            // joined by single spaces and trimmed, so 语文 then 数学 gives "语文 数学", and an empty grid
            // gives "".
            names.append(((TextView) item.getChildAt(0)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Clicks the action icon at that adapter position, then calls idle() before any caller reads
     * the grids again.
     */
    static void tap(SubjectEditActivity edit, boolean selected, int position) {
        list(edit, selected).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.img_action).performClick();
        idle();
    }

    static SubjectEditActivity openEdit(MainActivity main) {
        // Cell 5 is the one after the five default subjects, which is the "+" in the home grid
        // "语文0 数学0 英语0 物理0 化学0 +".
        MainScreenTest.cell(main, 5).findViewById(R.id.edit_subject_layout).performClick();
        return follow(main, SubjectEditActivity.class);
    }

    @Test
    public void editedChoiceIsSavedAndShownOnHome() throws Exception {
        MainActivity main = startMain();
        SubjectEditActivity edit = openEdit(main);
        assertEquals("语文 数学 英语 物理 化学", names(edit, true));
        assertEquals("生物 政治 历史 地理", names(edit, false));

        // Position 1 of the selected grid is 数学; it leaves that grid and is added at the end of
        // the unselected one.
        tap(edit, true, 1);
        assertEquals("语文 英语 物理 化学", names(edit, true));
        assertEquals("生物 政治 历史 地理 数学", names(edit, false));
        // Unselected position 2 is now 历史 (in 生物 政治 历史 地理 数学), and it moves to the end of the
        // selected grid.
        tap(edit, false, 2);
        assertEquals("语文 英语 物理 化学 历史", names(edit, true));
        assertEquals("生物 政治 地理 数学", names(edit, false));

        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("科目保存成功!", ShadowToast.getTextOfLatestToast());
        List<SubjectBean> saved = new Gson().fromJson(PreferencesUtil.INSTANCE.getString("subject_json", ""),
                new TypeToken<List<SubjectBean>>() { }.getType());
        // All nine subjects are stored, the unselected ones too, each with its isSelect flag.
        assertEquals(9, saved.size());
        StringBuilder chosen = new StringBuilder();
        // The stream keeps the list order, so this check also proves the saved order matches the
        // selected grid.
        saved.stream().filter(SubjectBean::isSelect).forEach(b -> chosen.append(b.getName()).append(' '));
        assertEquals("语文 英语 物理 化学 历史", chosen.toString().trim());

        // Both the reshown first home screen and a newly started one must show the saved choice.
        reshow(main);
        MainScreenTest.expectGrid(main, "语文0 英语0 物理0 化学0 历史0 +");
        MainScreenTest.expectGrid(startMain(), "语文0 英语0 物理0 化学0 历史0 +");
    }

    @Test
    public void lastSelectedSubjectCannotGo() throws Exception {
        MainActivity main = startMain();
        SubjectEditActivity edit = openEdit(main);
        // Removing position 0 four times drops 语文, 数学, 英语 and 物理 in that order, and each one is
        // appended to the unselected grid.
        for (int i = 0; i < 4; i++) {
            tap(edit, true, 0);
        }
        assertEquals("化学", names(edit, true));
        // A fifth removal would empty the selected grid, so it is refused with a toast and both
        // grids stay as they were.
        tap(edit, true, 0);
        assertEquals("题目不可全部删除,请保留至少一个", ShadowToast.getTextOfLatestToast());
        assertEquals("化学", names(edit, true));
        assertEquals("生物 政治 历史 地理 语文 数学 英语 物理", names(edit, false));

        // back leaves without saving
        edit.findViewById(R.id.img_back).performClick();
        assertTrue(edit.isFinishing());
        // subject_json still reads as its empty default, and a newly built home screen lists the
        // five default subjects, so the edits were discarded.
        assertEquals("", PreferencesUtil.INSTANCE.getString("subject_json", ""));
        MainScreenTest.expectGrid(Robolectric.buildActivity(MainActivity.class).setup().get(),
                "语文0 数学0 英语0 物理0 化学0 +");
    }
}
