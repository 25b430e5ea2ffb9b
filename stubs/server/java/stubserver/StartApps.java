// Starts each program under Robolectric with the stub server running and prints what its screens show:
//   mvn -q test -Dtest=StartApps#calendar    or    mvn -q test -Dtest=StartApps#adsDemo
package stubserver;

import android.app.Activity;

import com.qx.toponads.App;
import com.qx.toponads.SplashAdActivity;
import com.ralravel.calendar.ui.activitys.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartApps {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("api.host", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void calendar() {
        run(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    @Config(application = App.class)
    public void adsDemo() {
        run(Robolectric.buildActivity(SplashAdActivity.class).setup().get());
    }

    /** Prints each screen the program opens, following it for a few steps. */
    private static void run(Activity activity) {
        for (int step = 0; activity != null && step < 5; step++) {
            Screen.idle(1500);
            System.out.println("== " + activity.getClass().getName() + ": " + Screen.shown(activity));
            activity = Screen.follow();
        }
    }
}
