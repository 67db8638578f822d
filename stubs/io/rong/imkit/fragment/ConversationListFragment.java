package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Stand-in for RongCloud IMKit's conversation list: the conversations of the connected user, kept
 * up to date as messages arrive; a tap opens the conversation. The URI's aggregation switches are
 * kept but this stand-in always lists each conversation on its own.
 */
public class ConversationListFragment extends Fragment {

    private ConversationListAdapter adapter;
    private Uri uri;
    /** Redraw the rows when a card or an unread count changes, while the list is shown. */
    private final Runnable cardListener = new Runnable() {
        @Override
        public void run() {
            adapter.refresh();
        }
    };
    private final RongIMClient.UnreadCountListener unreadListener = new RongIMClient.UnreadCountListener() {
        @Override
        public void onUnreadCountChanged() {
            adapter.refresh();
        }
    };

    public static ConversationListFragment getInstance() {
        return new ConversationListFragment();
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (adapter == null) adapter = new ConversationListAdapter(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = adapter.getItem(position);
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(),
                        ConversationListAdapter.titleOf(c));
            }
        });
        RongIM.getInstance().addCardListener(cardListener);
        RongIMClient.getInstance().addUnreadCountListener(unreadListener);
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeCardListener(cardListener);
        RongIMClient.getInstance().removeUnreadCountListener(unreadListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.refresh();
    }
}
