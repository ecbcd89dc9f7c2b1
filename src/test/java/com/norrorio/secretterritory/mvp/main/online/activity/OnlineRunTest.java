/*
 * Robolectric tests drive the online run screens end to end: a race started from a paid order
 * through the countdown, a free run fed with simulated GPS fixes, the help, warning and leave
 * reports, and the result page. Each test logs in with its own mobile number and either seeds data
 * or checks the submitted figures through blocking calls on the same NetApi the app uses. The
 * helpers feed location fixes, idle the main looper, read the timer and follow the next started
 * activity. The run screen is kept in the run field so that tearDown destroys it. tearDown also
 * clears the sticky start event so it cannot reach a later test.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.TestSupport;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.event.StartRunEvent;
import com.norrorio.secretterritory.mvp.model.online.RunEndInfo;
import com.norrorio.secretterritory.network.NetApi;
import com.norrorio.secretterritory.network.NetClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J11-J16: match and free runs, tracking and finishing, help, warning and leave reports, the result page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OnlineRunTest.ShadowGallery.class)
public class OnlineRunTest {

    private final App app = App.getInstance();
    private final NetApi api = NetClient.getInstance(app).getNetApi2();
    /**
     * Set by startRun or by following the countdown, and left null by tests that never open a run
     * screen; tearDown destroys it only when set.
     */
    private ActivityController<OnlineRunActivity> run;

    /** The gallery insert of a saved file: Robolectric's ImageDecoder can't read files on SDK 35. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowGallery {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            return MediaStore.Images.Media.insertImage(resolver, BitmapFactory.decodeFile(path), name, description);
        }
    }

    @Before
    public void setUp() {
        // Location and storage permissions are granted up front, so the run screen can take fixes
        // and the screens can write to external storage without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Every test starts with an empty DCIM folder that image saves write into. Tests that
        // delete it check the path where the save fails.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
    }

    @After
    public void tearDown() {
        if (run != null) {
            run.destroy();
        }
        // startRun posts the start event as sticky, so it would stay on the bus and reach the next
        // test's run screen if it were not removed here.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void idle() {
        // Runs every task already posted to the main looper. Clicks and fixes are followed by this
        // so their handlers and callbacks finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Only latitude varies and longitude stays at 120, so each 0.01 degree step adds about 1111.95
     * m of straight north-south distance.
     */
    private void fix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(120.0);
        // The shadow hands the fix to the registered location listeners, and the idle then lets
        // the screen process it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    /** The run's seconds on the timer ("mm'ss''"). */
    private static int seconds(Activity activity) {
        String[] t = text(activity, R.id.tv_time).split("'");
        // The text is split on the apostrophe, so "05'23''" gives "05" and "23" (trailing empty
        // pieces are dropped), which is 5 * 60 + 23 = 323.
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    /** Waits for the run timer's next tick and returns the run's seconds then. */
    private static int tick(Activity activity) {
        final int before = seconds(activity);
        // The timer text changes only when the screen ticks, so polling until it differs from the
        // first reading returns right after a tick.
        TestSupport.idleUntil(() -> seconds(activity) != before);
        return seconds(activity);
    }

    private static String hms(int s) {
        // For example, 3725 s gives 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and 5 seconds, so
        // "01:02:05", the form used for the total and split times.
        return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    private static void assertPaused(OnlineRunActivity activity) {
        // A paused run shows the continue/end bar in place of the stop button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.l_end_go_on).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_stop).getVisibility());
    }

    /** The run screen as the start event of a free run (showThreeBtn false) or of race 1 opens it. */
    private OnlineRunActivity startRun(String mobile, boolean match) {
        TestSupport.login(mobile);
        // Posted as sticky so the run screen, created right after, still receives it. A race
        // carries match id "1" and a free run carries null.
        EventBus.getDefault().postSticky(new StartRunEvent(match, match ? "1" : null, null));
        // setup takes the activity through create, start, resume and visible.
        run = Robolectric.buildActivity(OnlineRunActivity.class).setup();
        return run.get();
    }

    private <T extends Activity> ActivityController<T> follow(Class<T> type) {
        // Takes the intent the app last started and checks its target. The screen is then built
        // from that intent, so its extras reach it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** J11: a paid order of a race on now: countdown 3-2-1, run with match buttons, finishing completes the order. */
    @Test
    public void paidOrderStartsMatchRunAndSubmitsItsOrder() {
        // leaving the countdown before it ends opens no run screen
        ActivityController<CountDownActivity> left = Robolectric.buildActivity(CountDownActivity.class).setup();
        // The countdown is destroyed at "1", just before it would end. Idling two more seconds
        // then shows that no start is queued after destruction.
        TestSupport.idleUntil(() -> "1".equals(left.get().getTvCount().getText().toString()));
        left.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());

        TestSupport.login("13800090020");
        Map<String, Object> form = new HashMap<>();
        String[] values = {"realname", "张三", "sex", "1", "idcard", "110101199001011234", "birthday", "631152000",
                "mobile", "13800090020", "emergency_contact", "李四", "emergency_mobile", "13800090029", "city", "10101",
                "address", "长安街1号", "idcard_front_img", "f.jpg", "idcard_back_img", "b.jpg"};
        // The array holds key/value pairs, so it is walked two at a time and must have an even
        // length.
        for (int i = 0; i < values.length; i += 2) {
            form.put(values[i], values[i + 1]);
        }
        // A complete profile and an order are created first, so the race detail page offers its
        // start button.
        assertEquals(200, api.submitInfo(form).blockingFirst().getStatus());
        assertEquals(2, api.addOrder(1, 1, 1).blockingFirst().getData().getStatus());

        Intent intent = new Intent(app, OnlineMarathonDetailActivity.class).putExtra("match_id", 1).putExtra("timeType", 1);
        ActivityController<OnlineMarathonDetailActivity> detail = Robolectric.buildActivity(OnlineMarathonDetailActivity.class, intent).setup();
        final RecyclerView rows = detail.get().getRecyclerView();
        TestSupport.idleUntil(() -> rows.findViewById(R.id.tv_start_run) != null);
        TextView start = rows.findViewById(R.id.tv_start_run);
        assertEquals("开始比赛", start.getText().toString());
        start.performClick();

        CountDownActivity countDown = follow(CountDownActivity.class).get();
        final TextView count = countDown.getTvCount();
        assertEquals("3", count.getText().toString());
        TestSupport.idleUntil(() -> "2".equals(count.getText().toString()));
        TestSupport.idleUntil(() -> "1".equals(count.getText().toString()));
        // The last second after "1" ends the countdown, which finishes itself and opens the run
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(countDown.isFinishing());
        run = follow(OnlineRunActivity.class);
        OnlineRunActivity activity = run.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.l_three_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.l_three_btn1).getVisibility());

        click(activity, R.id.iv_stop);
        // Finishing needs a long press on the end button, which is reachable only after stop has
        // paused the run.
        activity.findViewById(R.id.iv_end).performLongClick();
        TestSupport.idleUntil(activity::isFinishing);
        File shot = new File(Environment.getExternalStorageDirectory(), "DCIM").listFiles()[0];
        assertTrue(BitmapFactory.decodeFile(shot.getPath()).getWidth() > 1); // the map panel was never shown
        // The finished race leaves the order on the server with match status 3.
        assertEquals(3, api.getMatchDetail(1).blockingFirst().getData().getMatch_order().getMatch_status());
        detail.destroy();
    }

    /** J12: fixes drawn and measured, a split every km, pause/resume, map panel, long-press finish and submit. */
    @Test
    public void freeRunTracksFixesAndSubmitsEveryFigure() {
        OnlineRunActivity activity = startRun("13800090010", false);
        for (int i = 0; i < 6; i++) {
            fix(30.0); // five fixes only show the dot, the sixth starts the track
        }
        // Each km split is timed at the fix that crosses it. So the tick just before each fix
        // becomes that split's time: s1, s2 and s3.
        int s1 = tick(activity);
        fix(30.01); // 0.01 degrees of latitude: 1111.95 m
        int s2 = tick(activity);
        fix(30.02);
        // Two ticks pass before the last fix, so the third split is at least a second longer than
        // the others.
        tick(activity);
        int s3 = tick(activity);
        fix(30.03);
        // Three steps of 1111.95 m total 3335.85 m, which is shown as 3.34 km.
        assertEquals("3.34", text(activity, R.id.tv_km_value));
        assertEquals("207.36", text(activity, R.id.tv_calorie));
        // Pace is seconds per km from the average speed. For example, with s3 = 300 the speed is
        // 11.12 m/s and 1000 / 11.12 gives 89 s, shown as "01'29''".
        int pace = (int) (1000 / (3335.85 / s3));
        String speed = String.format("%02d'%02d''", pace / 60, pace % 60);
        assertEquals(speed, text(activity, R.id.tv_speed));

        click(activity, R.id.r_show_map);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.r_had_map).getVisibility());
        click(activity, R.id.iv_pause);
        // A fix taken while paused adds no distance, so the map panel still reads 3.34 km.
        fix(30.04);
        assertEquals("3.34km", text(activity, R.id.tv_km_value1));
        click(activity, R.id.iv_go_on1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_pause).getVisibility());
        click(activity, R.id.iv_back);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.l_no_map).getVisibility());
        click(activity, R.id.iv_stop);
        assertPaused(activity);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        activity.getMapView().draw(canvas);
        // Drawing the map view into a bare canvas lets the shadow count the line draws made for
        // the recorded track.
        assertEquals(4, shadowOf(canvas).getLinePaintHistoryCount());

        // Read while paused so the timer no longer moves. The submitted total time must equal this
        // value.
        int total = seconds(activity);
        activity.findViewById(R.id.iv_end).performLongClick();
        TestSupport.idleUntil(activity::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RunningEndActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one map image is written, and its name starts with "map_".
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "DCIM").list((d, n) -> n.startsWith("map_")).length);
        RunEndInfo saved = api.getRunningdata(next.getIntExtra("order_id", -1)).blockingFirst().getData();
        assertEquals(hms(total), saved.getTotal_time());
        assertEquals(5559, saved.getWalking_steps());
        assertEquals(speed, saved.getAverage_speed());
        assertEquals("207.36", saved.getBurn_calories());
        // Steps per minute over the whole run. For example, 5559 steps in 300 s gives 5559 * 60 /
        // 300 = 1111.
        assertEquals(String.valueOf(5559 * 60 / total), saved.getAverage_step_frequency());
        assertEquals("3.34", saved.getTotal_distance());
        assertTrue(saved.getImg_url().contains("/upload/"));
        List<RunEndInfo.PerKm> splits = saved.getPace_per_kilometer();
        assertEquals(3, splits.size());
        assertEquals(hms(s1), splits.get(0).getUse_time());
        assertEquals(hms(s2 - s1), splits.get(1).getUse_time());
        assertEquals(hms(s3 - s2), splits.get(2).getUse_time());
    }

    /** J12: a map image that can't be saved is left out, and the run is still submitted. */
    @Test
    public void runIsSubmittedWhenItsMapImageCannotBeSaved() {
        OnlineRunActivity activity = startRun("13800090012", false);
        // delete succeeds only on an empty folder, so the check also proves nothing was saved
        // earlier. Without the folder, saving the map fails.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM").delete());
        click(activity, R.id.iv_stop);
        activity.findViewById(R.id.iv_end).performLongClick();
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals(RunningEndActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** J13: one-key help sends the position, shows the help dialog and pauses the run. */
    @Test
    public void keyHelpShowsDialogAndPausesRun() {
        OnlineRunActivity activity = startRun("13800090021", true);
        for (int i = 0; i < 7; i++) {
            // Six fixes start the track, and the seventh moves 0.001 degrees (about 111 m), so
            // there is a position to send.
            fix(i < 6 ? 30.0 : 30.001);
        }
        click(activity, R.id.tv_key_help);
        assertPaused(activity);
        // The help reply arrives asynchronously, so the dialog message is polled until the sent
        // notice appears.
        TestSupport.idleUntil(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && message.getText().toString().startsWith("求助信息已发送");
        });
    }

    /** J14: the warning needs text; a picked, cropped and uploaded photo goes with it; the run pauses. */
    @Test
    public void warningWithPhotoPausesRun() throws Exception {
        OnlineRunActivity activity = startRun("13800090022", true);
        click(activity, R.id.tv_exception_warming);
        ActivityController<WarmingActivity> controller = follow(WarmingActivity.class);
        WarmingActivity warming = controller.get();
        click(warming, R.id.tv_submit);
        assertEquals("请描述遇到的问题", ShadowToast.getTextOfLatestToast());

        // The image picker opens a dialog whose list holds the photo source choices.
        click(warming, R.id.l_image);
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        choices.getChildAt(1).performClick(); // 从相册选择
        Intent gallery = shadowOf(warming).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // the system recreates the screen while the gallery is open
        warming = controller.recreate().get();
        ShadowActivity shadow = shadowOf(warming);
        File photo = new File(app.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery result points at a 60x40 PNG in the cache. Accepting it starts a crop
        // request for the recreated screen.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop target path is taken from the request, so the test can put the cropped file
        // where the screen will look.
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent()); // a crop that left no file is ignored
        // Copying the photo to the crop target makes the second crop result find a file and start
        // the upload.
        Files.copy(photo.toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        TestSupport.toastIs("上传成功");
        assertEquals(View.VISIBLE, warming.findViewById(R.id.iv_image).getVisibility());

        ((EditText) warming.findViewById(R.id.et_warming)).setText("有人跟踪");
        click(warming, R.id.tv_submit);
        TestSupport.idleUntil(warming::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertPaused(activity);
        controller.destroy();
    }

    /** J15: the leave report needs a reason from the list and a description; the run pauses. */
    @Test
    public void leaveReportWithReasonPausesRun() {
        OnlineRunActivity activity = startRun("13800090023", true);
        click(activity, R.id.tv_leave_report);
        ActivityController<LeftReportActivity> controller = follow(LeftReportActivity.class);
        final LeftReportActivity leave = controller.get();
        click(leave, R.id.tv_submit);
        assertEquals("请选择离场原因", ShadowToast.getTextOfLatestToast());

        // The reason selector is clicked again on each poll until a bottom sheet dialog is
        // showing.
        TestSupport.idleUntil(() -> {
            leave.findViewById(R.id.r_select_reason).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            return sheet instanceof BottomSheetDialog && sheet.isShowing();
        });
        idle();
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The sheet lists five reasons. Picking the second one fills the reason text with 天气原因.
        assertEquals(5, reasons.getChildCount());
        reasons.getChildAt(1).performClick();
        assertEquals("天气原因", text(leave, R.id.tv_reason));
        click(leave, R.id.tv_submit);
        assertEquals("请填写离场原因", ShadowToast.getTextOfLatestToast());

        ((EditText) leave.findViewById(R.id.et_reason)).setText("暴雨");
        // The counter shows the typed length against the 200-character limit; the two characters
        // of 暴雨 give "2/200".
        assertEquals("2/200", text(leave, R.id.tv_num));
        click(leave, R.id.tv_submit);
        TestSupport.idleUntil(leave::isFinishing);
        assertPaused(activity);
        controller.destroy();
    }

    /** J16: figures, map image, per-km list with the fastest flagged, tips video, the page saved as an image. */
    @Test
    public void runResultShowsFiguresSplitsVideoAndSavesPage() {
        TestSupport.login("13800090011");
        String map = app.getString(R.string.base_url) + "img/goods.png";
        // Splits are sent as comma-separated "km@pace@time" entries, so this string yields three
        // rows on the result page.
        int id = api.submitRunData(null, "00:16:10", "5000", "05'23''", "186.48", "309", "3.00",
                "1@05'20''@00:05:20,2@05'00''@00:05:00,3@05'50''@00:05:50", map).blockingFirst().getData().getRunning_data_id();
        Intent intent = new Intent(app, RunningEndActivity.class).putExtra("order_id", id);
        ActivityController<RunningEndActivity> controller = Robolectric.buildActivity(RunningEndActivity.class, intent).setup();
        final RunningEndActivity end = controller.get();
        final RecyclerView list = end.getRecyclerView();
        // Each item loads separately, so the poll waits until all three splits, the map image and
        // the tips video URL are in place.
        TestSupport.idleUntil(() -> list.getChildCount() == 3 && ((ImageView) end.findViewById(R.id.iv_map)).getDrawable() != null
                && end.getPlayer().jzDataSource.getCurrentUrl().toString().endsWith("img/tips.mp4"));
        int[] ids = {R.id.tv_all_km1, R.id.tv_time, R.id.tv_speed, R.id.tv_calorie, R.id.tv_step, R.id.tv_av_step, R.id.tv_name};
        // The shown name ends with the last four digits of the logged-in mobile number.
        String[] shown = {"3.00km", "00:16:10", "05'23''", "186.48", "5000", "309", "跑友0011"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(end, ids[i]));
        }
        // Split times 05:20, 05:00 and 05:50 make the second row the fastest, so only it shows the
        // fastest tag.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_fastest).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_fastest).getVisibility());
        assertEquals("00:05:50", ((TextView) list.getChildAt(2).findViewById(R.id.tv_use_time)).getText().toString());

        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        assertTrue(dcim.delete()); // storage that can't be written ends the save with a message
        click(end, R.id.tv_save);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // The progress dialog must be closed again after the failed save.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        dcim.mkdirs();
        click(end, R.id.tv_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save writes a non-empty file at DCIM/runing.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/runing").length() > 0);
        // The screen is taken down through pause and stop before destroy, the order a real exit
        // follows.
        controller.pause().stop().destroy();
    }
}
