// Stand-in for the phone: starts the backend stand-in, launches the app's launcher activity under
// Robolectric and plays the touch screen and keyboard from standard input, one action a line.
package launcher;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;

import com.baidu.location.LocationClient;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One started screen, with the request code it was started for and the screen below it. */
    static class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode;
        Activity caller;
    }

    private final List<Screen> stack = new ArrayList<>();
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        BackendServer.start();
        PhoneBook.install();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        start(launch, -1);
        settle(1);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            try {
                if (w[0].equals("quit")) break;
                act(w);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle(1);
            print();
        }
        BackendServer.stop();
    }

    private void act(String[] w) throws Exception {
        switch (w[0]) {
            case "tap": tap(line(w, 1)); break;
            case "type": {
                View v = find(w[1]);
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no field " + w[1]);
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "back": {
                Dialog d = dialog();
                if (d != null) d.onBackPressed(); else top().onBackPressed();
                break;
            }
            case "open": {
                String[] parts = line(w, 1).split("\\s+");
                Intent i = new Intent();
                i.setClassName(RuntimeEnvironment.getApplication(), activityClass(parts[0]));
                for (int k = 1; k < parts.length; k++) {
                    String[] kv = parts[k].split("=", 2);
                    putExtra(i, kv[0], kv.length > 1 ? kv[1] : "");
                }
                start(i, -1);
                break;
            }
            case "wait": settle(Double.parseDouble(w[1])); break;
            case "swipe": swipe(find(w[1]), w.length > 2 && w[2].equals("up")); break;
            case "contact": {
                String[] nameNumber = line(w, 1).split("\\s+", 2);
                ContentValues c = new ContentValues();
                c.put(Phone.DISPLAY_NAME, nameNumber[0]);
                c.put(Phone.NUMBER, nameNumber.length > 1 ? nameNumber[1] : "");
                RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, c);
                break;
            }
            case "gps": LocationClient.setDeviceLocation(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
            case "shot": shot(w[1]); break;
            case "chat": { // the other party: chat FROM TO TEXT, sent through the Easemob stand-in
                String[] t = w[2].split("\\s+", 2);
                EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
                m.setFrom(w[1]);
                m.setReceipt(t[0]);
                m.addBody(new TextMessageBody(t[1]));
                EMChatManager.getInstance().sendMessage(m);
                break;
            }
            default: throw new IllegalArgumentException("unknown action " + w[0]);
        }
    }

    private static String line(String[] w, int from) {
        StringBuilder b = new StringBuilder();
        for (int k = from; k < w.length; k++) b.append(k > from ? " " : "").append(w[k]);
        return b.toString();
    }

    /**
     * Numbers go in as long (the app reads ids as long), int:N as int, decimals (30.27) as double,
     * true/false as boolean; else text.
     */
    private static void putExtra(Intent i, String key, String value) {
        if (value.startsWith("int:")) {
            i.putExtra(key, Integer.parseInt(value.substring(4)));
        } else if (value.matches("-?\\d+")) {
            i.putExtra(key, Long.parseLong(value));
        } else if (value.matches("-?\\d+\\.\\d+")) {
            i.putExtra(key, Double.parseDouble(value));
        } else if (value.equals("true") || value.equals("false")) {
            i.putExtra(key, Boolean.parseBoolean(value));
        } else {
            i.putExtra(key, value);
        }
    }

    private String activityClass(String name) throws Exception {
        if (name.contains(".")) return name;
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (String p : new String[] {".activitys.", ".activitys.owner.", ".activitys.passenger.", "."}) {
            try {
                Class.forName(pkg + p + name);
                return pkg + p + name;
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private void start(Intent intent, int requestCode) throws Exception {
        foreground(true);
        // Android honours FLAG_ACTIVITY_CLEAR_TASK only together with FLAG_ACTIVITY_NEW_TASK; here
        // CLEAR_TASK alone finishes every screen.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen s : new ArrayList<>(stack)) s.controller.get().finish();
            removeFinished();
        }
        Screen s = new Screen();
        s.intent = intent;
        s.requestCode = requestCode;
        s.caller = stack.isEmpty() ? null : top();
        if (s.caller != null) stack.get(stack.size() - 1).controller.pause();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        s.controller = Robolectric.buildActivity(cls, intent);
        stack.add(s);
        s.controller.setup();
        if (s.caller != null) stack.get(stack.size() - 2).controller.stop();
    }

    /** Lets the main looper, timers and the network threads run for about this many seconds. */
    private void settle(double seconds) throws Exception {
        long rounds = Math.max(4, Math.round(seconds * 10));
        for (int k = 0; k < rounds; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
        }
    }

    /** Starts what the app asked to start and drops what it finished, as the phone would. */
    private void follow() throws Exception {
        if (stack.isEmpty()) return;
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            // An intent with no component is never resolved here, even when one of the app's own
            // activities would match it; Android resolves such an implicit intent by the
            // activities' intent filters.
            if (next.intent.getComponent() == null) {
                if (!answerPhoto(next)) System.out.println("(intent for another app: " + next.intent + ")");
                continue;
            }
            start(next.intent, next.requestCode);
        }
        removeFinished();
    }

    /** The phone's camera and gallery: they answer at once with a photo (a plain blue square). */
    private boolean answerPhoto(ShadowActivity.IntentForResult asked) throws Exception {
        boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction());
        // Unlike a phone, where the user can back out of the camera or gallery with
        // RESULT_CANCELED, the answer comes at once and is always RESULT_OK.
        if (!camera && !Intent.ACTION_PICK.equals(asked.intent.getAction())) return false;
        Bitmap photo = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3F7FBF);
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = output != null ? new File(output.getPath()) : File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent data = new Intent();
        if (!camera) data.setData(Uri.fromFile(file));
        else if (output == null) data.putExtra("data", photo);
        System.out.println("(the phone's " + (camera ? "camera" : "gallery") + " gave a photo)");
        shadowOf(top()).receiveResult(asked.intent, Activity.RESULT_OK, data);
        return true;
    }

    private void removeFinished() {
        boolean allGone = true;
        for (Screen s : stack) allGone &= s.controller.get().isFinishing() || s.controller.get().isDestroyed();
        if (allGone) foreground(false);
        boolean topGone = false;
        for (int k = stack.size() - 1; k >= 0; k--) {
            Screen s = stack.get(k);
            Activity a = s.controller.get();
            if (!a.isFinishing() && !a.isDestroyed()) continue;
            boolean wasTop = k == stack.size() - 1;
            stack.remove(k);
            if (!a.isDestroyed()) {
                if (wasTop) s.controller.pause();
                s.controller.stop().destroy();
            }
            if (s.caller != null && s.requestCode >= 0 && !s.caller.isFinishing()) {
                ShadowActivity sa = shadowOf(a);
                shadowOf(s.caller).receiveResult(s.intent, sa.getResultCode(), sa.getResultIntent());
            }
            topGone |= wasTop;
        }
        if (topGone && !stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.restart().resume();
        }
    }

    /** The app's process is in the foreground while one of its screens is open, as a phone reports it. */
    private static void foreground(boolean yes) {
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        p.importance = yes ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(p));
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    private View root() {
        Dialog d = dialog();
        if (d != null) return d.getWindow().getDecorView();
        PopupWindow p = popup();
        if (p != null) return p.getContentView();
        return top().getWindow().getDecorView();
    }

    private View find(String key) {
        View v = find(root(), key);
        // A popup that takes no focus lets touches outside it through to the screen below.
        PopupWindow p = popup();
        if (v == null && dialog() == null && p != null && !p.isFocusable()) v = find(top().getWindow().getDecorView(), key);
        if (v == null) throw new IllegalArgumentException("nothing named " + key + " on the screen");
        return v;
    }

    private View find(View v, String key) {
        if (!v.isShown()) return null;
        if (key.equals(idName(v))) return v;
        if (v instanceof TextView && key.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                View f = find(g.getChildAt(k), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void tap(String key) {
        View v = find(key);
        // A row of a list is tapped through its list; any other view through its own click.
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                if (!v.hasOnClickListeners() && pos != AdapterView.INVALID_POSITION) {
                    list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                    return;
                }
                break;
            }
        }
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        c.performClick();
    }

    /** A finger dragged over the view: down (pulls a list to refresh) or up (scrolls on). */
    private void swipe(View v, boolean up) {
        float x = v.getWidth() / 2f, from = v.getHeight() * (up ? 0.8f : 0.2f), to = v.getHeight() * (up ? 0.2f : 0.8f);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int k = 1; k <= 10; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * k, MotionEvent.ACTION_MOVE, x, from + (to - from) * k / 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, to, 0));
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return "android".equals(v.getResources().getResourcePackageName(v.getId())) ? null
                    : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("[no screen: the app has closed]");
            return;
        }
        System.out.println("== " + top().getClass().getSimpleName());
        dump(top().getWindow().getDecorView(), "  ");
        Dialog d = dialog();
        if (d != null) {
            System.out.println("-- dialog");
            dump(d.getWindow().getDecorView(), "  ");
        }
        PopupWindow p = popup();
        if (p != null) {
            System.out.println("-- popup");
            dump(p.getContentView(), "  ");
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void dump(View v, String indent) {
        if (!v.isShown()) return;
        String id = idName(v);
        String text = null;
        if (v instanceof CompoundButton) {
            text = ((CompoundButton) v).getText() + (((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        } else if (v instanceof EditText) {
            text = "[" + ((EditText) v).getText() + "]" + (((EditText) v).getText().length() == 0
                    && ((EditText) v).getHint() != null ? " (" + ((EditText) v).getHint() + ")" : "");
        } else if (v instanceof TextView) {
            text = String.valueOf(((TextView) v).getText());
        } else if (v instanceof WebView) {
            text = ((WebView) v).getUrl();
        }
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + (id != null ? id : "-") + " " + v.getClass().getSimpleName()
                    + (text != null ? " \"" + text + "\"" : "") + (v.isEnabled() ? "" : " (disabled)"));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) dump(g.getChildAt(k), indent);
        }
    }

    private void shot(String file) throws Exception {
        View v = top().getWindow().getDecorView();
        int w = v.getWidth() > 0 ? v.getWidth() : 480, h = v.getHeight() > 0 ? v.getHeight() : 800;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        Dialog d = dialog();
        if (d != null) d.getWindow().getDecorView().draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(wrote " + file + ")");
    }
}
