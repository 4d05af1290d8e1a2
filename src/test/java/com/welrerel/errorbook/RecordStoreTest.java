/*
 * Checks ErrorBookModel's Room-backed operations as the screens use them: per-subject counts,
 * listing by hold flag, changing the hold flag and deleting. Each helper clears the LiveData it
 * reads before querying and waits until it is set again, so an earlier result is never taken for
 * the new one.
 */
package com.welrerel.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welrerel.errorbook.bean.SubjectBean;
import com.welrerel.errorbook.db.entity.AnswerEntity;
import com.welrerel.errorbook.viewmodel.ErrorBookModel;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Room storage behind ErrorBookModel, as the screens call it. */
public class RecordStoreTest extends AppTest {

    private static int num(String subject) {
        for (SubjectBean bean : model().getMSubjectList().getValue()) {
            if (bean.getName().equals(subject)) return bean.getNum();
        }
        // A subject missing from the list fails with its name.
        throw new AssertionError(subject);
    }

    private static List<AnswerEntity> listed(String hold, String subject) throws InterruptedException {
        ErrorBookModel m = model();
        // "1" reads the held list and any other value the not-held list.
        androidx.lifecycle.MutableLiveData<List<AnswerEntity>> live =
                hold.equals("1") ? m.getMAnswerListByHold() : m.getMAnswerListByNoHold();
        live.setValue(null);
        m.queryAnswerListByHold(RuntimeEnvironment.getApplication(), hold, subject);
        waitFor(() -> live.getValue() != null);
        return live.getValue();
    }

    private static void counted(String subject, int n) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // The subject list is built first, then counts are queried into it; the wait ends only
        // when the subject reaches n.
        model().initSubjectData(app);
        model().queryAnswerNumData(app);
        waitFor(() -> num(subject) == n);
    }

    @Test
    public void recordIsCountedListedHeldAndDeleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AnswerEntity math = addRecord("数学", false);
        addRecord("数学", false);
        addRecord("语文", false);
        counted("数学", 2);
        assertEquals(1, num("语文"));
        // A subject with no records still appears, with 0.
        assertEquals(0, num("英语"));

        List<AnswerEntity> open = listed("0", "数学");
        assertEquals(2, open.size());
        AnswerEntity stored = open.get(0);
        assertEquals("数学", stored.subjectName);
        assertEquals(math.imgUrl, stored.imgUrl);
        assertEquals(math.createTime, stored.createTime);
        assertTrue(listed("1", "数学").isEmpty());

        stored.hold = true;
        // Cleared so the wait below sees the update's own report of true.
        model().getMHold().setValue(null);
        model().updateErrorBook(app, stored);
        waitFor(() -> Boolean.TRUE.equals(model().getMHold().getValue()));
        List<AnswerEntity> held = listed("1", "数学");
        assertEquals(1, held.size());
        assertEquals(stored.id, held.get(0).id);
        // The held record leaves the "0" list, which drops from two to one.
        assertEquals(1, listed("0", "数学").size());

        model().delErrorBook(app, held.get(0));
        waitFor(() -> count() == 2);
        assertTrue(listed("1", "数学").isEmpty());
        counted("数学", 1);
        assertEquals(1, num("语文"));
    }
}
