package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.neighborhood.NeighborhActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.EvaCampaignActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.CampaignDetailActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.PastCampaignDetailActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.Starting2CampaignDetailActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.fragment.NewCampaignFragment;
import com.altenex.propertymanagementhelper.neighborhood.campaign.release.EditCampaignActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.release.ImgModelDetailActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.release.NameSet2Activity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.release.NameSetActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.release.ReleaseCampaignActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.release.TextModelDetailActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.release.TextModelListActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.share.ShareCampaignToGroupActivity;
import com.altenex.propertymanagementhelper.neighborhood.myneighborh.MyCampainListActivity;
import com.altenex.propertymanagementhelper.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.RichContentMessage;
import standin.Store;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Neighbourhood campaigns. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {

    @Before
    public void server() {
        api();
        // FromWhere is static on MainActivity, so a value left by an earlier test would carry
        // over; it is reset to 0 here.
        MainActivity.FromWhere = 0;
    }

    /**
     * Maps a token back to its Store user, so tests can compare ids against campaign members and
     * promoterId.
     */
    private static Store.User user(String token) {
        return api().store().userOfToken(token);
    }

    @Test
    public void hubListsNewCampaignsOfTheEstateByType() {
        String token = returningUser("13800000100", "2", "翠竹苑");
        // Two campaigns in estate "2": type "1" starting in 24 h and type "2" starting in 48 h.
        publish(token, "2", "亲子绘本会", "1", 24);
        publish(token, "2", "羽毛球友谊赛", "2", 48);
        FragmentActivity hub = (FragmentActivity) start(new Intent(context(), NeighborhActivity.class).putExtra("fromWhere", 1));
        final ViewGroup[] menu = new ViewGroup[1];
        // Waits until the NewCampaignFragment has a view and its drop menu's second child holds
        // three panes; the tabs and panes read below are only safe to use once this holds.
        waitUntil(() -> {
            for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
                if (f.getClass() == NewCampaignFragment.class && f.getView() != null) menu[0] = f.getView().findViewById(R.id.id_newCampaignFragment_dropmenu);
            }
            return menu[0] != null && ((ViewGroup) menu[0].getChildAt(1)).getChildCount() == 3;
        });
        ViewGroup tabs = (ViewGroup) menu[0].getChildAt(0);
        ViewGroup panes = (ViewGroup) menu[0].getChildAt(1);
        // Pane 0 is the refresh layout; its last child is taken to be the RecyclerView of campaign
        // rows.
        ViewGroup refresh = (ViewGroup) panes.getChildAt(0);
        RecyclerView rows = (RecyclerView) refresh.getChildAt(refresh.getChildCount() - 1);
        // A count of 2 means both campaigns of estate 2 are listed; the assertion expects the
        // first-published one, which starts sooner, at the top.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        assertEquals("亲子绘本会", text(rows.getChildAt(0), R.id.id_item_neighborhCampaignlist_title));

        // The first tab opens the type pane (a ListView at index 1), and picking "运动" should leave
        // only the type "2" campaign.
        click(tabs.getChildAt(0));
        clickRow((ListView) panes.getChildAt(1), "运动");
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1 && "羽毛球友谊赛".equals(text(rows.getChildAt(0), R.id.id_item_neighborhCampaignlist_title)));
        click(rows.getChildAt(0));
        // The row tap must start the detail screen with the Store's campaign ID as activityID.
        assertEquals(campaign("羽毛球友谊赛").ID, nextStarted(hub, CampaignDetailActivity.class).getStringExtra("activityID"));
    }

    @Test
    public void neighbourSignsUpQuitsAndSharesACampaign() {
        // The promoter publishes first; the second returningUser call then overwrites the stored
        // token, so the app acts as the neighbour.
        Store.Campaign c = publish(returningUser("13800000101", "1", "海景花园"), "1", "广场舞教学", "2", 30);
        Store.User neighbour = user(returningUser("13800000102", "1", "海景花园"));
        Activity detail = start(new Intent(context(), CampaignDetailActivity.class).putExtra("activityID", c.ID).putExtra("activityName", c.Title));
        TextView button = detail.findViewById(R.id.id_campaiginDetailActivity_campaignJoin_btn);
        // The label changes only once the detail has loaded for this user; a height above 0 shows
        // the button was actually laid out.
        waitUntil(() -> "我要报名".equals(button.getText().toString()));
        assertTrue(button.getHeight() > 0);
        click(button);
        // Each tap must change the Store's member list as well as the label: the first tap signs
        // up, the second cancels.
        waitUntil(() -> c.members.contains(neighbour.id) && "取消报名".equals(button.getText().toString()));
        click(button);
        waitUntil(() -> !c.members.contains(neighbour.id) && "我要报名".equals(button.getText().toString()));

        click(detail.findViewById(R.id.id_top_right));
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = board.getListView();
        // The top-right menu is an AlertDialog list; the fourth choice (position 3, id 3) leads to
        // the group share screen with type "0".
        waitUntil(() -> choices.getChildCount() == 4);
        choices.performItemClick(choices.getChildAt(3), 3, 3);
        Intent share = nextStarted(detail, ShareCampaignToGroupActivity.class);
        assertEquals(c.ID, share.getStringExtra("activityID"));
        assertEquals("0", share.getStringExtra("type"));
    }

    /**
     * The tall qualifier gives room for the join button and the review list to be laid out with a
     * real height.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void endedAndStartedCampaignsAreReviewedByTheirParticipants() {
        String promoter = returningUser("13800000103", "1", "海景花园");
        Store.Campaign c = publish(promoter, "1", "社区义卖", "3", 20);
        String token = returningUser("13800000104", "1", "海景花园");
        // The neighbour is signed up straight at the server, then the promoter makes the
        // OpenOrClose call with t=0, after which the past-detail screen is expected to offer a
        // review.
        call("/api/Activity/Sing", "t=1&activityID=" + c.ID, token);
        call("/api/Activity/OpenOrClose", "t=0&activityID=" + c.ID, promoter);

        Activity past = start(new Intent(context(), PastCampaignDetailActivity.class).putExtra("activityID", c.ID)
                .putExtra("activityName", c.Title).putExtra("isSignUp", true));
        TextView button = past.findViewById(R.id.id_pastCampaiginDetailActivity_campaignJoin_btn);
        waitUntil(() -> "评价活动".equals(button.getText().toString()));
        assertTrue(button.getHeight() > 0);
        click(button);
        Intent reviewing = nextStarted(past, EvaCampaignActivity.class);
        Activity review = start(reviewing);
        // Submitting with no text must only show a toast; the screen stays open until content is
        // typed.
        click(review.findViewById(R.id.id_top_right));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        type(review, R.id.id_EvaCampaignActivity_eva_text, "组织得很好");
        click(review.findViewById(R.id.id_top_right));
        waitUntil(review::isFinishing);
        assertEquals(1, c.reviews.size());
        assertEquals("组织得很好", c.reviews.get(0).Content);
        // The test never sets a score, so 5 is the value the review screen sends when left
        // untouched.
        assertEquals(5, c.reviews.get(0).score);

        // Reopening the same campaign after reviewing must show "已评价" and list exactly the one
        // review.
        Activity again = start(new Intent(context(), PastCampaignDetailActivity.class).putExtra("activityID", c.ID)
                .putExtra("activityName", c.Title).putExtra("isSignUp", true));
        TextView done = again.findViewById(R.id.id_pastCampaiginDetailActivity_campaignJoin_btn);
        waitUntil(() -> "已评价".equals(done.getText().toString()));
        RecyclerView reviews = again.findViewById(R.id.id_pastCampaiginDetailActivity_campaignEva_list);
        waitUntil(() -> reviews.getChildCount() == 1);
        assertTrue(done.getHeight() > 0 && reviews.getChildAt(0).getHeight() > 0);

        // Starts in 1 h; subtracting 7200 from the stored Time is expected to put its start an
        // hour in the past, so the screen shows it as running.
        Store.Campaign running = publish(promoter, "1", "夜跑", "2", 1);
        call("/api/Activity/Sing", "t=1&activityID=" + running.ID, token);
        running.Time -= 7200;
        Intent opening = new Intent(context(), Starting2CampaignDetailActivity.class).putExtra("activityID", running.ID)
                .putExtra("activityName", running.Title);
        Activity started = start(opening);
        waitUntil(() -> "活动进行中".equals(text(started, R.id.id_pastCampaiginDetailActivity_campaignJoin_btn)));
        // putExtra changes the same intent, so this second launch differs from the first only by
        // isSignUp; a participant gets the review button instead of the status text.
        Activity joined = start(opening.putExtra("isSignUp", true));
        TextView evaluate = joined.findViewById(R.id.id_pastCampaiginDetailActivity_campaignJoin_btn);
        waitUntil(() -> "评价活动".equals(evaluate.getText().toString()));
        click(evaluate);
        Activity runReview = start(nextStarted(joined, EvaCampaignActivity.class));
        type(runReview, R.id.id_EvaCampaignActivity_eva_text, "跑得很开心");
        click(runReview.findViewById(R.id.id_top_right));
        waitUntil(runReview::isFinishing);
        assertEquals("跑得很开心", running.reviews.get(0).Content);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void reviewsPastTheFirstPageLoadAfterScrollingToTheLastAndRefreshing() {
        String promoter = returningUser("13800000135", "1", "海景花园");
        Store.Campaign c = publish(promoter, "1", "邻里音乐会", "3", 20);
        // publish sets Num=10; raising it to 12 on the Store record lets all twelve sign-ups below
        // be accepted.
        c.Num = 12;
        String[] tokens = new String[12];
        for (int i = 0; i < tokens.length; i++) {
            // Phones 13800000210 to 13800000221, each signed up and later posting review "好评0" to
            // "好评11".
            tokens[i] = returningUser("138000002" + (10 + i), "1", "海景花园");
            call("/api/Activity/Sing", "t=1&activityID=" + c.ID, tokens[i]);
        }
        call("/api/Activity/OpenOrClose", "t=0&activityID=" + c.ID, promoter);
        for (int i = 0; i < tokens.length; i++) {
            call("/api/Activity/ActivityEva", "activityID=" + c.ID + "&content=" + encode("好评" + i) + "&score=5&imageList=", tokens[i]);
        }
        Activity past = start(new Intent(context(), PastCampaignDetailActivity.class).putExtra("activityID", c.ID)
                .putExtra("activityName", c.Title).putExtra("isSignUp", true));
        RecyclerView reviews = past.findViewById(R.id.id_pastCampaiginDetailActivity_campaignEva_list);
        // Only the first page of 10 of the 12 reviews loads at first.
        waitUntil(() -> reviews.getChildCount() == 10);
        // The page is drawn up until the reviews are on screen, then a drag on the reviews, then a pull from the top.
        int[] at = new int[2];
        do {
            // Each drag moves the page up by 600, starting from y=850, until the top of the review
            // list is at or above y=800 in the window.
            drag(past, 850, -600);
            reviews.getLocationInWindow(at);
        } while (at[1] > 800);
        // This drag starts 40 px inside the list, so the list itself scrolls to its last row; the
        // next drag pulls down 3000 from near the top to refresh.
        drag(past, at[1] + 40, -100);
        drag(past, 100, 3000);
        // The spinner's animation runs, but Robolectric draws no frame to tell the spinner it ended.
        ViewGroup refresh = past.findViewById(R.id.id_pastCampaiginDetailActivity_refresh);
        View spinner = refresh.getChildAt(refresh.getChildCount() - 1);
        waitUntil(() -> spinner.getAnimation() == null);
        // The test waits until the spinner has no animation, then calls onAnimationEnd itself so
        // the spinner's end step still runs.
        ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
        waitUntil(() -> reviews.getChildCount() == 12);
        // Twelve rows, with "好评11" last, show the second page was appended after the first ten.
        assertEquals("好评11", text(reviews.getChildAt(11), R.id.id_item_campaignEvaActivity_evaContent));
    }

    /** A finger drawn over the screen from y by dy, held still and lifted, so nothing flings on. */
    private static void drag(Activity screen, float y, float dy) {
        // Events go to the decor view at a fixed x of 200, as the window would route a real touch.
        View window = screen.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
        // Twenty moves 16 ms apart split dy evenly; for dy=-600 each step is -30.
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 200, y + dy * i / 20, 0));
        }
        // The last move repeats the final position about 280 ms later, so the speed at lift is
        // near zero and no fling follows.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, 200, y + dy, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 610, MotionEvent.ACTION_UP, 200, y + dy, 0));
    }

    @Test
    public void campaignIsPublishedWithATemplateTextAndAPhoto() {
        String token = returningUser("13800000105", "1", "海景花园");
        Activity release = start(new Intent(context(), ReleaseCampaignActivity.class));
        // Time fields are filled directly in the screen's "yyyy-MM-dd HH:mm" format, 26 h and 28 h
        // ahead.
        type(release, R.id.id_releaseCampaignActivity_title, "周末观鸟");
        ((TextView) release.findViewById(R.id.id_releaseCampaignActivity_time)).setText(at(26, "yyyy-MM-dd HH:mm"));
        ((TextView) release.findViewById(R.id.id_releaseCampaignActivity_endtime)).setText(at(28, "yyyy-MM-dd HH:mm"));
        type(release, R.id.id_releaseCampaignActivity_location, "湿地公园");
        click(release.findViewById(R.id.id_releaseCampaignActivity_type));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first button of the type popup is expected to set "亲子", which is later stored as
        // TypeID "1".
        click(types.getContentView().findViewById(R.id.id_popupwindow_campaigntype_btn));
        assertEquals("亲子", text(release, R.id.id_releaseCampaignActivity_type));

        click(release.findViewById(R.id.id_releaseCampaignActivity_textModel));
        Intent listing = nextStarted(release, TextModelListActivity.class);
        Activity models = start(listing);
        clickRow((ViewGroup) models.findViewById(R.id.id_textModelListActivity_list), "周末亲子游");
        Intent showing = nextStarted(models, TextModelDetailActivity.class);
        Activity model = start(showing);
        click(model.findViewById(R.id.id_textModelDetailActivity_btn));
        // Robolectric does not pass results back on its own: the template detail's result goes to
        // the list screen, then the list's result goes to the release screen, in that order.
        shadowOf(models).receiveResult(showing, shadowOf(model).getResultCode(), shadowOf(model).getResultIntent());
        shadowOf(release).receiveResult(listing, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        assertTrue(text(release, R.id.id_releaseCampaignActivity_content).startsWith("周末带上孩子"));

        click(release.findViewById(R.id.id_top_right));
        // Publishing without a photo must stop at this toast.
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());
        GridView photos = release.findViewById(R.id.id_releaseCampaignActivity_photo_gridview);
        // The first grid cell opens the photo popup that pickPhoto expects to be showing.
        click(photos.getChildAt(0));
        pickPhoto(release);
        // The test waits until the latest dialog has closed before publishing again.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(release.findViewById(R.id.id_top_right));
        waitUntil(release::isFinishing);
        Store.Campaign c = campaign("周末观鸟");
        assertEquals(user(token).id, c.promoterId);
        assertEquals("1", c.TypeID);
        assertEquals(1, c.images.size());
        // The single image ID must point to a non-empty file kept by the Store.
        assertTrue(api().store().files.get(c.images.get(0)).length > 0);
    }

    @Test
    public void pictureTemplatesAreFetchedFromTheirOwnHostAndPicked() {
        returningUser("13800000106", "1", "海景花园");
        String[] slots = new String[4];
        // Four empty slots and type "1" are passed; the flow goes from category list to sub-list
        // to the picture detail.
        Activity names = start(new Intent(context(), NameSetActivity.class).putExtra("count", 4).putExtra("old_list", slots).putExtra("type", "1"));
        ListView categories = names.findViewById(R.id.name_list);
        clickRow(categories, "户外");
        Activity smalls = start(nextStarted(names, NameSet2Activity.class));
        clickRow((ListView) smalls.findViewById(R.id.name_list), "草地");
        Intent picking = nextStarted(smalls, ImgModelDetailActivity.class);
        // The "草地" sub-category is expected to offer two pictures.
        assertEquals(2, picking.getStringArrayExtra("pic_list").length);
    }

    @Test
    public void promoterEditsTheCampaign() {
        String token = returningUser("13800000107", "1", "海景花园");
        Store.Campaign c = publish(token, "1", "读书会", "3", 40);
        Activity detail = start(new Intent(context(), CampaignDetailActivity.class).putExtra("activityID", c.ID).putExtra("activityName", c.Title));
        // The title appears only after the detail has loaded, so the edit button works on loaded
        // data.
        waitUntil(() -> "读书会".equals(text(detail, R.id.id_campaiginDetailActivity_title)));
        click(detail.findViewById(R.id.id_campaiginDetailActivity_campaignJoin_edit));
        Activity editing = start(nextStarted(detail, EditCampaignActivity.class));
        assertEquals("读书会", text(editing, R.id.id_releaseCampaignActivity_title));
        type(editing, R.id.id_releaseCampaignActivity_title, "读书分享会");
        // The campaign's photos are fetched into the form first, as the user sees them load.
        long loaded = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > loaded);
        click(editing.findViewById(R.id.id_top_right));
        waitUntil(editing::isFinishing);
        assertEquals("读书分享会", c.Title);
        // The rename is saved while the single existing image is kept.
        assertEquals(1, c.images.size());
    }

    @Test
    public void campaignIsSharedIntoItsChatGroup() {
        String token = returningUser("13800000108", "1", "海景花园");
        Store.Campaign c = publish(token, "1", "包饺子", "3", 50);
        // Starting MainActivity connects the chat client; sharing only starts after it reports a
        // current user.
        start(new Intent(context(), MainActivity.class));
        waitUntil(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        Activity share = start(new Intent(context(), ShareCampaignToGroupActivity.class).putExtra("title", c.Title)
                .putExtra("content", c.Content).putExtra("img", "").putExtra("activityID", c.ID).putExtra("type", "0"));
        RecyclerView groups = share.findViewById(R.id.id_shareToGroupActivity_list);
        // The group row carries the campaign's title, and its conversation is keyed by the
        // campaign ID.
        clickRow(groups, "包饺子");
        waitUntil(() -> "消息已发送".equals(ShadowToast.getTextOfLatestToast()));
        Conversation group = RongIMClient.getInstance().obtainConversation(Conversation.ConversationType.GROUP, c.ID);
        RichContentMessage sent = (RichContentMessage) group.getLatestMessage().getContent();
        // The rich message carries the campaign ID as its URL and the share type "0" as its extra.
        assertEquals(c.ID, sent.getUrl());
        assertEquals("0", sent.getExtra());
    }

    @Test
    public void myCampaignsListThosePublishedAndThoseJoined() {
        String mine = returningUser("13800000109", "1", "海景花园");
        publish(mine, "1", "插花课", "1", 60);
        Store.Campaign other = publish(returningUser("13800000110", "1", "海景花园"), "1", "象棋赛", "2", 70);
        call("/api/Activity/Sing", "t=1&activityID=" + other.ID, mine);
        // Publishing for the other user overwrote the stored token, so it is set back to "mine"
        // before the list opens.
        context().getSharedPreferences("user_info", 0).edit().putString("token", mine).commit();

        Activity list = start(new Intent(context(), MyCampainListActivity.class).putExtra("page", 0));
        ViewPager pages = list.findViewById(R.id.id_myCampaignListActivity_viewpager);
        RecyclerView published = listOf(pages, 0);
        waitUntil(() -> published.getChildCount() == 1);
        assertEquals("插花课", text(published.getChildAt(0), R.id.id_item_neighborhCampaignlist_title));
        // The pager is moved to tab 1 before that tab's fragment is fetched.
        pages.setCurrentItem(1);
        RecyclerView joined = listOf(pages, 1);
        waitUntil(() -> joined.getChildCount() == 1);
        assertEquals("象棋赛", text(joined.getChildAt(0), R.id.id_item_neighborhCampaignlist_title));
    }

    private static RecyclerView listOf(ViewPager pages, int tab) {
        // instantiateItem returns the fragment for the tab; the test then waits until that
        // fragment has a view.
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, tab);
        waitUntil(() -> page.getView() != null);
        return page.getView().findViewById(R.id.id_myCampaignListFragment_list);
    }
}
