/*
 * Drives the complaint and repair screens under Robolectric and then checks what reached
 * api().store(). Each test signs a user in with returningUser and usually registers a house
 * through call. It starts screens with start, hands activity results back by hand with
 * receiveResult, and waits on screen state with waitUntil before asserting. lastReport reads back
 * the newest report of a token's user. recordVoice feeds a fixed clip through the voice button.
 * The later tests create reports directly through call and move them on with process, so the
 * user's own list and detail screens can be checked.
 */
package com.altenex.propertymanagementhelper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.ui.activity.bigimageviewtest.BigViewTestActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.complaint.ComplaintsActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.complaint.ComplaintsHouseListActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.repair.RepairActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.complaint.MyComplainsDetail2Activity;
import com.altenex.propertymanagementhelper.ui.activity.myself.complaint.MyComplainsList2Activity;
import com.altenex.propertymanagementhelper.ui.activity.myself.repair.MyRepairsList2Activity;
import com.altenex.propertymanagementhelper.ui.activity.myself.repair.RepairDetail2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.Store;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Complaints and repair requests and the user's own, followed and rated. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * api() is called before each test, so it is in place before the first screen of the test
     * starts.
     */
    @Before
    public void server() {
        api();
    }

    /** The report the user filed last. */
    private static Store.Report lastReport(String token) {
        Store.User user = api().store().userOfToken(token);
        // Stays null when the user filed nothing, which the form-check test relies on.
        Store.Report last = null;
        // The loop keeps overwriting last, so with several matches the one latest in store order
        // wins.
        for (Store.Report r : api().store().reports) if (r.userId.equals(user.id)) last = r;
        return last;
    }

    /** Holds the voice button for three seconds while the microphone (a file of the test's) records. */
    private static void recordVoice(View button) throws IOException {
        // The permission is granted before the press, so the press can start recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The press is at time 0 and the release below is at 3000 ms; this gap is where the 3.0
        // second length asserted after recording comes from.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Uses the external cache dir when it is not null, else the internal cache dir, plus a
        // recorder subfolder.
        File dir = new File(context().getExternalCacheDir() != null ? context().getExternalCacheDir() : context().getCacheDir(), "recorder");
        // Every file in the folder is overwritten with the same fixed bytes, so the upload can be
        // compared byte for byte with the text asserted after submit.
        for (File clip : dir.listFiles()) {
            try (FileOutputStream out = new FileOutputStream(clip)) {
                out.write("#!AMR\n voice".getBytes(StandardCharsets.US_ASCII));
            }
        }
        // Runs three seconds of main-looper time, so timed UI updates made while recording happen
        // before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void complaintWithAPhotoAndAVoiceClipReachesTheOffice() throws IOException {
        String token = returningUser("13800000060", "1", "海景花园");
        call("/api/House/Add", "id=1-1", token);
        Activity complaint = start(new Intent(context(), ComplaintsActivity.class));

        click(complaint.findViewById(R.id.id_complainactivity_address));
        // The house list is only recorded as started, so the test starts it itself and later
        // passes its result back to the complaint screen.
        Intent pick = nextStarted(complaint, ComplaintsHouseListActivity.class);
        Activity houses = start(pick);
        RecyclerView rows = houses.findViewById(R.id.id_myhouse_list);
        // One row is expected, for the single house 1-1 added above.
        waitUntil(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        waitUntil(houses::isFinishing);
        shadowOf(complaint).receiveResult(pick, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        // The picked house shows as the estate name and the house parts joined by dashes.
        assertEquals("海景花园-1幢-1单元-101", ((TextView) complaint.findViewById(R.id.id_complainactivity_address)).getText().toString());

        click(complaint.findViewById(R.id.id_complainactivity_img_add));
        pickPhoto(complaint);
        recordVoice(complaint.findViewById(R.id.id_complainactivity_voice_btn));
        // Three seconds of held button read back as 3.0's.
        assertEquals("3.0's", ((TextView) complaint.findViewById(R.id.id_complainactivity_time)).getText().toString());
        type(complaint, R.id.id_complainactivity_name, "张伟");
        type(complaint, R.id.id_complainactivity_phone, "13800000060");
        type(complaint, R.id.id_complainactivity_text, "楼道灯坏了");
        click(complaint.findViewById(R.id.id_complainactivity_submit));
        // The screen finishes only after a successful submit, so the store is read after that.
        waitUntil(complaint::isFinishing);

        Store.Report filed = lastReport(token);
        // The report keeps the kind, the chosen house ID, the text, a non-empty first image and
        // exactly the voice bytes written in recordVoice.
        assertEquals("Complaints", filed.kind);
        assertEquals("1-1", filed.room.ID);
        assertEquals("楼道灯坏了", filed.content);
        assertTrue(api().store().files.get(filed.images[0]).length > 0);
        assertEquals("#!AMR\n voice", new String(api().store().files.get(filed.voice), StandardCharsets.US_ASCII));
    }

    @Test
    public void complaintFormIsCheckedBeforeAnythingIsSent() {
        returningUser("13800000061", "1", "海景花园");
        Activity complaint = start(new Intent(context(), ComplaintsActivity.class));
        // With every field empty, the contact name is the first thing checked.
        click(complaint.findViewById(R.id.id_complainactivity_submit));
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.id_complainactivity_name, "张伟");
        type(complaint, R.id.id_complainactivity_phone, "13800000061");
        type(complaint, R.id.id_complainactivity_text, "噪音扰民");
        // With name, phone and text filled, the missing house is what blocks the submit.
        click(complaint.findViewById(R.id.id_complainactivity_submit));
        assertEquals("请选择房屋", ShadowToast.getTextOfLatestToast());
        // The top-right action also needs a house first.
        click(complaint.findViewById(R.id.id_top_right));
        assertEquals("请先选择房屋", ShadowToast.getTextOfLatestToast());
        // The token is read from the user_info preferences; a null result means no report reached
        // the store.
        assertNull(lastReport(context().getSharedPreferences("user_info", 0).getString("token", "")));
    }

    @Test
    public void repairForTheCurrentHouseIsFiled() {
        String token = returningUser("13800000062", "1", "海景花园");
        call("/api/House/Add", "id=1-9", token);
        // The current house comes from user_info rather than a pick, so houseID must be a house
        // added for this user; no phone is typed, so the stored Phone is set here too.
        context().getSharedPreferences("user_info", 0).edit().putString("houseID", "1-9")
                .putString("houseName", "海景花园 2幢 101").putString("Phone", "13800000062").commit();
        Activity repair = start(new Intent(context(), RepairActivity.class));
        assertEquals("我要报修", ((TextView) repair.findViewById(R.id.id_top_title)).getText().toString());
        type(repair, R.id.id_complainactivity_name, "王芳");
        type(repair, R.id.id_complainactivity_text, "厨房水管漏水");
        click(repair.findViewById(R.id.id_complainactivity_submit));
        waitUntil(repair::isFinishing);
        Store.Report filed = lastReport(token);
        assertEquals("Repair", filed.kind);
        assertEquals("1-9", filed.room.ID);
        // No voice was recorded, so none is stored.
        assertNull(filed.voice);
    }

    @Test
    public void repairRefusedByTheServerSaysWhyAndStopsWaiting() {
        returningUser("13800000063", "1", "海景花园");
        // houseID names 1-9, but this user never added that house, so the server refuses the
        // submit.
        context().getSharedPreferences("user_info", 0).edit().putString("houseID", "1-9").commit();
        Activity repair = start(new Intent(context(), RepairActivity.class));
        type(repair, R.id.id_complainactivity_name, "王芳");
        type(repair, R.id.id_complainactivity_phone, "13800000063");
        type(repair, R.id.id_complainactivity_text, "门禁坏了");
        click(repair.findViewById(R.id.id_complainactivity_submit));
        waitUntil(() -> "请选择房屋".equals(ShadowToast.getTextOfLatestToast()));
        // The waiting dialog is dismissed and the screen stays open for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(repair.isFinishing());
    }

    @Test
    public void handledComplaintIsPlayedBackAndRated() {
        String token = returningUser("13800000064", "1", "海景花园");
        call("/api/House/Add", "id=1-8", token);
        // keepFile stores the clip bytes and returns the id that the voice parameter takes.
        String clip = api().store().keepFile("Complaints", "#!AMR\n clip".getBytes(StandardCharsets.US_ASCII), ".amr");
        call("/api/Complaints/Add", "name=李娜&phone=13800000064&houseid=1-8&content=" + encode("电梯异响") + "&voice=" + clip, token);
        Store.Report filed = lastReport(token);
        // Status 2 with a reply makes the list row read 已处理完成.
        api().store().process(filed, "已安排电梯公司检修", 2);
        // Every clip the media player opens reports 2500 ms with no preparation delay; the detail
        // screen shows that length as 2'5".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2500, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity list = start(new Intent(context(), MyComplainsList2Activity.class));
        RecyclerView rows = list.findViewById(R.id.id_myRepairs2_list);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("已处理完成", ((TextView) rows.getChildAt(0).findViewById(R.id.id_item_myrepairslist2_status)).getText().toString());
        click(rows.getChildAt(0).findViewById(R.id.id_item_myrepairslist2_click));
        // The row's click area opens the detail screen, which is only recorded, so the test starts
        // it from the recorded intent.
        Intent open = nextStarted(list, MyComplainsDetail2Activity.class);
        Activity detail = start(open);

        TextView voice = detail.findViewById(R.id.id_myRepairsDetail2Activity_voice_time);
        waitUntil(() -> "2'5\"".equals(voice.getText().toString()));
        // Tapping the voice button starts playback and turns its label into the stop prompt.
        click(detail.findViewById(R.id.id_myRepairsDetail2Activity_voice_btn));
        assertEquals("点击停止播放", ((TextView) detail.findViewById(R.id.id_myRepairsDetail2Activity_voice_btn)).getText().toString());

        type(detail, R.id.id_myRepairsDetail2Activity_evatext, "处理及时");
        // Only the text is typed; the score of 5 asserted below is what is stored when no rating
        // is touched.
        click(detail.findViewById(R.id.id_myRepairsDetail2Activity_click));
        waitUntil(detail::isFinishing);
        assertEquals(5, filed.score);
        assertEquals("处理及时", filed.evaluation);
        // The list refreshes on the result code alone, with no data intent passed, and its row
        // then reads 已评价.
        shadowOf(list).receiveResult(open, shadowOf(detail).getResultCode(), null);
        waitUntil(() -> "已评价".equals(((TextView) rows.getChildAt(0).findViewById(R.id.id_item_myrepairslist2_status)).getText().toString()));
    }

    @Test
    public void repairInHandShowsItsStepsAndPhotos() {
        String token = returningUser("13800000065", "1", "海景花园");
        call("/api/House/Add", "id=1-10", token);
        // The photo bytes are arbitrary; the returned id is sent as image1.
        String photo = api().store().keepFile("Repair", new byte[]{1, 2, 3}, ".jpg");
        call("/api/Repair/Add", "name=王芳&phone=13800000065&houseid=1-10&content=" + encode("窗户关不上") + "&image1=" + photo, token);
        // Status 1 keeps the repair in hand: the row ends with the reply, the detail shows 处理中...,
        // hides the rating area and lists two steps.
        api().store().process(lastReport(token), "已派单，师傅明日上门", 1);

        Activity list = start(new Intent(context(), MyRepairsList2Activity.class));
        RecyclerView rows = list.findViewById(R.id.id_myRepairs2_list);
        waitUntil(() -> rows.getChildCount() == 1);
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.id_item_myrepairslist2_Process)).getText().toString().endsWith("已派单，师傅明日上门"));
        click(rows.getChildAt(0).findViewById(R.id.id_item_myrepairslist2_click));
        Activity detail = start(nextStarted(list, RepairDetail2Activity.class));
        assertEquals("处理中...", ((TextView) detail.findViewById(R.id.id_myRepairsDetail2Activity_LastStatus)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.id_myRepairsDetail2Activity_evaLayout).getVisibility());
        assertEquals(2, ((android.widget.ListView) detail.findViewById(R.id.id_myRepairsDetail2Activity_statusList)).getAdapter().getCount());
        android.widget.GridView photos = detail.findViewById(R.id.id_myRepairsDetail2Activity_photoGrid);
        waitUntil(() -> photos.getChildCount() == 1);
        // Clicking the only photo opens the large viewer, whose list extra starts with the URL
        // that fileUrl gives for the stored photo.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        Intent big = nextStarted(detail, BigViewTestActivity.class);
        assertEquals(api().store().fileUrl(photo), big.getStringArrayListExtra("list").get(0));
    }

    @Test
    public void myComplaintsAndRepairsLoadTheirNextPageAtTheEnd() {
        String token = returningUser("13800000136", "1", "海景花园");
        call("/api/House/Add", "id=1-4", token);
        // Eleven of each, one more than the first page of 10 that the lists show.
        for (int i = 0; i < 11; i++) {
            call("/api/Complaints/Add", "name=李娜&phone=13800000136&houseid=1-4&content=" + encode("楼道噪音" + i), token);
            call("/api/Repair/Add", "name=李娜&phone=13800000136&houseid=1-4&content=" + encode("水管漏水" + i), token);
        }
        // Both screens use the same list id, so one loop checks both.
        for (Class<?> screen : new Class<?>[]{MyComplainsList2Activity.class, MyRepairsList2Activity.class}) {
            Activity list = start(new Intent(context(), screen));
            RecyclerView rows = list.findViewById(R.id.id_myRepairs2_list);
            waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
            // Scrolling to the tenth row, index 9, reaches the end and loads the next page,
            // holding the eleventh report.
            rows.smoothScrollToPosition(9);
            waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        }
    }
}
