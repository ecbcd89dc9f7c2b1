/*
 * Exercises PersonalListActivity's 14-row form under Robolectric. The open helper grants
 * permissions, posts a sticky IfVerifyEvent that picks the plain flow (false) or the sign-up flow
 * (true), and waits for all rows. The remaining helpers type into rows, answer dialogs and feed
 * image results back through ShadowActivity. The first test fills the rows in the order the submit
 * checks ask for them, then reads the saved address back from the API. The second test submits an
 * already filled form and walks the disclaimer and face-verification dialogs, counting HadVerify
 * events. tearDown clears the token, the sticky events and any registration so that state does not
 * carry into the next test.
 */
package com.norrorio.secretterritory.mvp.user.activity;

import static com.norrorio.secretterritory.mvp.main.online.activity.OnlineRaceTest.idle;
import static com.norrorio.secretterritory.mvp.main.online.activity.OnlineRaceTest.row;
import static com.norrorio.secretterritory.mvp.main.online.activity.OnlineRaceTest.text;
import static com.norrorio.secretterritory.mvp.main.online.activity.OnlineRaceTest.types;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.TestSupport;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.event.HadVerify;
import com.norrorio.secretterritory.event.IfVerifyEvent;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineRaceTest;
import com.norrorio.secretterritory.mvp.model.online.OrderAddressInfo;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.AgeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.function.IntSupplier;
import java.util.stream.IntStream;

/** J10 personal information form, J10b face verification. */
@RunWith(RobolectricTestRunner.class)
public class PersonalListTest {
    /**
     * Count of HadVerify events received. Only the face test registers, and there it must go from
     * 0 to 1 on the successful answer.
     */
    private int verified;

    @Subscribe
    public void onVerified(HadVerify event) {
        verified++;
    }

    @After
    public void tearDown() {
        // Clearing the token and dropping the sticky IfVerifyEvent keep one test's login and flow
        // choice from reaching the next test.
        UserManager.getInstance().setUserToken("");
        EventBus.getDefault().removeAllStickyEvents();
        // Only the face test registers, so this unregisters only when a registration exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private static ActivityController<PersonalListActivity> open(boolean fromSignUp) {
        // Grants camera and storage permissions up front so the screen's permission checks pass
        // without a prompt.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Posted sticky before the activity is built, so the event is still on the bus when the
        // activity subscribes during setup.
        EventBus.getDefault().postSticky(new IfVerifyEvent(fromSignUp));
        ActivityController<PersonalListActivity> c = Robolectric.buildActivity(PersonalListActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.recyclerView);
        // Fourteen rows, positions 0 to 13, make up the whole form. The rows fill in after setup,
        // so the helper waits for them.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 14);
        return c;
    }

    private static void submit(RecyclerView rv, String toast) {
        // Lets earlier edits and dialog picks settle before tapping submit in the last row, 13.
        // toastIs then checks the message of the first rule that fails.
        idle(10);
        row(rv, 13).findViewById(R.id.tv_submit).performClick();
        TestSupport.toastIs(toast);
    }

    private static void input(RecyclerView rv, int position, String text) {
        ((EditText) row(rv, position).findViewById(R.id.et_input)).setText(text);
    }

    private static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // Idles after the press so the dialog can dismiss and whatever follows (a request, another
        // dialog) can start.
        idle(10);
    }

    /**
     * Taps a photo tile, takes a photo (option 0) or picks one from the gallery (1), standing in for
     * the camera, gallery and crop screens' output.
     */
    private static void pickImage(Activity a, View tile, int option) throws Exception {
        tile.performClick();
        idle(10);
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        sheet.findViewHolderForAdapterPosition(option).itemView.performClick();
        byte[] png;
        // The same PNG from the test resources serves as the photo, the picked image and the crop
        // output.
        try (InputStream in = PersonalListTest.class.getResourceAsStream("/backend/img/goods.png")) {
            png = in.readAllBytes();
        }
        ShadowActivity shadow = shadowOf(a);
        // The first intent started for a result is the camera or gallery request chosen on the
        // sheet.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        if (option == 0) {
            // the camera app writes the photo to the file behind the FileProvider Uri it was given
            Uri photo = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The path is rebuilt inside the external pictures directory from the Uri's last
            // segment.
            Files.write(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()).toPath(), png);
        } else {
            File picked = new File(a.getCacheDir(), "picked.png");
            Files.write(picked.toPath(), png);
            // A gallery answer carries the picked file's Uri as its data instead.
            result.setData(Uri.fromFile(picked));
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, result);
        // Returning the first result makes the screen start a crop request. Its EXTRA_OUTPUT Uri
        // names the file the cropped image is written to.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), png);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload follows the crop result, so the helper waits for the upload success toast,
        // then clears toasts so they cannot affect the next check.
        TestSupport.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void personTabFormEditorsChecksAndSubmit() throws Exception {
        TestSupport.api();
        TestSupport.login("13800080005");
        ActivityController<PersonalListActivity> c = open(false);
        PersonalListActivity a = c.get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // One view type per row, 14 in all. Pinning them guards the row positions used below.
        assertArrayEquals(new int[]{1, 2, 1, 4, 1, 1, 1, 1, 2, 5, 1, 8, 7, 6}, types(rv));
        // Row 5 comes prefilled with the logged-in number.
        assertEquals("13800080005", text(row(rv, 5), R.id.et_input));
        // On an empty form, the first rule that fails is the real-name row.
        submit(rv, "请输入真实姓名");

        input(rv, 0, "张三");
        row(rv, 1).findViewById(R.id.r_drop).performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        idle(10);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(10);
        assertEquals("男", text(row(rv, 1), R.id.tv_drop));
        input(rv, 2, "110101199001011234");
        row(rv, 3).findViewById(R.id.r_drop).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is January. The row then shows 1990年01月01日.
        date.updateDate(1990, 0, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("1990年01月01日", text(row(rv, 3), R.id.tv_drop));
        // Age row 4 is compared with AgeUtil's own result for the same date, so the assertion
        // holds on any run date.
        assertEquals(AgeUtil.getAge(AgeUtil.parse("1990-01-01")) + "", text(row(rv, 4), R.id.tv_input));
        input(rv, 6, "李四");
        // Five digits are not a valid contact phone, so submit stops at that rule. The
        // eleven-digit number then moves the checks on to the city.
        input(rv, 7, "12345");
        submit(rv, "请输入正确的紧急联系人联系电话");
        input(rv, 7, "13800080998");
        submit(rv, "请选择城市");

        // three-level region selector: province, city, district; a city without districts ends the pick
        for (String[] picks : new String[][]{{"北京市", "北京市", "东城区"}, {"广东省", "东莞市"}}) {
            // Each pass reopens the selector and its picks replace the last ones. The first pass
            // leaves 北京市北京市东城区 in the row; the second leaves 广东省东莞市.
            row(rv, 9).findViewById(R.id.r_drop).performClick();
            TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof chihane.jdaddressselector.BottomDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            View close = ShadowDialog.getLatestDialog().findViewById(R.id.iv_close);
            // Reaches the list from the close button. The button's parent is the selector's
            // header, the header's parent is the selector view, and child 1 of that view is the
            // ListView.
            ListView regions = (ListView) ((ViewGroup) close.getParent().getParent()).getChildAt(1);
            for (String name : picks) {
                // Position of name in the current level, or -1 while that level's entries have not
                // arrived yet.
                IntSupplier at = () -> IntStream.range(0, regions.getCount()).filter(i -> name.equals(regions.getItemAtPosition(i))).findFirst().orElse(-1);
                TestSupport.idleUntil(() -> at.getAsInt() >= 0);
                regions.performItemClick(null, at.getAsInt(), 0);
            }
            // a pick that ends at an empty level waits for the backend's empty answer
            TestSupport.idleUntil(() -> String.join("", picks).equals(text(row(rv, 9), R.id.tv_drop)));
        }
        input(rv, 10, "长安街1号");
        // With the address in place, the next missing item is the image in row 11.
        submit(rv, "请上传体检证明");

        // Row 11 holds its own RecyclerView of image tiles; tile 0 adds a picture.
        RecyclerView images = row(rv, 11).findViewById(R.id.recyclerView);
        idle(10);
        pickImage(a, images.findViewHolderForAdapterPosition(0).itemView, 1);
        submit(rv, "请上传身份证正面");
        // Row 12 holds the ID card's front and back tiles. The front goes through the camera path
        // and the back through the gallery path, so both paths are covered.
        pickImage(a, row(rv, 12).findViewById(R.id.l_id_z), 0);
        submit(rv, "请上传身份证反面");
        pickImage(a, row(rv, 12).findViewById(R.id.l_id_f), 1);
        submit(rv, "提交成功");
        // Reads the saved address back from the API. It is the second pick's province and city
        // plus the street, with no district because that pick ended at the city.
        OrderAddressInfo address = NetClient.getInstance(a).getNetApi2().getOrderAddress().blockingFirst().getData();
        assertEquals(1, address.getType());
        assertEquals("广东省东莞市长安街1号", address.getAddress());
        c.destroy();
    }

    /** The next message dialog after previous (the loading dialog comes and goes in between). */
    private static Dialog next(Dialog previous) {
        // Waits for a showing AlertDialog other than previous. Passing null accepts the first such
        // dialog.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // An AlertDialog's message sits in the view with android.R.id.message.
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    @Test
    public void faceVerificationAfterSubmittingFromSignUp() {
        TestSupport.api();
        TestSupport.login("13800080006");
        // Called before opening so the first submit gets past the field checks straight to the
        // disclaimer.
        OnlineRaceTest.fillForm("13800080006");
        ActivityController<PersonalListActivity> c = open(true);
        // Registered only once the screen is open, so only HadVerify events from the dialog steps
        // below are counted.
        EventBus.getDefault().register(this);
        row(c.get().findViewById(R.id.recyclerView), 13).findViewById(R.id.tv_submit).performClick();
        Dialog disclaimer = next(null);
        assertTrue(message(disclaimer).startsWith("参赛者应确认身体状况"));
        click(disclaimer, DialogInterface.BUTTON_POSITIVE);
        Dialog face = next(disclaimer);
        // The negative button on the face dialog leads to the failure dialog, whose positive
        // button retries.
        click(face, DialogInterface.BUTTON_NEGATIVE);
        Dialog failed = next(face);
        assertEquals("人脸识别未通过，是否重新识别？", message(failed));
        click(failed, DialogInterface.BUTTON_POSITIVE);
        face = next(failed);
        assertEquals(0, verified);
        // The positive answer on the second face dialog must post exactly one HadVerify.
        click(face, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, verified);
        Dialog success = next(face);
        click(success, DialogInterface.BUTTON_POSITIVE);
        // Confirming the success dialog finishes the screen.
        assertTrue(c.get().isFinishing());
        c.destroy();
    }
}
