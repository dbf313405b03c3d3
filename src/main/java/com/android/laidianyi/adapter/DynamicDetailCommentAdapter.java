/*
 * Lists the comments of a dynamic, each with its replies in a grey box below it. getView builds a
 * row once and rebinds it on reuse. sendOnTap wires every comment and reply so that taps and long
 * presses become broadcasts carrying the tapped model and its comment's position, and the receiver
 * does the reply and delete work.
 */
package com.android.laidianyi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.zalletix.model.CommentModel;
import com.android.zalletix.model.ReplyModel;
import com.u1city.module.util.DimensUtil;
import com.u1city.module.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The comments of a dynamic with their replies. Taps and long presses are handed to
 * DynamicAllCommentActivity as broadcasts: a tap replies, a long press deletes (the server refuses others' entries).
 */
public class DynamicDetailCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored as given and read on every call, so it must not be null.
     */
    private List<CommentModel> list;

    public DynamicDetailCommentAdapter(Context context, List<CommentModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and their children are by index 0 name, 1 content, 2 time and 3 reply
        // box; the binding below relies on that order.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int pad = DimensUtil.dpToPx(context, 10);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(context);
            name.setTextColor(Color.rgb(0x33, 0x66, 0x99));
            row.addView(name);
            row.addView(new TextView(context));
            TextView time = new TextView(context);
            time.setTextColor(Color.GRAY);
            row.addView(time);
            LinearLayout replies = new LinearLayout(context);
            replies.setOrientation(LinearLayout.VERTICAL);
            replies.setBackgroundColor(Color.rgb(0xf2, 0xf2, 0xf2));
            row.addView(replies);
        }
        CommentModel comment = list.get(position);
        StringUtils.setText((TextView) row.getChildAt(0), comment.getCommentName());
        StringUtils.setText((TextView) row.getChildAt(1), comment.getCommentContent());
        StringUtils.setText((TextView) row.getChildAt(2), comment.getCommentTime());
        // Listeners are set on every bind so that a recycled row reports the current comment and
        // position, not the ones it showed before.
        sendOnTap(row, "REPLY_DYNAMIC_COMMENT", "DETELE_DYNAMIC_COMMENT", comment, position);

        LinearLayout replies = (LinearLayout) row.getChildAt(3);
        // A recycled row still holds the previous comment's replies, so they are cleared before
        // rebuilding.
        replies.removeAllViews();
        List<ReplyModel> replyList = comment.getReplyList();
        if (replyList != null) {
            for (ReplyModel reply : replyList) {
                if (reply == null) continue;
                TextView replyView = new TextView(context);
                int pad = DimensUtil.dpToPx(context, 4);
                replyView.setPadding(pad, pad, pad, pad);
                // Example: a reply from A to B with content hi reads "A 回复 B：hi"; without a
                // to-name it reads "A：hi".
                String head = StringUtils.isEmpty(reply.getToName()) ? reply.getFromName()
                        : reply.getFromName() + " 回复 " + reply.getToName();
                replyView.setText(head + "：" + reply.getReplyContent());
                // A reply reports its comment's position, not its own index within the replies.
                sendOnTap(replyView, "REPLY_DYNAMIC", "DETELE_DYNAMIC_REPLY", reply, position);
                replies.addView(replyView);
            }
        }
        // The box is hidden when nothing was added, which covers a null list, an empty one and one
        // holding only null replies.
        replies.setVisibility(replies.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        return row;
    }

    /** A tap on view broadcasts tapAction, a long press longPressAction, each with the model and its comment's position. */
    private void sendOnTap(View view, final String tapAction, final String longPressAction, final Serializable model, final int parentPosition) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(tapAction, model, parentPosition);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                send(longPressAction, model, parentPosition);
                // Returning true consumes the long press, so the click listener does not fire as
                // well.
                return true;
            }
        });
    }

    private void send(String action, Serializable model, int parentPosition) {
        // The broadcast is implicit, sent by action name: only receivers registered for these
        // exact action strings, spelled as they stand, get the model and parentPosition extras.
        Intent intent = new Intent(action);
        intent.putExtra("model", model);
        intent.putExtra("parentPosition", parentPosition);
        context.sendBroadcast(intent);
    }
}
