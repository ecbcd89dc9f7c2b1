/*
 * Robolectric tests for the logged-in user's centre: the person tab inside MainActivity, profile
 * editing with camera, gallery and crop results fed back by hand, the medal screen, settings with
 * logout, and the handling of a rejected token. Each test logs in through TestSupport and then
 * drives views with click, which idles the main looper around each tap. Results that arrive from
 * network threads are awaited with TestSupport.idleUntil, which polls until a condition holds or
 * ten seconds pass.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.TestSupport;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.event.UpdateInfoEvent;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.activity.MainActivity;
import com.norrorio.secretterritory.mvp.main.fragment.PersonFragment;
import com.norrorio.secretterritory.mvp.model.user.UserInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.mvp.user.activity.PersonalListActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.network.NetApi;
import com.soundcloud.android.crop.Crop;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** J18 person tab, J19 edit profile, J20 settings and logout, J21 medals, J22 customer service, status 100. */
@RunWith(RobolectricTestRunner.class)
public class CentreTest {

    /**
     * Idles the paused main looper before the tap to run pending layout and posts. It idles again
     * after the tap so the handler's posted work has run before the caller asserts.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next intent the application recorded as started and returns its target class name.
     * Each call consumes one intent, so calls must follow the clicks in the same order.
     */
    private static String nextStarted() {
        return shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks a row of the latest bottom sheet. */
    private static void pickInSheet(int position) {
        // Measuring the list and laying it out in a 400 by 400 box creates its view holders.
        // Without them, findViewHolderForAdapterPosition would return null.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void personTabSettingsAndLogout() {
        // Logs in a new user for this number. The cached nickname set next is what the tab shows
        // before the backend answers.
        TestSupport.login("13800070101");
        UserManager.getInstance().setNickname("缓存昵称");
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = host.get();
        View person = null;
        // The person tab's view is taken from whichever fragment in the main activity is a
        // PersonFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                person = f.getView();
            }
        }
        View tab = person;
        assertEquals("缓存昵称", text(tab, R.id.tv_nickname));
        // Selecting the fifth tab brings up the person tab. The looper is advanced briefly, then
        // the test waits until the backend's nickname replaces the cached one.
        main.getTabLayout().getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestSupport.idleUntil(() -> "跑友0101".equals(text(tab, R.id.tv_nickname)));
        // A new user has no runs, so distance reads 0.00 and tv_life reads 0.
        assertEquals("0.00", text(tab, R.id.tv_all_km));
        assertEquals("0", text(tab, R.id.tv_life));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.l_medal).getVisibility());

        // Each of these entries opens a dialog instead of a screen. Dismissing it means no dialog
        // is left showing before the next click.
        for (int id : new int[]{R.id.l_all_km, R.id.l_match_life, R.id.l_fans, R.id.l_follow, R.id.l_dynamic,
                R.id.tv_my_sign_up, R.id.tv_my_crowdsourcing, R.id.tv_my_collection}) {
            click(tab.findViewById(id));
            Dialog notDeveloped = ShadowDialog.getLatestDialog();
            assertTrue(notDeveloped.isShowing());
            notDeveloped.dismiss();
        }
        // Each of these clicks starts one activity, and nextStarted reads them back in the same
        // order.
        click(tab.findViewById(R.id.iv_avatar));
        assertEquals(PersonalInfoActivity.class.getName(), nextStarted());
        click(tab.findViewById(R.id.tv_personal_info));
        assertEquals(PersonalListActivity.class.getName(), nextStarted());
        click(tab.findViewById(R.id.l_medal));
        assertEquals(MedalActivity.class.getName(), nextStarted());
        click(tab.findViewById(R.id.tv_kefu));
        Intent kefu = shadowOf(App.getInstance()).getNextStartedActivity();
        // The customer-service screen is built from the intent the tab actually sent, so it gets
        // the same extras.
        Activity kefuScreen = Robolectric.buildActivity(KeFuActivity.class, kefu).setup().get();
        assertEquals("联系客服", text(kefuScreen.getWindow().getDecorView(), R.id.tv_bar_title));

        click(tab.findViewById(R.id.tv_setting));
        // Settings is built from the intent the tab started. The password entry only raises a
        // dialog, which is dismissed before logout.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(App.getInstance()).getNextStartedActivity()).setup().get();
        click(setting.findViewById(R.id.tv_update_pd));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(setting.findViewById(R.id.tv_logout));
        // Logout answers asynchronously, so the test waits for settings to finish. It then checks
        // the toast, the cleared login, and that the person tab, still alive, now shows its
        // logged-out texts.
        TestSupport.idleUntil(setting::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("您还未登录", text(tab, R.id.tv_nickname));
        assertEquals("", text(tab, R.id.tv_all_km));
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.l_medal).getVisibility());
        // When logged out, the setting entry leads to the login screen instead of settings.
        click(tab.findViewById(R.id.tv_setting));
        assertEquals(LoginAndRegisterActivity.class.getName(), nextStarted());

        // Logging the same number in again and posting UpdateInfoEvent must make the tab load and
        // show the backend nickname again.
        TestSupport.login("13800070101");
        EventBus.getDefault().post(new UpdateInfoEvent());
        TestSupport.idleUntil(() -> "跑友0101".equals(text(tab, R.id.tv_nickname)));
        host.destroy();
    }

    @Test
    public void editProfileUploadsCroppedAvatar() throws Exception {
        TestSupport.login("13800070102");
        // All three permissions are granted up front so the camera and gallery paths run without a
        // permission prompt.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PersonalInfoActivity screen = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The profile loads from the backend, and the phone text appearing shows the data has
        // arrived.
        TestSupport.idleUntil(() -> "13800070102".equals(text(screen.getWindow().getDecorView(), R.id.tv_phone)));
        assertEquals("跑友0102", text(screen.getWindow().getDecorView(), R.id.et_nickname));
        click(screen.findViewById(R.id.tv_save));
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.r_avatar));
        // Row 0 of the picture sheet starts the camera. Its intent carries, in EXTRA_OUTPUT, the
        // Uri the photo has to be written behind.
        pickInSheet(0);
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo behind the FileProvider Uri
        writePng(new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shot.getLastPathSegment()), 40, 30);
        // RESULT_OK with no data matches a camera that only writes to EXTRA_OUTPUT. The screen
        // must then ask to crop picker_camera.jpg.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult cropShot = shadow.getNextStartedActivityForResult();
        assertTrue(cropShot.intent.getData().getPath().endsWith("picker_camera.jpg"));
        // Cancelling that crop leaves the avatar unset, so the gallery path is driven next.
        shadow.receiveResult(cropShot.intent, Activity.RESULT_CANCELED, null);

        click(screen.findViewById(R.id.r_avatar));
        pickInSheet(1);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = new File(screen.getFilesDir(), "picked.png");
        writePng(picked, 40, 30);
        // The gallery answer carries a file Uri to a 40 by 30 PNG in the app's files dir.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The gallery pick leads to a crop request with Crop.REQUEST_CROP. The test writes a
        // square 30 by 30 image to the crop's EXTRA_OUTPUT itself before answering OK.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePng(new File(output.getPath()), 30, 30);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        // A successful crop is uploaded, and the wait ends when the upload toast is the latest
        // one.
        TestSupport.toastIs("上传成功");

        click(screen.findViewById(R.id.r_sex));
        // Row 1 of the sex sheet is 女, which is saved as sex 2.
        pickInSheet(1);
        assertEquals("女", text(screen.getWindow().getDecorView(), R.id.tv_sex));
        ((TextView) screen.findViewById(R.id.et_nickname)).setText(" ");
        click(screen.findViewById(R.id.tv_save));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.et_nickname)).setText("新昵称0102");
        click(screen.findViewById(R.id.tv_save));
        TestSupport.idleUntil(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved profile is read back with a separate request. It must show the new nickname,
        // sex 2, and a head_pic under /upload/ that UserManager also keeps as the avatar.
        UserInfo saved = NetClient.getInstance(screen).getNetApi2().getUserInfo().blockingFirst().getData();
        assertEquals("新昵称0102", saved.getNickname());
        assertEquals(2, saved.getSex());
        assertTrue(saved.getHead_pic().contains("/upload/"));
        assertEquals(saved.getHead_pic(), UserManager.getInstance().getAvatar());

        // the system recreates the screen while the camera app is open: the photo still goes to the crop
        ActivityController<PersonalInfoActivity> again = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        click(again.get().findViewById(R.id.r_avatar));
        pickInSheet(0);
        camera = shadowOf(again.get()).getNextStartedActivityForResult();
        writePng(new File(again.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES), shot.getLastPathSegment()), 40, 30);
        // The photo is written before recreate, so the rebuilt instance still has to find the
        // camera file and start Crop.REQUEST_CROP.
        again.recreate();
        shadowOf(again.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Crop.REQUEST_CROP, shadowOf(again.get()).getNextStartedActivityForResult().requestCode);
        again.destroy();
    }

    /**
     * Writes a PNG of the given size with transparent pixels, creating parent dirs first. The
     * tests only need a decodable image.
     */
    private static void writePng(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void medalsHighlightTheUsersGrade() {
        TestSupport.login("13800070103");
        NetApi api = NetClient.getInstance(App.getInstance()).getNetApi2();
        // One run is recorded for this user, so the medal screen has a grade to name when it
        // loads.
        api.submitRunData(null, "01:00:00", "12000", "5'00''", "700", "160", "12", "", "").blockingFirst();
        MedalActivity medals = Robolectric.buildActivity(MedalActivity.class).setup().get();
        TestSupport.idleUntil(() -> "青铜跑者".equals(text(medals.getWindow().getDecorView(), R.id.tv_title1)));
        RecyclerView list = medals.findViewById(R.id.recyclerView);
        // The adapter holds five grades, and the wait below makes sure all five rows get laid out.
        assertEquals(5, list.getAdapter().getItemCount());
        // every grade is laid out on the default screen, not only those that fit below the image
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(5, list.getChildCount());
        // Only the row at position 1 must use color_ffffff, while position 0 must not. This
        // contrast is how the user's grade is told apart.
        int white = medals.getResources().getColor(R.color.color_ffffff);
        assertEquals(white, ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getCurrentTextColor());
        assertFalse(white == ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    /** A user-scoped call answered 100 logs out, opens the login screen and closes the screen. */
    @Test
    public void invalidTokenLogsOutAndOpensLogin() {
        // Readies the backend without logging in, so the token set next matches no session.
        TestSupport.api();
        // A token set by hand makes isLogin true, while the backend rejects the token with status
        // 100.
        UserManager.getInstance().setUserToken("stale");
        Activity medals = Robolectric.buildActivity(MedalActivity.class).setup().get();
        TestSupport.idleUntil(medals::isFinishing);
        assertEquals(LoginAndRegisterActivity.class.getName(), nextStarted());
        assertFalse(UserManager.getInstance().isLogin());

        // The first redirect cleared the login, so the stale token is set again for each screen.
        UserManager.getInstance().setUserToken("stale");
        Activity profile = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TestSupport.idleUntil(profile::isFinishing);
        assertEquals(LoginAndRegisterActivity.class.getName(), nextStarted());

        UserManager.getInstance().setUserToken("stale");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Settings makes no call on open, so here the 100 comes from the logout request itself,
        // and it still leads to the login screen.
        click(setting.findViewById(R.id.tv_logout));
        TestSupport.idleUntil(setting::isFinishing);
        assertEquals(LoginAndRegisterActivity.class.getName(), nextStarted());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
