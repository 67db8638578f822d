/*
 * Robolectric tests for the like wall, estate bulletins, the daily check-in page and the points
 * record. Each test signs in through returningUser and starts screens directly. Results are
 * checked against the views, against what page() returns for a loaded URL, and against the Store
 * records that the actions changed.
 */
package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.ui.activity.MainActivity;
import com.altenex.propertymanagementhelper.ui.activity.PointHelpWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.bigimageviewtest.BigViewTestActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.like.LikeActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.like.SendLikeInfoActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.message.HomeInfoActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.message.InfoListActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.sign.ToSignDateWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.points.MyPointsListActivity;
import com.altenex.propertymanagementhelper.ui.fragment.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The like wall, bulletins, the daily check-in and the points record. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * Before each test, api() is touched and the static MainActivity.FromWhere is reset, so an
     * earlier test's value does not carry over.
     */
    @Before
    public void server() {
        api();
        MainActivity.FromWhere = 0;
    }

    /** The wall's row of the post with the text, scrolling down to it once the wall shows it. */
    private static View post(RecyclerView wall, String content) {
        // A one-slot array holds the found row, because the lambda may only capture effectively
        // final locals.
        final View[] row = new View[1];
        waitUntil(() -> {
            // Only views attached to the RecyclerView are checked, so a post further down is found
            // only after scrolling.
            for (int i = 0; i < wall.getChildCount(); i++) {
                View child = wall.getChildAt(i);
                // The null check skips rows that have no post text view, such as the header row at
                // position 0 that holds the background picture.
                if (child.findViewById(R.id.id_item_likelist_text) != null && content.equals(text(child, R.id.id_item_likelist_text))) {
                    row[0] = child;
                    return true;
                }
            }
            // Each failed poll scrolls another 200 pixels and tries again.
            wall.scrollBy(0, 200);
            return false;
        });
        return row[0];
    }

    /**
     * Looks a post up in the Store by its exact text. If none matches, it throws an AssertionError
     * naming the text, which fails the test with a readable message.
     */
    private static Store.Like like(String content) {
        for (Store.Like like : api().store().likes) if (like.Content.equals(content)) return like;
        throw new AssertionError("no post " + content);
    }

    /**
     * Likes and then dislikes one post, and expects the second vote to be ignored: counts stay at
     * 1 and 0, and only the praise set holds the user. It then taps the header to set the wall's
     * background picture.
     */
    @Test
    public void likeWallTakesOneVoteAPostAndSetsItsHeaderPicture() {
        Store.User user = api().store().userOfToken(returningUser("13800000070", "1", "海景花园"));
        Activity wall = start(new Intent(context(), LikeActivity.class));
        RecyclerView posts = wall.findViewById(R.id.id_likeactivity_list);
        View row = post(posts, "谢谢保安师傅帮我把快递搬上楼！");
        assertEquals("3幢陈阿姨", text(row, R.id.id_item_likelist_user_name));
        click(row.findViewById(R.id.id_item_likelist_like));
        click(row.findViewById(R.id.id_item_likelist_unlike));
        assertEquals("1", text(row, R.id.id_item_likelist_like_count));
        assertEquals("0", text(row, R.id.id_item_likelist_unlike_count));
        Store.Like liked = like("谢谢保安师傅帮我把快递搬上楼！");
        waitUntil(() -> liked.praise.contains(user.id));
        assertTrue(liked.criticism.isEmpty());

        posts.scrollToPosition(0);
        // The header row only exists once scrolling back to the top has bound position 0.
        waitUntil(() -> posts.findViewHolderForAdapterPosition(0) != null);
        click(posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_item_likeactivity_bg));
        pickPhoto(wall);
        // The background is stored in likeBackgrounds under the user's id.
        waitUntil(() -> api().store().likeBackgrounds.containsKey(user.id));
    }

    @Test
    public void postWithAPhotoShowsOnTheWallAndOpensBig() {
        returningUser("13800000071", "1", "海景花园");
        Activity wall = start(new Intent(context(), LikeActivity.class));
        RecyclerView posts = wall.findViewById(R.id.id_likeactivity_list);
        // Waits until the wall's list has its adapter before the compose button is used.
        waitUntil(() -> posts.getAdapter() != null);
        click(wall.findViewById(R.id.id_top_rightImg));
        Intent compose = nextStarted(wall, SendLikeInfoActivity.class);
        Activity send = start(compose);
        click(send.findViewById(R.id.id_top_rightText));
        // Sending with no text only toasts a prompt and keeps the screen open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) send.findViewById(R.id.id_sendlikeinfoactivity_edit)).setText("今晚广场有露天电影");
        click(send.findViewById(R.id.id_sendlikeinfoactivity_img1));
        pickPhoto(send);
        click(send.findViewById(R.id.id_top_rightText));
        waitUntil(send::isFinishing);
        assertTrue(api().store().files.get(like("今晚广场有露天电影").images[0]).length > 0);
        // Hands the composer's result to the wall, with no data intent, so that the new post can
        // appear when the wall is searched.
        shadowOf(wall).receiveResult(compose, shadowOf(send).getResultCode(), null);

        click(post(posts, "今晚广场有露天电影").findViewById(R.id.id_item_likelist_img1));
        Intent big = nextStarted(wall, BigViewTestActivity.class);
        // The big-image screen receives a list of URLs; the first is the Store's URL for the
        // post's first image file.
        assertEquals(api().store().fileUrl(like("今晚广场有露天电影").images[0]), big.getStringArrayListExtra("list").get(0));
    }

    @Test
    public void bulletinsOfTheEstateOpenFromHomeAsPages() {
        returningUser("13800000072", "1", "海景花园");
        FragmentActivity main = (FragmentActivity) start(new Intent(context(), MainActivity.class));
        click(fragmentView(main, Home.class).findViewById(R.id.id_top_right));
        Intent open = nextStarted(main, InfoListActivity.class);
        // The village id given to returningUser is passed on to the bulletin list.
        assertEquals("1", open.getStringExtra("village_id"));
        Activity list = start(open);
        RecyclerView rows = list.findViewById(R.id.id_infolist_list);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("停水通知", text(rows.getChildAt(0), R.id.id_item_infolist_title));
        clickRow(rows, "停水通知");
        Activity bulletin = start(nextStarted(list, HomeInfoActivity.class));
        String url = shadowOf((WebView) bulletin.findViewById(R.id.id_homeinfo_web)).getLastLoadedUrl();
        // The bulletin opens as a web page addressed by index 2.
        assertEquals("http://community.example/bulletin/index/2", url);
        assertTrue(page(url).contains("周五9点至12点停水。"));
    }

    @Test
    public void dailyCheckInFromHomeAddsPointsOncePerDay() {
        // Signs in, opens the check-in page from the left button on Home, and expects the points
        // to rise by 5 only once.
        String token = returningUser("13800000073", "1", "海景花园");
        Store.User user = api().store().userOfToken(token);
        FragmentActivity main = (FragmentActivity) start(new Intent(context(), MainActivity.class));
        click(fragmentView(main, Home.class).findViewById(R.id.id_top_left));
        Activity sign = start(nextStarted(main, ToSignDateWebActivity.class));
        String url = shadowOf((WebView) sign.findViewById(R.id.id_tosignwebactivity_web)).getLastLoadedUrl();
        // The check-in page is addressed with the user's token in its query string.
        assertEquals("http://app.example/html/Checkin.html?token=" + token, url);
        assertTrue(page(url).contains("签到成功，积分 +5"));
        // Loading the same URL a second time reports that today's check-in is done, instead of
        // adding points again.
        assertTrue(page(url).contains("今日已签到"));
        // 105 is the balance after a single +5, so the second load added nothing.
        assertEquals(105, user.integration);
    }

    @Test
    public void pointsRecordShowsWhatEarnedThePoints() {
        String token = returningUser("13800000074", "1", "海景花园");
        // Checks in by loading the page directly. MainActivity then picks up the new balance into
        // the "user_info" preferences as MyPoints.
        page("http://app.example/html/Checkin.html?token=" + token);
        start(new Intent(context(), MainActivity.class));
        waitUntil(() -> context().getSharedPreferences("user_info", 0).getFloat("MyPoints", 0) == 105f);

        Activity points = start(new Intent(context(), MyPointsListActivity.class));
        assertEquals("105", ((TextView) points.findViewById(R.id.id_mypoints)).getText().toString());
        RecyclerView rows = points.findViewById(R.id.id_mypoints_list);
        // The record shows two rows, newest first: the check-in (+5) and then the registration
        // grant.
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("每日签到", text(rows.getChildAt(0), R.id.id_item_pointlist_name));
        assertEquals("+5", text(rows.getChildAt(0), R.id.id_item_pointlist_point));
        assertEquals("注册赠送", text(rows.getChildAt(1), R.id.id_item_pointlist_name));

        Activity help = start(new Intent(context(), PointHelpWebActivity.class));
        String url = shadowOf((WebView) help.findViewById(R.id.id_pointhelpactivity_web)).getLastLoadedUrl();
        assertTrue(page(url).contains("每日签到得 5 积分"));
    }
}
