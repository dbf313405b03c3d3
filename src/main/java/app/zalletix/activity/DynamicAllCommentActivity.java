/*
 * Shows the full, paged comment list of one dynamic, named by the "dynamicId" extra, and lets the
 * user post a top-level comment or a reply from an input bar that has an emoji panel. Paging runs
 * through the base class: onDataPrepare asks for a page, and the shared callback appends it to
 * list and reports it back with the server's total. The list adapter reports back through
 * broadcasts, which the receiver registered in onCreate and removed in onDestroy turns into delete
 * dialogs or into reply mode. Reply mode is the shared state replyInputHeader, replyId and
 * parentPosition. A non-empty header sends the send button to submitDynamicReply, and
 * hideSoftInputFromWindow clears the header and replyId again.
 */
package app.zalletix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.adapter.DynamicDetailCommentAdapter;
import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.CommentModel;
import com.android.zalletix.model.ReplyModel;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.common.JsonParser;
import com.u1city.module.common.JsonResult;
import com.u1city.module.common.ResponseCallback;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.u1city.module.util.ScreenUtils;
import com.u1city.module.util.StringUtils;
import com.u1city.module.util.ToastUtils;
import com.u1city.module.widget.BaseDialog;
import com.u1city.module.widget.emojimaster.EmojiconGridFragment;
import com.u1city.module.widget.emojimaster.EmojiconsFragment;
import com.u1city.module.widget.emojimaster.emoji.Emojicon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The emoji fragment's click and backspace callbacks arrive here. One onTouch handler serves both
 * the page background and the list.
 */
public class DynamicAllCommentActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener, View.OnTouchListener,
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    /**
     * 提交评论
     */
    private LinearLayout commentEditLayout;
    private EditText commentInputEdit;
    private ImageView emojiView;
    private TextView sendCommentView;
    private FrameLayout emojiLayout;
    /**
     * True while the emoji panel is visible. Opening the keyboard clears it along with the panel,
     * and opening the panel hides the keyboard, so the two take turns rather than stacking.
     */
    private boolean hasShowEmoji = false;
    /**
     * Holds whether the latest request was a refresh from page 1 (true) or a next-page load. The
     * list callback reads it, because the request and its answer run in separate calls.
     */
    private boolean isDrawDown = true;
    /**
     * 评论列表
     */
    private List<CommentModel> list = new ArrayList<>();
    private DynamicDetailCommentAdapter adapter;
    /**
     * Defaults to 0 when a broadcast lacks the extra. submitDynamicReply appends to
     * list.get(parentPosition), so this must still point at the same comment when the reply
     * returns.
     */
    private int parentPosition;//评论列表里的第几条

    /**
     * 动态id
     */
    private String dynamicId;
    /**
     * Null or empty means comment mode. Otherwise it holds "#回复#name:" and switches the send
     * button to reply mode.
     */
    private String replyInputHeader = null;

    /**
     * Holds the most recent delete dialog; its own buttons dismiss it through this field.
     */
    BaseDialog dialog = null;
    private static final int DELETE_COMMENT = 0;
    private static final int DELETE_REPLY = 1;

    /**
     * Holds the id of the comment or reply being answered. The receiver sets it,
     * submitDynamicReply sends it, and hideSoftInputFromWindow resets it to -1.
     */
    private long replyId;

    private Context context;

    private RelativeLayout commentAllLayout;
    private LinearLayout commentLayout;
    /**
     * A value of 1, also the default when the extra is absent, shows the input bar and allows
     * replies to comments. Any other value hides the bar.
     */
    private int isEnabledComment;

    private Map<Long, String> replyContentMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class takes both the content layout and the title layout.
        super.onCreate(savedInstanceState, R.layout.activity_dynamic_all_comment, R.layout.title_default);
        context = this;
        // All four actions go to the same receiver, which must be unregistered in onDestroy so
        // that it does not outlive the activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DETELE_DYNAMIC_COMMENT");
        intentFilter.addAction("DETELE_DYNAMIC_REPLY");
        intentFilter.addAction("REPLY_DYNAMIC_COMMENT");
        intentFilter.addAction("REPLY_DYNAMIC");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public void initView() {
        super.initView();
        dynamicId = getIntent().getStringExtra("dynamicId");
        // A missing extra falls back to 1, which leaves commenting enabled.
        isEnabledComment = getIntent().getIntExtra("isEnabledComment", 1);
        commentLayout = (LinearLayout) findViewById(R.id.dynamic_publish_comment_ll);
        if (isEnabledComment == 1) {
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("评论列表");
        commentAllLayout = (RelativeLayout) findViewById(R.id.activity_product_detail_ll);
        // This looks up the same view id as commentLayout, so both fields refer to one bar.
        commentEditLayout = (LinearLayout) findViewById(R.id.dynamic_publish_comment_ll);
        emojiView = (ImageView) findViewById(R.id.emoji_iv);
        commentInputEdit = (EditText) findViewById(R.id.dynamic_comment_content_et);
        sendCommentView = (TextView) findViewById(R.id.send_comment_tv);
        emojiLayout = (FrameLayout) findViewById(R.id.emoji_fl);
        // The emoji panel starts hidden. Its fragment is added once here, and after that only the
        // container's visibility changes.
        emojiLayout.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emoji_fl, EmojiconsFragment.newInstance(false))
                .commit();
        // The adapter receives the same list object that onDataPrepare clears and the page
        // callback appends to.
        initComment(list);
        initListener();
    }

    private void initListener() {
        findViewById(R.id.ibt_back).setOnClickListener(this);
        sendCommentView.setOnClickListener(this);
        emojiView.setOnClickListener(this);
        commentInputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String inputContent = commentInputEdit.getText().toString().trim();
                // Only applies in reply mode. A delete-key press on an empty box, or on one
                // holding just the header, leaves reply mode through hideSoftInputFromWindow.
                // Backspacing an empty box therefore cancels the reply.
                if (!StringUtils.isEmpty(replyInputHeader)) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {//  删除键
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (inputContent.isEmpty() || inputContent.equals(replyInputHeader)) {
                                commentInputEdit.setText("");
                                replyInputHeader = "";
                                hideSoftInputFromWindow();
                            }
                        }
                    }
                }
                // Returning false still lets the EditText handle the key itself.
                return false;
            }
        });
        commentInputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Tapping the box raises the keyboard and closes the emoji panel. Returning false
                // keeps the EditText's normal focus and cursor handling.
                showSoftInputWindow();
                return false;
            }
        });
        // Touching the background or the list while the box has focus dismisses the input; see
        // onTouch below.
        commentAllLayout.setOnTouchListener(this);
        pullToRefreshAdapterViewBase.getRefreshableView().setOnTouchListener(this);
    }

    @Override
    public void initData() {
        // This only defers to the base class, and both delete callbacks call it after a successful
        // delete.
        super.initData();
    }

    @Override
    protected void onDataPrepare(boolean isDown) {
        // Stored for the callback, which cannot see this argument.
        isDrawDown = isDown;
        if (isDrawDown) {
            // A refresh drops the old rows and restarts at page 1 before the request goes out. A
            // next-page load keeps the rows and uses indexPage as the base class advanced it.
            list.clear();
            indexPage = 1;
        }
        // The customer id is turned into a string by concatenation, and pages hold 20 items.
        EasySupportApi.getInstance().getDynamicCommentList(
                AppSession.customer.getCustomerId() + "",
                20,
                indexPage,
                dynamicId,
                callback);
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        // Rows are drawn by the DynamicDetailCommentAdapter set in initComment, so this hook just
        // hands back the view it gets.
        return convertView;
    }

    /**
     * Closes both the keyboard and the emoji panel and fully leaves reply mode: replyId becomes
     * -1, the header is emptied, the text is cleared and the default hint returns. Because it
     * wipes the text, callers must read the content first.
     */
    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) commentInputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is only made while the input method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(commentInputEdit.getApplicationWindowToken(), 0);
        }
        if (hasShowEmoji) {
            emojiLayout.setVisibility(View.GONE);
            hasShowEmoji = false;
        }
        replyId = -1;
        replyInputHeader = "";
        commentInputEdit.setText("");
        commentInputEdit.setHint("我可以说点什么吗...");
    }

    /**
     * When non-empty, showSoftInputWindow puts this back into the box with the cursor at its end.
     */
    private String cacheReplyContent = "";
    /**
     * Holds the target of the last reply-mode entry. The receiver compares it with the new
     * replyId, so returning to the same target keeps the typed text and a new target clears it.
     */
    private long cacheReplyId = 0;

    private void showSoftInputWindow() {
        // Focus comes first so that showSoftInput opens the keyboard for this box.
        commentInputEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) commentInputEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentInputEdit, 0);
        if (hasShowEmoji) {
            emojiLayout.setVisibility(View.GONE);
            hasShowEmoji = false;
        }
        if (!StringUtils.isEmpty(cacheReplyContent)) {
            commentInputEdit.setText(cacheReplyContent);
            // The cursor is placed after the restored text, for example at index 2 for "hi".
            commentInputEdit.setSelection(cacheReplyContent.length());
        }
    }

    private void initComment(List<CommentModel> list) {
        adapter = new DynamicDetailCommentAdapter(this, list);
        pullToRefreshAdapterViewBase.setAdapter(adapter);
        initAdapter(adapter);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // These actions must match those added to the filter in onCreate.
            if (intent.getAction().equals("DETELE_DYNAMIC_COMMENT")) {
                CommentModel model = (CommentModel) intent.getSerializableExtra("model");
                // Comment deletion is keyed by the comment's own id; parentPosition is not needed
                // for it.
                showDeleteDialog(model.getCommentId(), DELETE_COMMENT);
            } else if (intent.getAction().equals("DETELE_DYNAMIC_REPLY")) {
                ReplyModel model = (ReplyModel) intent.getSerializableExtra("model");
                parentPosition = intent.getIntExtra("parentPosition", 0);
                showDeleteDialog(model.getReplyId(), DELETE_REPLY);
            } else if (intent.getAction().equals("REPLY_DYNAMIC_COMMENT")) {
                CommentModel model = (CommentModel) intent.getSerializableExtra("model");
                // Nothing happens when comments are disabled or the comment type is 0, and the
                // current reply state stays as it was.
                if (isEnabledComment != 1) {
                    return;
                }
                if (model.getCommentType() == 0) {
                    return;
                }
                parentPosition = intent.getIntExtra("parentPosition", 0);
                // For a commenter named "Tom" the hint becomes "#回复#Tom:". The header goes into
                // the hint rather than the text, so whatever the user types is the reply body.
                replyInputHeader = "#回复#" + model.getCommentName() + ":";
                commentInputEdit.setHint(replyInputHeader);
                replyId = model.getCommentId();
                // Clearing only on a change of target keeps a draft that was started for the same
                // target.
                if (cacheReplyId != replyId) {
                    commentInputEdit.setText("");
                }
                cacheReplyId = replyId;
                showSoftInputWindow();
            } else if (intent.getAction().equals("REPLY_DYNAMIC")) {
                // Answers an existing reply. The target is that reply's id, and the header uses
                // its sender's name.
                ReplyModel model = (ReplyModel) intent.getSerializableExtra("model");
                parentPosition = intent.getIntExtra("parentPosition", 0);
                replyInputHeader = "#回复#" + model.getFromName() + ":";
                commentInputEdit.setHint(replyInputHeader);
                replyId = model.getReplyId();
                if (cacheReplyId != replyId) {
                    commentInputEdit.setText("");
                }
                cacheReplyId = replyId;
                showSoftInputWindow();
            }
        }
    };

    /**
     * Builds a confirmation dialog. The type picks both the message and which delete call runs,
     * and id and type are final so the anonymous dialog can capture them.
     */
    private void showDeleteDialog(final long id, final int type) {
        dialog = new BaseDialog(this, R.layout.dialog_dynamic_detele, R.style.dialog_common) {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_cancel_btn:
                        DynamicAllCommentActivity.this.dialog.dismiss();
                        break;
                    case R.id.dialog_submit_btn:
                        // The dialog closes before the request starts, so it is gone whatever the
                        // outcome.
                        DynamicAllCommentActivity.this.dialog.dismiss();
                        if (type == DELETE_COMMENT) {
                            deleteComment(id);
                        } else {
                            deleteReply(id);
                        }
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                TextView message = (TextView) findViewById(R.id.dialog_detele_message_tv);
                if (type == DELETE_COMMENT) {
                    message.setText("确定要删除该条评论吗，\n删除后将无法找回。");
                } else {
                    message.setText("确定要删除该条回复吗，\n删除后将无法找回。");
                }
                findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
                findViewById(R.id.dialog_submit_btn).setOnClickListener(this);
            }
        };
        dialog.init();
        // The width is the screen width minus 60 pixels, so a 1080-pixel screen gives 1020, and
        // the height wraps the content.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) - 60, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * On success this shows a toast and calls initData. A server refusal shows the server's result
     * text, and status-code errors are silently ignored.
     */
    private void deleteComment(long id) {
        EasySupportApi.getInstance().deleteDynamicComment(
                AppSession.customer.getCustomerId() + "",
                id + "",
                new ResponseCallback(this) {
                    @Override
                    public void onResult(JsonResult result) throws Exception {
                        if (result.isSuccess()) {
                            ToastUtils.show(context, "删除成功");
                            initData();
                        } else {
                            ToastUtils.show(context, result.getResult());
                        }
                    }

                    @Override
                    public void onError(JsonResult result) {
                        super.onError(result);
                        ToastUtils.show(context, result.getMessage());
                    }

                    @Override
                    public void onError(int statusCode) {
                    }
                });
    }

    /**
     * Follows the same flow as deleteComment but uses the reply endpoint.
     */
    private void deleteReply(long id) {
        EasySupportApi.getInstance().deleteDynamicReply(
                AppSession.customer.getCustomerId() + "",
                id + "",
                new ResponseCallback(this) {
                    @Override
                    public void onResult(JsonResult result) throws Exception {
                        if (result.isSuccess()) {
                            ToastUtils.show(context, "删除成功");
                            initData();
                        } else {
                            ToastUtils.show(context, result.getResult());
                        }
                    }

                    @Override
                    public void onError(JsonResult result) {
                        super.onError(result);
                        ToastUtils.show(context, result.getMessage());
                    }

                    @Override
                    public void onError(int statusCode) {
                    }
                });
    }

    /**
     * One callback serves every page request, whether a refresh or a next-page load.
     */
    ResponseCallback callback = new ResponseCallback(this) {
        @Override
        public void onResult(JsonResult result) throws Exception {
            if (result.isSuccess()) {
                JsonParser json = new JsonParser();
                // The "commentList" array is appended to list, which was emptied first on a
                // refresh. The base class then gets this page, the server's "commentTotal" and the
                // refresh flag so that it can update the adapter and paging.
                List<CommentModel> listData = json.parseList(result.getString("commentList"), CommentModel.class);
                list.addAll(listData);
                executeOnLoadDataSuccess(listData, result.getInt("commentTotal"), isDrawDown);
            }
        }

        @Override
        public void onError(JsonResult result) {
            super.onError(result);
            // Any status other than "000" is reported as the dynamic having been deleted.
            if (!"000".equals(result.getStatus())) {
                ToastUtils.show(context, "动态已被删除！");
            }
        }

        @Override
        public void onError(int statusCode) {
            // A failure by status code only stops the pull-to-refresh indicator.
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }
    };


    /**
     * content is final so that the success branch can broadcast it.
     */
    private void submitDynamicComment(final String content) {
        EasySupportApi.getInstance().submitDynamicComment(
                AppSession.customer.getCustomerId() + "",
                dynamicId,
                content,
                new ResponseCallback(this) {

                    @Override
                    public void onResult(JsonResult result) throws Exception {
                        if (result.isSuccess()) {
                            ToastUtils.show(context, "评论成功");
                            commentInputEdit.setText("");
                            Intent intent = new Intent();
                            // Other screens receive the new comment text under the
                            // "UPDATE_FIRST_COMMENT" action.
                            intent.setAction("UPDATE_FIRST_COMMENT");
                            intent.putExtra("comment", content);
                            sendBroadcast(intent);
                            // Reloads from page 1 so that the new comment shows up with the
                            // server's data.
                            onDataPrepare(true);
                        } else {
                            // Any non-success result shows the same fixed message.
                            ToastUtils.show(context, "评论失败或商家已关闭评论功能");
                        }
                    }

                    @Override
                    public void onError(JsonResult result) {
                        super.onError(result);
                        ToastUtils.show(context, result.getMessage());
                    }

                    @Override
                    public void onError(int statusCode) {
                    }
                });
    }

    /**
     * The type is passed through unchanged, and onClick always sends 1. id is final for use in the
     * callback.
     */
    private void submitDynamicReply(String content, int type, final long id) {
        EasySupportApi.getInstance().submitDynamicReply(
                AppSession.customer.getCustomerId() + "",
                id,
                type,
                content,
                new ResponseCallback(this) {
                    @Override
                    public void onResult(JsonResult result) throws Exception {
                        if (result.isSuccess()) {
                            JsonParser jsonConvert = new JsonParser();
                            // The returned reply is added to the list in memory rather than
                            // reloading the page.
                            ReplyModel reply = (ReplyModel) jsonConvert.parseObject(result.getResult(), ReplyModel.class);
                            // parentPosition was set by the broadcast that started reply mode and
                            // must still index the same comment.
                            list.get(parentPosition).getReplyList().add(reply);
                            adapter.notifyDataSetChanged();
                            commentInputEdit.setText("");
                            // The text and focus are cleared, but the header and replyId stay. The
                            // next send therefore replies to the same target until
                            // hideSoftInputFromWindow runs.
                            commentInputEdit.clearFocus();
                            // The put followed by remove leaves no entry for this id.
                            replyContentMap.put(id, null);
                            replyContentMap.remove(id);
                        }
                    }

                    @Override
                    public void onError(JsonResult result) {
                        super.onError(result);
                        ToastUtils.show(context, result.getMessage());
                    }

                    @Override
                    public void onError(int statusCode) {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emoji_iv:
                // Toggles the emoji panel by its flag.
                if (!hasShowEmoji) {
                    commentInputEdit.requestFocus();
                    emojiLayout.setVisibility(View.VISIBLE);
                    // Only the keyboard goes: the draft and its reply target stay.
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(commentInputEdit.getApplicationWindowToken(), 0);
                    hasShowEmoji = true;
                } else {
                    hasShowEmoji = false;
                    emojiLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.send_comment_tv:
                String content = commentInputEdit.getText().toString().trim();
                // An empty header means the send is a top-level comment.
                if (StringUtils.isEmpty(replyInputHeader)) {//表示窗口表头为空（评论）
                    if (StringUtils.isEmpty(content)) {
                        ToastUtils.show(context, "评论内容不能为空~");
                        return;
                    } else if (content.length() > 140) {
                        ToastUtils.show(context, "评论最多可输入140个汉字~");
                        return;
                    }
                    // This hides the input before submitting, which leaves reply mode and clears
                    // the box. The content was already read above.
                    hideSoftInputFromWindow();
                    submitDynamicComment(content);
                } else {//回复（回复人或被回复人）
                    // Pattern.quote removes the first literal occurrence of the header, because a
                    // name may contain regex characters. For example "#回复#Tom:hi" becomes "hi".
                    content = content.replaceFirst(Pattern.quote(replyInputHeader), "");
                    if (StringUtils.isEmpty(content)) {
                        ToastUtils.show(context, "回复内容不能为空~");
                        return;
                    } else if (content.length() > 140) {
                        ToastUtils.show(context, "回复内容不能超过140个汉字");
                        return;
                    }
                    // The input is not hidden here, so reply mode stays open after the send.
                    submitDynamicReply(content, 1, replyId);
                }
                break;
            case R.id.ibt_back:
                Intent intent = new Intent();
                // Sets result code 2 with an empty intent before finishing.
                setResult(2, intent);
                finishAnimation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Backspace from the emoji panel edits the comment box.
        EmojiconsFragment.backspace(commentInputEdit);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // An emoji chosen in the panel is inserted into the comment box.
        EmojiconsFragment.input(commentInputEdit, emojicon);
    }

    /**
     * Serves both the background and the list. If the box has focus, it drops the text and focus
     * and runs hideSoftInputFromWindow, which also closes the panel and leaves reply mode.
     * Returning false lets scrolling and item clicks go on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (commentInputEdit.isFocused()) {
            commentInputEdit.setText("");
            commentInputEdit.clearFocus();
            hideSoftInputFromWindow();
        }
        return false;
    }
}
