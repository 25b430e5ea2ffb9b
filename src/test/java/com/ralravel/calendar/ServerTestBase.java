/*
 * Sets up and tears down the per-test environment for tests that reach the app's HTTP layer.
 * startServer installs a crash recorder, starts the stub server, points api.host at it and
 * rewrites static fields so cached singletons rebuild from this test's application. stopServer
 * stops the server and restores the previous handler.
 */
package com.ralravel.calendar;

import android.content.Context;

import com.ralravel.calendar.readpackage.utils.AppInstance;
import com.ralravel.calendar.readpackage.utils.CacheUtils;
import com.ralravel.calendar.readpackage.utils.HttpManager;
import com.ralravel.calendar.utils.shared.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;
import sun.misc.Unsafe;

/**
 * Each test gets a fresh stub server (api.host points at it), and the app's singletons get this
 * test's application, as in a new process: the application, the token and the stores opened through them.
 * What would crash the app (an exception no thread catches) is kept in crashes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ServerTestBase {
    protected StubServer server;
    protected final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler crashHandler;

    @Before
    public void startServer() throws Exception {
        // Saved so stopServer can put back whatever handler was there before.
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Records instead of exiting, so tests can assert crashes stays empty.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        // Port 0 lets the system pick a free port, read back through server.port().
        server = StubServer.start(0);
        System.setProperty("api.host", "http://127.0.0.1:" + server.port());
        set(AppInstance.class, "sApplication", null);
        set(HttpManager.class, "token", null);
        set(SharedPreferenceUtils.class, "instance", null);
        // sp and sSp are static finals, so plain reflection cannot replace them; they are pointed
        // at this test's token_lib and global preferences.
        setFinal(HttpManager.class, "sp", RuntimeEnvironment.getApplication().getSharedPreferences("token_lib", Context.MODE_PRIVATE));
        setFinal(CacheUtils.class, "sSp", RuntimeEnvironment.getApplication().getSharedPreferences("global", Context.MODE_PRIVATE));
    }

    @After
    public void stopServer() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Writes through Unsafe at the static field's base and offset, which ignores final.
     */
    private static void setFinal(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name), u = Unsafe.class.getDeclaredField("theUnsafe");
        u.setAccessible(true);
        Unsafe unsafe = (Unsafe) u.get(null);
        unsafe.putObject(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), value);
    }

    /**
     * Non-final statics only; Field.set rejects static final fields.
     */
    private static void set(Class<?> c, String name, Object value) throws Exception {
        field(c, name).set(null, value);
    }
}
