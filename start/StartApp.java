/*
 * Native graphics mode makes view.draw produce real pixels. The flow is the splash screen, then
 * the intent the splash starts, then a tap on each tab with a real-time wait before every capture.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import backend.Backend;

import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.mvp.main.activity.MainActivity;
import com.norrorio.secretterritory.mvp.main.activity.SplashActivity;
import com.norrorio.secretterritory.mvp.main.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app under Robolectric with the backend stand-in: the manifest's launcher activity, then
 * the main screen, its five tabs and the home tab's match row, each written as a PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        Backend.start();
        App app = App.getInstance();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        save(splash.getWindow().getDecorView(), "0-splash");
        // Advances the looper three seconds so the splash's timed move to the next screen fires;
        // the started intent is read next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String[] tabs = {"home", "community", "map", "mall", "person"};
        for (int i = 0; i < tabs.length; i++) {
            // Taps tab child i. The captures are named 1-home through 5-person.
            main.getTabLayout().getChildAt(i).performClick();
            idle(2);
            save(main.getWindow().getDecorView(), (i + 1) + "-" + tabs[i]);
        }
        // the home tab once more, scrolled to the match row with its two pictures
        main.getTabLayout().getChildAt(0).performClick();
        // Only the MainFragment is scrolled; position 2 brings the match row into view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                ((MainFragment) f).getRecyclerView().scrollToPosition(2);
            }
        }
        idle(2);
        save(main.getWindow().getDecorView(), "6-home-matches");
    }

    /** Lets network results and images arrive for a while. */
    private static void idle(int seconds) {
        // Each round runs up to 100 ms of looper time and sleeps 50 ms of real time, so background
        // loading of data and images moves on between rounds. Since every round takes at least 50
        // ms, idle(2) gives at most 40 rounds.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early instead of failing the run.
                return;
            }
        }
    }

    private static void save(View view, String name) throws IOException {
        // The view must already be laid out, because its width and height size the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs creates target/screens when needed. Its result is ignored, since an existing
        // directory is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(dir, name + ".png").getAbsolutePath());
    }
}
