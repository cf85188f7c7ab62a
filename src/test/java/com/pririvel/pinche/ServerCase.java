package com.pririvel.pinche;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.pririvel.pinche.utils.AppConfig;

import org.json.JsonValue;
import org.junit.After;
import org.junit.Before;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the backend stand-in: a fresh server on a free
 * loopback port for every test, the app pointed at it, and helpers to act as another user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerCase {

    @Before
    public void startServer() {
        // Port 0 lets the server take any free port. The actual port is read back through baseUrl
        // once the server has started.
        System.setProperty("pinche.server.port", "0");
        // Stops any server an earlier test left running, so start always opens a fresh one.
        BackendServer.stop();
        BackendServer.start();
        // The app reads its server address from this property. It can only be set after start,
        // when the port is known.
        System.setProperty("pinche.server", BackendServer.baseUrl());
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    /** Sends one action as any client would (another user, or set-up) and returns the reply. */
    public static JsonValue call(String action, JsonValue params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + action).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The body is a form field p holding URL-encoded JSON, e.g. {"userID":3} is sent as
            // p=%7B%22userID%22%3A3%7D. setDoOutput makes the request a POST.
            out.write(("p=" + URLEncoder.encode(params.toJsonString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter reads the whole body as one token. An empty body gives "" instead
            // of a NoSuchElementException.
            return JsonValue.parse(s.useDelimiter("\\A").hasNext() ? s.next() : "");
        }
    }

    /** Logs a user in through the server (code requested and used) and returns the reply. */
    public static JsonValue login(String mobile) throws Exception {
        JsonValue p = new JsonValue();
        p.putString("mobile", mobile);
        call("U.S.1", p);
        // The code is read from the store instead of an SMS, and vcodeMd5 is left empty.
        p.putString("vcode", BackendServer.store().lastSmsCode(mobile));
        p.putString("vcodeMd5", "");
        // This phone's device id is sent, so the session belongs to this phone. A login sent with
        // another udid ends it.
        p.putString("udid", AppConfig.getDeviceIdentifier());
        return call("U.0.1", p);
    }

    /** Logs the user in and saves it on this phone, as LoginActivity does. */
    public static JsonValue loginOnPhone(String mobile) throws Exception {
        JsonValue reply = login(mobile);
        AppConfig.saveLogin(reply);
        return reply;
    }

    /** Runs the main looper, letting network replies arrive, until the condition holds (or 5 s). */
    public static void idleUntil(BooleanSupplier done) throws Exception {
        // At most 100 rounds of 50 ms, about 5 s. The real sleep lets network threads answer, then
        // the looper runs the work posted in that time. Running out of time is not a failure;
        // callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Runs whatever is due once the condition holds.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies arrive for about half a second. */
    public static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the step with the app's server address on a closed port, so its uploads or calls fail. */
    public static void serverDown(ThrowingRunnable step) throws Throwable {
        String server = System.getProperty("pinche.server");
        // Nothing listens on loopback port 1, so connections are refused. The finally block
        // restores the address even when the step throws.
        System.setProperty("pinche.server", "http://127.0.0.1:1/");
        try {
            step.run();
        } finally {
            System.setProperty("pinche.server", server);
        }
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen the activity started, or null. */
    public static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
