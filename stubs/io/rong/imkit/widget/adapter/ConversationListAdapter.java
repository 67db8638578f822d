package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit's conversation list adapter: one row a conversation, with its
 * title, its latest message and its unread count.
 */
public class ConversationListAdapter extends BaseAdapter {

    private final Context context;
    private List<Conversation> conversations = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void refresh() {
        conversations = RongIMClient.getInstance().getConversationList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Conversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setPadding(24, 24, 24, 24);
        Conversation c = getItem(position);
        int unread = c.getUnreadMessageCount();
        // Each row is one TextView holding the title, summary and unread count. IMKit's adapter
        // draws a full row layout with the portrait and time instead.
        view.setText(titleOf(c) + "\n" + summaryOf(c.getLatestMessage()) + (unread > 0 ? "  (" + unread + ")" : ""));
        return view;
    }

    public static String titleOf(Conversation c) {
        String title = null;
        if (RongIM.getInstance() != null) {
            if (c.getConversationType() == Conversation.ConversationType.GROUP) {
                Group group = RongIM.getInstance().getGroupInfo(c.getTargetId());
                if (group != null) title = group.getName();
            } else {
                UserInfo user = RongIM.getInstance().getUserInfo(c.getTargetId());
                if (user != null) title = user.getName();
            }
        }
        if (title == null) title = c.getConversationTitle();
        return title == null ? c.getTargetId() : title;
    }

    public static String summaryOf(Message message) {
        if (message == null) return "";
        if (message.getContent() instanceof RichContentMessage) {
            return ((RichContentMessage) message.getContent()).getTitle();
        }
        return String.valueOf(message.getContent());
    }
}
