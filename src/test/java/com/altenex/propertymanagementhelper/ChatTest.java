/*
 * Robolectric tests that drive the neighbourhood chat screens through clicks and then check both
 * the views and the Store records that the clicks changed. Each test signs a user in and waits
 * until RongIMClient reports that user as current. It then joins or publishes a campaign, whose ID
 * is also the group chat's target id. Incoming messages are fed straight to
 * RongIMClient.receiveMessage. A screen opened by a click is read back as the next started intent
 * and started by the test itself, with results handed back through receiveResult where a flow
 * needs them. Each test uses its own phone numbers, so the users it creates stay apart from other
 * tests' users.
 */
package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.altenex.propertymanagementhelper.neighborhood.NeighborhActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.CampaignDetailActivity;
import com.altenex.propertymanagementhelper.neighborhood.community.CommunityActivity;
import com.altenex.propertymanagementhelper.neighborhood.community.CommunityUserInfoActivity;
import com.altenex.propertymanagementhelper.neighborhood.community.GroupContactsForAtActivity;
import com.altenex.propertymanagementhelper.neighborhood.community.GroupSetActivity;
import com.altenex.propertymanagementhelper.neighborhood.community.InviteAddActivity;
import com.altenex.propertymanagementhelper.neighborhood.community.MapLocationActivity;
import com.altenex.propertymanagementhelper.neighborhood.community.UpdateGroupMessageActivity;
import com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts.GroupContactsActivity;
import com.altenex.propertymanagementhelper.neighborhood.fragment.Community;
import com.altenex.propertymanagementhelper.neighborhood.fragment.ContantFragment;
import com.altenex.propertymanagementhelper.neighborhood.fragment.MyNeighborh;
import com.altenex.propertymanagementhelper.neighborhood.myneighborh.MyCampainListActivity;
import com.altenex.propertymanagementhelper.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import standin.Store;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The neighbourhood chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Runs before every test: it touches api() ahead of any sign-in and resets the static
     * MainActivity.FromWhere, which would otherwise keep whatever value an earlier test in the
     * same run left in it.
     */
    @Before
    public void server() {
        api();
        MainActivity.FromWhere = 0;
    }

    /** The user signed in and connected to the chat, as the program's start does it; the token. */
    private static String connected(String phone) {
        // The "1" is the village id; Home later passes it on as village_id. The returned token
        // authorises call() requests and looks up the Store.User.
        String token = returningUser(phone, "1", "海景花园");
        // Starting MainActivity is what connects the user to the chat, as the javadoc above says;
        // no separate connect call is made.
        start(new Intent(context(), MainActivity.class));
        Store.User user = api().store().userOfToken(token);
        // Without this wait, a later receiveMessage or obtainConversation could run before the
        // client holds this user as its current user.
        waitUntil(() -> user.id.equals(RongIMClient.getInstance().getCurrentUserId()));
        return token;
    }

    /** A campaign group of another user that the user has joined. */
    private static Store.Campaign groupOf(String ownerPhone, String token, String title) {
        // The owner's campaign; its ID is the group target id that chat() and nextChat() use.
        Store.Campaign c = publish(signIn(ownerPhone), "1", title, "3", 30);
        // Joins the user with t=1. Owner plus this user is why later titles end in "(2)".
        call("/api/Activity/Sing", "t=1&activityID=" + c.ID, token);
        return c;
    }

    private static Intent chat(Conversation.ConversationType type, String id, String title) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + context().getPackageName() + "/conversation/"
                + type.getName().toLowerCase() + "?targetId=" + id + "&title=" + encode(title)))
                .setClass(context(), CommunityActivity.class);
    }

    /** The chat the screen opened, as the kit opens one: a view of a rong: conversation address. */
    private static Uri nextChat(Activity screen) {
        // A one-slot array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns. Any started intent that is not a
        // rong: view, such as one with no data, is therefore dropped while polling continues.
        waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null && next[0].getData() != null
                && "rong".equals(next[0].getData().getScheme()));
        // Resolves the implicit intent through the package manager, proving that the kit's address
        // lands on CommunityActivity even without an explicit class.
        assertEquals(CommunityActivity.class.getName(), context().getPackageManager().resolveActivity(next[0], 0).activityInfo.name);
        return next[0].getData();
    }

    /**
     * Wraps content as a GROUP message in the campaign's conversation. Setting the sender is what
     * lets the chat show a name for the row and open that sender's profile.
     */
    private static Message from(String userId, String groupId, io.rong.imlib.model.MessageContent content) {
        Message m = Message.obtain(groupId, Conversation.ConversationType.GROUP, content);
        m.setSenderUserId(userId);
        return m;
    }

    /**
     * The message is received before the hub opens. The conversation row then shows title,
     * newline, last text and an unread count of 1 for the single message.
     */
    @Test
    public void conversationListShowsAGroupMessageAndOpensTheChat() {
        String token = connected("13800000120");
        Store.Campaign c = groupOf("13800000121", token, "踢毽子");
        RongIMClient.getInstance().receiveMessage(from(c.promoterId, c.ID, TextMessage.obtain("明早七点集合")));
        // fromWhere 2 opens the hub on the page that hosts the Community fragment.
        FragmentActivity hub = (FragmentActivity) start(new Intent(context(), NeighborhActivity.class).putExtra("fromWhere", 2));
        // The conversation list is the first child of the fragment's content container, not a view
        // with its own id.
        ListView conversations = (ListView) ((ViewGroup) fragmentView(hub, Community.class).findViewById(R.id.id_communityFragment_content)).getChildAt(0);
        clickRow(conversations, "踢毽子\n明早七点集合  (1)");
        Uri open = nextChat(hub);
        assertEquals(c.ID, open.getQueryParameter("targetId"));
        assertEquals("group", open.getLastPathSegment());
    }

    /**
     * fromWhere 3 opens the hub on the ContantFragment page, where the joined group is listed
     * under its campaign title.
     */
    @Test
    public void myGroupsOpenTheirChat() {
        String token = connected("13800000122");
        Store.Campaign c = groupOf("13800000123", token, "拔河赛");
        FragmentActivity hub = (FragmentActivity) start(new Intent(context(), NeighborhActivity.class).putExtra("fromWhere", 3));
        RecyclerView groups = fragmentView(hub, ContantFragment.class).findViewById(R.id.id_qunContantFragment_list);
        clickRow(groups, "拔河赛");
        assertEquals(c.ID, nextChat(hub).getQueryParameter("targetId"));
    }

    /**
     * Covers one chat screen in three steps: sending text, receiving a shared campaign card that
     * opens its detail, and the first input-bar button opening the map picker.
     */
    @Test
    public void groupChatSendsReceivesAndOpensWhatIsTapped() {
        String token = connected("13800000124");
        Store.Campaign c = groupOf("13800000125", token, "羽毛球双打");
        Activity chat = start(chat(Conversation.ConversationType.GROUP, c.ID, c.Title));
        // The "(2)" is the member count appended to the title: the owner plus the joined user.
        waitUntil(() -> "羽毛球双打(2)".equals(text(chat, R.id.id_top_title)));
        // Layout assumed by the indexes below: the conversation view holds the message list at 0
        // and the input bar at 1. The bar holds the location button at 0, the text field at 1 and
        // send at 2.
        LinearLayout bar = (LinearLayout) ((ViewGroup) chat.findViewById(R.id.conversation)).getChildAt(1);
        ((EditText) bar.getChildAt(1)).setText("我带球拍");
        click(bar.getChildAt(2));
        Conversation group = RongIMClient.getInstance().obtainConversation(Conversation.ConversationType.GROUP, c.ID);
        // Sending is confirmed through the client's conversation record, not the list. The cast
        // assumes that the latest message is the text just sent.
        waitUntil(() -> group.getLatestMessage() != null && "我带球拍".equals(((TextMessage) group.getLatestMessage().getContent()).getContent()));

        // A campaign card whose extra field carries the campaign ID; the detail screen later
        // receives that ID as activityID.
        RichContentMessage shared = RichContentMessage.obtain(c.Title, c.Content, "", c.ID);
        shared.setExtra("0");
        RongIMClient.getInstance().receiveMessage(from(c.promoterId, c.ID, shared));
        ListView messages = (ListView) ((ViewGroup) chat.findViewById(R.id.conversation)).getChildAt(0);
        // Two rows: the text sent above and the card just received.
        waitUntil(() -> messages.getChildCount() == 2);
        String owner = api().store().user(c.promoterId).nickName;
        // The first child of the card row shows the sender's nickname, which is looked up from the
        // sender id set by from().
        waitUntil(() -> owner.equals(((android.widget.TextView) ((ViewGroup) messages.getChildAt(1)).getChildAt(0)).getText().toString()));
        click(((ViewGroup) messages.getChildAt(1)).getChildAt(1));
        assertEquals(c.ID, nextStarted(chat, CampaignDetailActivity.class).getStringExtra("activityID"));

        click(bar.getChildAt(0));
        nextStarted(chat, MapLocationActivity.class);
    }

    /**
     * Typing "@" opens a member picker, and the chosen member comes back as a mention in the
     * input.
     */
    @Test
    public void typingAtPicksAMemberToMention() {
        String token = connected("13800000126");
        Store.Campaign c = groupOf("13800000127", token, "合唱团");
        Store.User owner = api().store().user(c.promoterId);
        // launch() keeps the controller so that the chat can be paused and resumed later, as
        // returning from the picker would do.
        org.robolectric.android.controller.ActivityController<Activity> screen = launch(chat(Conversation.ConversationType.GROUP, c.ID, c.Title));
        Activity chat = screen.get();
        LinearLayout bar = (LinearLayout) ((ViewGroup) chat.findViewById(R.id.conversation)).getChildAt(1);
        EditText input = (EditText) bar.getChildAt(1);
        input.append("@");
        Activity picker = start(nextStarted(chat, GroupContactsForAtActivity.class));
        ViewGroup members = picker.findViewById(R.id.id_groupContactsActivity_contact_member);
        waitUntil(() -> members.getChildCount() > 0);
        // "y" is typed into the picker's search bar before the owner's row is clicked.
        type(picker, R.id.id_searchbar_noback_et_search, "y");
        clickRow(members, owner.nickName);
        assertTrue(picker.isFinishing());
        // The mention is asserted only after this pause and resume.
        screen.pause().resume();
        // The typed "@" is not doubled: for a nickname N the field ends up as "@N ", with a
        // trailing space.
        assertEquals("@" + owner.nickName + " ", input.getText().toString());
    }

    /**
     * A member with one shared house posts in the owner's group. The owner opens the member's
     * profile from the chat, mutes the member and then removes them.
     */
    @Test
    public void ownerSeesAMemberProfileAndMutesThenRemovesThem() {
        String member = signIn("13800000128");
        // The house added here and made public on the next line is the single row that the
        // profile's house list waits for.
        call("/api/House/Add", "id=1-2", member);
        call("/api/User/UpdatePublicHouse", "", member);
        String owner = connected("13800000129");
        Store.Campaign c = publish(owner, "1", "太极拳", "2", 30);
        call("/api/Activity/Sing", "t=1&activityID=" + c.ID, member);
        Store.User neighbour = api().store().userOfToken(member);
        RongIMClient.getInstance().receiveMessage(from(neighbour.id, c.ID, TextMessage.obtain("几点开始？")));
        Activity chat = start(chat(Conversation.ConversationType.GROUP, c.ID, c.Title));
        ListView messages = (ListView) ((ViewGroup) chat.findViewById(R.id.conversation)).getChildAt(0);
        waitUntil(() -> messages.getChildCount() == 1);
        waitUntil(() -> "太极拳(2)".equals(text(chat, R.id.id_top_title)));
        // The first child of the member's message row opens that sender's profile.
        click(((ViewGroup) messages.getChildAt(0)).getChildAt(0));
        Intent opening = nextStarted(chat, CommunityUserInfoActivity.class);
        Activity profile = start(opening);
        // The right-hand menu icon is shown here, where the group owner is viewing a member.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.id_top_rightImg).getVisibility());
        RecyclerView houses = profile.findViewById(R.id.id_communityUserInfoActivity_house_list);
        waitUntil(() -> houses.getChildCount() == 1);

        click(profile.findViewById(R.id.id_top_right));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.id_groupUserInfoMenu_pop_jinyan));
        // Muting is checked on the Store campaign's shutUp set, keyed by user id.
        waitUntil(() -> c.shutUp.contains(neighbour.id));
        click(profile.findViewById(R.id.id_top_right));
        // The menu is read again after the second tap, so the click goes to the window this tap
        // showed rather than the earlier one.
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.id_groupUserInfoMenu_pop_kicks));
        // Removing a member closes the profile, and the campaign's member set no longer holds that
        // id.
        waitUntil(profile::isFinishing);
        assertFalse(c.members.contains(neighbour.id));
    }

    /**
     * Only the owner is in a freshly published campaign, hence "1人" before any change.
     */
    @Test
    public void groupSettingsChangeTheNoticeTheCardAndTheAvatar() {
        String owner = connected("13800000130");
        Store.User me = api().store().userOfToken(owner);
        Store.Campaign c = publish(owner, "1", "亲子阅读", "1", 30);
        Activity settings = start(new Intent(context(), GroupSetActivity.class).putExtra("group_id", c.ID)
                .putExtra("NickName", me.nickName).putExtra("CurrentUserId", me.id));
        waitUntil(() -> "1人".equals(text(settings, R.id.id_groupSetActivity_peopleCount_text)));

        click(settings.findViewById(R.id.id_groupSetActivity_message_text));
        Intent editing = nextStarted(settings, UpdateGroupMessageActivity.class);
        Activity notice = start(editing);
        // Submitting an empty notice only toasts a prompt; the second submit, after typing, saves
        // the notice and closes the screen.
        click(notice.findViewById(R.id.id_top_right));
        assertEquals("请输入群公告", ShadowToast.getTextOfLatestToast());
        type(notice, R.id.id_updateGroupMessageActivity_edit, "周六上午九点开始");
        click(notice.findViewById(R.id.id_top_right));
        waitUntil(notice::isFinishing);
        assertEquals("周六上午九点开始", c.Notice);
        // The settings screen is told the editor's result by hand, because the editor was started
        // by the test and not by settings itself. The notice text only shows once this result
        // arrives.
        shadowOf(settings).receiveResult(editing, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        assertEquals("周六上午九点开始", text(settings, R.id.id_groupSetActivity_message_text));

        click(settings.findViewById(R.id.id_groupSetActivity_nickName_text));
        Dialog card = ShadowDialog.getLatestDialog();
        ((EditText) card.findViewById(R.id.id_dialog_changename_name)).setText("阅读老师");
        click(card.findViewById(R.id.id_dialog_changename_submit_tv));
        // A group card name is stored per member in cardNames, keyed by user id.
        waitUntil(() -> "阅读老师".equals(c.cardNames.get(me.id)));

        click(settings.findViewById(R.id.id_groupSetActivity_qun_img));
        pickPhoto(settings);
        // The avatar is saved as a key into the Store's files map; the bytes under that key must
        // be non-empty.
        waitUntil(() -> !c.Image.isEmpty());
        assertTrue(api().store().files.get(c.Image).length > 0);
    }

    /**
     * Clicking a neighbour twice deselects them, so only the first one is invited. The settings
     * grid then leads to the member list and on to a profile.
     */
    @Test
    public void membersAreListedAndOnlyTheNeighboursStillChosenAreInvited() {
        String owner = connected("13800000131");
        Store.Campaign c = publish(owner, "1", "园艺角", "3", 30);
        String first = signIn("13800000132");
        String second = signIn("13800000133");
        // Both neighbours add houses, in village 1 like the owner; this is what the invite list
        // shows them for.
        call("/api/House/Add", "id=1-3", first);
        call("/api/House/Add", "id=1-4", second);
        Store.User kept = api().store().userOfToken(first);
        Store.User dropped = api().store().userOfToken(second);

        Activity invite = start(new Intent(context(), InviteAddActivity.class).putExtra("group_id", c.ID));
        RecyclerView neighbours = invite.findViewById(R.id.id_invite_add_list);
        clickRow(neighbours, kept.nickName);
        clickRow(neighbours, dropped.nickName);
        // The second click on the same row undoes the first.
        clickRow(neighbours, dropped.nickName);
        click(invite.findViewById(R.id.id_top_right));
        waitUntil(invite::isFinishing);
        assertTrue(c.members.contains(kept.id));
        assertFalse(c.members.contains(dropped.id));

        Activity settings = start(new Intent(context(), GroupSetActivity.class).putExtra("group_id", c.ID)
                .putExtra("NickName", "").putExtra("CurrentUserId", c.promoterId));
        GridView people = settings.findViewById(R.id.id_groupSetActivity_people_gridview);
        // Waits until the grid holds two cells before clicking the first of them.
        waitUntil(() -> people.getChildCount() == 2);
        people.performItemClick(people.getChildAt(0), 0, 0);
        Activity members = start(nextStarted(settings, GroupContactsActivity.class));
        ViewGroup list = members.findViewById(R.id.id_groupContactsActivity_contact_member);
        clickRow(list, api().store().user(c.promoterId).nickName);
        // A row in the member list opens CommunityUserInfoActivity for that person.
        assertEquals(CommunityUserInfoActivity.class.getName(), nextStarted(members).getComponent().getClassName());
    }

    /**
     * The personal page shows the user's name and houses. Ticking the switch makes the houses
     * public, and "my joined" opens the campaign list on page 1.
     */
    @Test
    public void myNeighbourhoodPageSharesMyHousesAndListsMyCampaigns() {
        String token = connected("13800000134");
        Store.User me = api().store().userOfToken(token);
        call("/api/House/Add", "id=1-5", token);
        // Goes through the launcher screen, which moves on to MainActivity, before the hub is
        // opened.
        nextStarted(start(launcherIntent()), MainActivity.class);
        // fromWhere 4 opens the hub on the MyNeighborh page.
        FragmentActivity hub = (FragmentActivity) start(new Intent(context(), NeighborhActivity.class).putExtra("fromWhere", 4));
        View page = fragmentView(hub, MyNeighborh.class);
        assertEquals(me.nickName, text(page, R.id.id_myNeighborh_userName));
        RecyclerView houses = page.findViewById(R.id.id_myNeighborh_houseList);
        waitUntil(() -> houses.getChildCount() == 1);
        CompoundButton shared = page.findViewById(R.id.id_myNeighborh_showMyHouse);
        shared.setChecked(true);
        // The switch is only confirmed through the Store user's publicHouse flag.
        waitUntil(() -> me.publicHouse);
        click(page.findViewById(R.id.id_myNeighborh_myJoin));
        assertEquals(1, nextStarted(hub, MyCampainListActivity.class).getIntExtra("page", -1));
    }
}
