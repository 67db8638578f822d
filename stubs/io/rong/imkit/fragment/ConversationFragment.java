/*
 * Builds its screen in code as a message list above an input bar. IMKit's conversation fragment
 * inflates its own layouts instead, with emoji, voice and plugin panels.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

/**
 * Stand-in for RongCloud IMKit's conversation screen, for the conversation that the activity's
 * data URI names (rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..): its messages, each
 * under its sender's name (a tap on the name is a portrait click, on the message a message
 * click, both handed to the app's behaviour listener), and an input that sends text, asks the
 * app whom to mention when "@" is typed in a group, and sends a location from the app's location
 * provider.
 */
public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type;
    private String targetId;
    private EditText input;
    private final MessageAdapter adapter = new MessageAdapter();
    /** A message arriving or read shows at once while the conversation is in front. */
    private final RongIMClient.UnreadCountListener unreadListener = new RongIMClient.UnreadCountListener() {
        @Override
        public void onUnreadCountChanged() {
            if (isResumed()) refresh();
        }
    };
    /** A sender's name that the app hands over shows at once. */
    private final Runnable cardListener = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ROOT));
        targetId = uri.getQueryParameter("targetId");
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView messages = new ListView(getActivity());
        messages.setAdapter(adapter);
        root.addView(messages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getActivity());
        Button location = new Button(getActivity());
        location.setText("位置");
        input = new EditText(getActivity());
        Button send = new Button(getActivity());
        send.setText("发送");
        bar.addView(location);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type == Conversation.ConversationType.GROUP && count == 1 && s.charAt(start) == '@') {
                    RongMentionManager.getInstance().onMentionedInput(type, targetId);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (text.trim().isEmpty()) return;
                input.setText("");
                send(TextMessage.obtain(text));
            }
        });
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RongIM.getLocationProvider() == null) return;
                RongIM.getLocationProvider().onStartLocation(getActivity(), new RongIM.LocationProvider.LocationCallback() {
                    @Override
                    public void onSuccess(LocationMessage message) {
                        send(message);
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
            }
        });
        RongIMClient.getInstance().addUnreadCountListener(unreadListener);
        RongIM.getInstance().addCardListener(cardListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeUnreadCountListener(unreadListener);
        RongIM.getInstance().removeCardListener(cardListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Members picked for a mention while the picker was open follow the "@" typed.
        for (UserInfo member : RongMentionManager.getInstance().takeMentioned()) input.append(member.getName() + " ");
        refresh();
    }

    private void send(io.rong.imlib.model.MessageContent content) {
        RongIMClient.getInstance().sendMessage(Message.obtain(targetId, type, content), new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                refresh();
            }

            @Override
            public void onSuccess(Message message) {
                refresh();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                refresh();
            }
        });
    }

    private void refresh() {
        RongIMClient.getInstance().clearUnread(type, targetId);
        // Each refresh reloads the conversation's whole message list. IMKit's screen loads older
        // messages a page at a time as the user scrolls up.
        adapter.messages = new ArrayList<>(RongIMClient.getInstance().obtainConversation(type, targetId).getMessages());
        adapter.notifyDataSetChanged();
    }

    /** The sender's card in the group, else the user's card, else the id. */
    private UserInfo sender(String userId) {
        RongIM im = RongIM.getInstance();
        if (type == Conversation.ConversationType.GROUP) {
            GroupUserInfo card = im.getGroupUserInfo(targetId, userId);
            if (card != null) return new UserInfo(userId, card.getNickname(), null);
        }
        UserInfo user = im.getUserInfo(userId);
        return user != null ? user : new UserInfo(userId, userId, null);
    }

    private class MessageAdapter extends BaseAdapter {
        List<Message> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Message message = getItem(position);
            final UserInfo user = sender(message.getSenderUserId());
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(16, 8, 16, 8);
            TextView name = new TextView(parent.getContext());
            name.setText(user.getName());
            TextView body = new TextView(parent.getContext());
            // Every message type is shown as plain summary text here. IMKit picks a view for each
            // message type from its registered message providers.
            body.setText(ConversationListAdapter.summaryOf(message));
            row.addView(name);
            row.addView(body);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RongIM.getConversationBehaviorListener() != null) {
                        RongIM.getConversationBehaviorListener().onUserPortraitClick(v.getContext(), type, user);
                    }
                }
            });
            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RongIM.getConversationBehaviorListener() != null) {
                        RongIM.getConversationBehaviorListener().onMessageClick(v.getContext(), v, message);
                    }
                }
            });
            return row;
        }
    }
}
