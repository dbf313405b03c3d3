/*
 * Drives DynamicAllCommentActivity against a local EasySupportServer through real views: typing,
 * clicking send, tapping or long-tapping rows and reply lines, and reading the list, toasts and
 * dialogs. Each test opens the activity with a dynamicId and an isEnabledComment flag. Requests
 * finish off the main thread, so checks poll with TestSupport.waitFor, and row lookups idle the
 * main looper first. Expected texts follow the seed, whose dynamic starts with Bob's comment above
 * Eve's; the logged-in customer writes as Bob.
 */
package app.zalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.TestSupport;
import com.android.zalletix.model.CommentModel;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.EasySupportServer;

/** A dynamic's comments: list, comment, reply, delete and the emoji panel, as customer 1001 (seed dynamic 6001). */
@RunWith(RobolectricTestRunner.class)
public class DynamicAllCommentActivityTest {
    private EasySupportServer server;
    private DynamicAllCommentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.logIn(1001);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs create, start and resume with both extras, then waits for the first page; a dynamic
     * with no comments would never pass that wait, so the missing-dynamic test builds its activity
     * itself.
     */
    private void open(String dynamicId, int enabled) throws Exception {
        Intent intent = new Intent().putExtra("dynamicId", dynamicId).putExtra("isEnabledComment", enabled);
        activity = Robolectric.buildActivity(DynamicAllCommentActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> count() > 0);
    }

    private int count() {
        return list().getAdapter().getCount();
    }

    private ListView list() {
        return ((PullToRefreshListView) activity.getPullToRefreshAdapterViewBase()).getRefreshableView();
    }

    /** The row the list shows for a comment (laid out on screen). */
    private LinearLayout row(int position) {
        idle();
        // ListView keeps views only for rows on screen, numbered from the first visible one: with
        // position 3 at the top, position 5 is child 2, and an off-screen row gives null.
        return (LinearLayout) list().getChildAt(position - list().getFirstVisiblePosition());
    }

    private String text(int position, int child) {
        // Child 0 of a row is the writer's name and child 1 the content, as the first test
        // asserts.
        return ((TextView) row(position).getChildAt(child)).getText().toString();
    }

    private LinearLayout replies(int position) {
        return (LinearLayout) row(position).getChildAt(3);
    }

    private EditText input() {
        return activity.findViewById(R.id.dynamic_comment_content_et);
    }

    private void send(String text) {
        input().setText(text);
        activity.findViewById(R.id.send_comment_tv).performClick();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitToast(String text) throws Exception {
        // Only the latest toast is read, so a matching toast from an earlier step passes at once;
        // see the reset before the reply delete.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void confirmDelete(String message) {
        // Relies on the long tap just made having raised the newest dialog; the message is checked
        // before submitting.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.dialog_detele_message_tv)).getText().toString());
        dialog.findViewById(R.id.dialog_submit_btn).performClick();
    }

    @Test
    public void userReadsCommentsThenCommentsAndReplies() throws Exception {
        open("6001", 1);
        assertEquals(2, count());
        assertEquals(2, activity.getTotalCount());
        assertEquals("Bob", text(0, 0));
        assertEquals("Saving one for me?", text(0, 1));
        // Reply lines read writer 回复 addressee：content.
        assertEquals("Amy 回复 Bob：Of course", ((TextView) replies(0).getChildAt(0)).getText().toString());
        assertEquals(2, replies(1).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dynamic_publish_comment_ll).getVisibility());

        // Spaces around the text are trimmed, and the new comment lands at position 0, pushing
        // Eve's to position 2.
        send("  Fresh leaves  ");
        waitToast("评论成功");
        TestSupport.waitFor(() -> count() == 3);
        assertEquals("Fresh leaves", text(0, 1));
        assertEquals("", input().getText().toString());

        // Tap Eve's comment (now third) and reply to it.
        row(2).performClick();
        idle();
        assertEquals("#回复#Eve:", input().getHint().toString());
        send("Me too");
        TestSupport.waitFor(() -> replies(2).getChildCount() == 3);
        assertEquals("Bob 回复 Eve：Me too", ((TextView) replies(2).getChildAt(2)).getText().toString());

        // Tapping a reply replies to its writer.
        replies(1).getChildAt(0).performClick();
        idle();
        // Row 1 is Bob's comment; its first reply line is Amy's, so the hint names Amy, not the
        // comment's writer.
        assertEquals("#回复#Amy:", input().getHint().toString());

        // A reload from the server keeps both.
        activity.onRefresh();
        // Waiting on both counts after a reload shows the comment and the reply were stored by the
        // server, not only added locally.
        TestSupport.waitFor(() -> count() == 3 && replies(2).getChildCount() == 3);
        assertEquals("Fresh leaves", text(0, 1));

        // A writer's name is taken as text, not as a pattern.
        ((CommentModel) list().getAdapter().getItem(2)).setCommentName("Eve :(");
        row(2).performClick();
        idle();
        send("Bye");
        TestSupport.waitFor(() -> replies(2).getChildCount() == 4);
        assertEquals("Bob 回复 Eve：Bye", ((TextView) replies(2).getChildAt(3)).getText().toString());
    }

    @Test
    public void listPagesTwentyAtATime() throws Exception {
        open("6001", 1);
        for (int i = 1; i <= 19; i++) {
            // i changes each pass, so the lambda captures the final copy n, the expected total of
            // two seed comments plus i.
            final int n = i + 2;
            send("c" + i);
            TestSupport.waitFor(() -> activity.getTotalCount() == n);
        }
        assertEquals(20, count());
        assertEquals("c19", text(0, 1));
        // Scrolling to the end loads page 2, which holds the oldest seed comment.
        list().setSelection(19);
        TestSupport.waitFor(() -> count() == 21);
        assertEquals("Looks great", ((CommentModel) list().getAdapter().getItem(20)).getCommentContent());
    }

    @Test
    public void emptyAndOverlongInputsAreRefused() throws Exception {
        open("6001", 1);
        // 141 copies of one character, one past the 140 limit the toasts name.
        char[] longText = new char[141];
        Arrays.fill(longText, '好');
        // Spaces alone count as empty, so trimming happens before the empty check.
        send("   ");
        assertEquals("评论内容不能为空~", ShadowToast.getTextOfLatestToast());
        send(new String(longText));
        assertEquals("评论最多可输入140个汉字~", ShadowToast.getTextOfLatestToast());

        row(1).performClick();
        idle();
        send("");
        assertEquals("回复内容不能为空~", ShadowToast.getTextOfLatestToast());
        send(new String(longText));
        assertEquals("回复内容不能超过140个汉字", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server.
        activity.onRefresh();
        TestSupport.waitFor(() -> count() == 2);
        assertEquals(2, replies(1).getChildCount());
    }

    @Test
    public void deletesOwnCommentAndReplyButNotAnothersComment() throws Exception {
        open("6001", 1);
        row(0).performLongClick();
        idle();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.dialog_cancel_btn).performClick();
        assertFalse(cancelled.isShowing());

        assertTrue(row(0).performLongClick());
        idle();
        confirmDelete("确定要删除该条评论吗，\n删除后将无法找回。");
        waitToast("删除成功");
        TestSupport.waitFor(() -> count() == 1);
        assertEquals("Eve", text(0, 0));

        // Bob's reply under Eve's comment.
        ShadowToast.reset();
        assertTrue(replies(0).getChildAt(1).performLongClick());
        idle();
        confirmDelete("确定要删除该条回复吗，\n删除后将无法找回。");
        waitToast("删除成功");
        TestSupport.waitFor(() -> count() == 1 && replies(0).getChildCount() == 1);

        // Eve's comment is not Bob's: the dialog still opens, and the refusal comes only after
        // submitting.
        row(0).performLongClick();
        idle();
        confirmDelete("确定要删除该条评论吗，\n删除后将无法找回。");
        waitToast("只能删除自己的评论");
        assertEquals(1, count());
    }

    @Test
    public void disabledCommentsHideTheInputAndIgnoreReplies() throws Exception {
        // 0 turns commenting off: the input bar is GONE and a tap on a comment does not enter
        // reply mode.
        open("6001", 0);
        assertEquals(View.GONE, activity.findViewById(R.id.dynamic_publish_comment_ll).getVisibility());
        row(0).performClick();
        idle();
        assertEquals("我可以说点什么吗...", input().getHint().toString());
    }

    @Test
    public void missingDynamicSaysDeleted() throws Exception {
        // Built directly because open waits for rows that this dynamic never gets.
        Intent intent = new Intent().putExtra("dynamicId", "6999").putExtra("isEnabledComment", 1);
        activity = Robolectric.buildActivity(DynamicAllCommentActivity.class, intent).setup().get();
        waitToast("动态已被删除！");
    }

    @Test
    public void emojiPanelTogglesInsertsAtCursorAndBackspaces() throws Exception {
        open("6001", 1);
        View panel = activity.findViewById(R.id.emoji_fl);
        View emoji = activity.findViewById(R.id.emoji_iv);
        input().setText("ab");
        input().setSelection(1);
        emoji.performClick(); // keeps the text and the cursor
        assertEquals(View.VISIBLE, panel.getVisibility());
        find(panel, GridView.class).performItemClick(null, 0, 0);
        // U+1F600 lies beyond the Basic Multilingual Plane, so it is a surrogate pair: "a" + smile
        // + "b" is four chars.
        String smile = new String(Character.toChars(0x1F600));
        assertEquals("a" + smile + "b", input().getText().toString());
        // The panel's delete button removes back from the cursor, now after the emoji; getting
        // "ab" means both surrogate chars went in one press.
        find(panel, ImageButton.class).performClick();
        assertEquals("ab", input().getText().toString());

        emoji.performClick();
        assertEquals(View.GONE, panel.getVisibility());

        // A reply to Eve started before opening the panel is still sent as that reply.
        row(1).performClick();
        idle();
        input().setText("Nice ");
        input().setSelection(5);
        emoji.performClick();
        find(panel, GridView.class).performItemClick(null, 0, 0);
        activity.findViewById(R.id.send_comment_tv).performClick();
        // The count staying at 2 shows the send became Eve's third reply, not a new comment.
        TestSupport.waitFor(() -> count() == 2 && eve().getReplyList().size() == 3);
        assertEquals("Nice " + smile, eve().getReplyList().get(2).getReplyContent());
    }

    private CommentModel eve() {
        return (CommentModel) list().getAdapter().getItem(1);
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match in child order, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
