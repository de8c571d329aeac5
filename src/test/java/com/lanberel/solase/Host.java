package com.lanberel.solase;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanberel.solase.laser.Laser;
import com.lanberel.solase.ui.activity.BleListActivity;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.activity.InputPwdActivity;
import com.lanberel.solase.ui.activity.SplashActivity;
import com.lanberel.solase.utils.constant.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The part Android plays for the app under Robolectric: starts SplashActivity, runs the main looper,
 * keeps the activity stack (starts what the app starts, pauses the one below, destroys what
 * finishes, resumes what comes back to the top, hands results back), answers Android's own prompts
 * as a user who agrees, and can connect the app to the laser stand-in.
 */
public class Host {
    public interface Listener {
        void opened(Activity activity);
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    public Listener listener;
    /** The laser stand-in, once connect has attached it. */
    public Laser laser;

    public Activity start() {
        return open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), -1);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the app for ms milliseconds of its own time, in 50 ms steps, each taking at least 50 ms of
     * real time, so the app's own threads (the write queue, the heartbeat) keep pace with its clock.
     */
    public Activity run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            long end = System.nanoTime() + 50_000_000;
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            follow();
            if (top() != null) shown(top().getWindow().getDecorView());
            LockSupport.parkNanos(end - System.nanoTime());
        }
        return top();
    }

    /** Runs until an activity of that class is on top, or fails after ms. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T runUntil(Class<T> cls, long ms) {
        runUntil(() -> cls.isInstance(top()), ms);
        return (T) top();
    }

    /** Runs until done holds, or fails after ms: for what goes to the laser through the write queue. */
    public void runUntil(BooleanSupplier done, long ms) {
        for (long t = 0; !done.getAsBoolean(); t += 50) {
            if (t > ms) throw new AssertionError("not done after " + ms + " ms; on top: " + top());
            run(50);
        }
    }

    /** Taps the item at position in the AdapterView with that id (a list or a grid). */
    public void clickItem(int id, int position) {
        AdapterView<?> view = top().findViewById(id);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        run(100);
    }

    /**
     * Attaches the laser stand-in and starts the app as after its first run (running that first if
     * it has not run), taps the laser in the device list (a first connection, so the list shows)
     * and runs until screen, the one the app moves on to once connected (InputPwdActivity for the
     * first run's accounts), is on top.
     */
    public <T extends Activity> T connect(Class<T> screen) {
        laser = Laser.attach();
        Application app = RuntimeEnvironment.getApplication();
        if (!(boolean) SPUtils.get(app, "once_come", false)) {
            start();
            run(1000);
        }
        open(SplashActivity.class, new Intent(app, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK), -1);
        runUntil(BleListActivity.class, 5000);
        clickItem(R.id.listView, 0);
        return runUntil(screen, 5000);
    }

    /** Enters a PIN on the PIN pad (keys 1-9, then 0 at position 10). */
    public void pin(String pin) {
        for (char c : pin.toCharArray()) {
            clickItem(R.id.gridViewPwd, c == '0' ? 10 : c - '1');
        }
    }

    /** Connects and logs in with the first run's admin PIN, up to the home screen. */
    public HomeActivity home() {
        connect(InputPwdActivity.class);
        pin("1573");
        return runUntil(HomeActivity.class, 5000);
    }

    public void click(int id) {
        click(top().findViewById(id));
    }

    public void click(View view) {
        if (!view.performClick()) throw new AssertionError("not clickable: " + view);
        run(100);
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (agree(next) || next.getComponent() == null) continue;
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                open(cls, next, lastRequestCode(next));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        // Finished activities leave the stack; the one below comes back, with any result.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            int requestCode = requestCodes.get(i);
            stack.remove(i);
            requestCodes.remove(i);
            controller.pause().stop().destroy();
            if (wasTop && !stack.isEmpty()) {
                Activity below = top();
                if (requestCode >= 0) {
                    shadowOf(below).receiveResult(controller.getIntent(), shadowOf(controller.get()).getResultCode(),
                            shadowOf(controller.get()).getResultIntent());
                }
                stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    /** Android's own prompts, answered by a user who agrees: permissions granted, Bluetooth on. */
    private boolean agree(Intent request) {
        Intent answer = new Intent();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
            String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            answer.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
        } else if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(request.getAction())) {
            BluetoothAdapter.getDefaultAdapter().enable();
        } else {
            return false;
        }
        shadowOf(top()).getNextStartedActivityForResult();
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, answer);
        return true;
    }

    private int lastRequestCode(Intent intent) {
        Activity top = top();
        if (top == null) return -1;
        ShadowActivity.IntentForResult forResult = shadowOf(top).peekNextStartedActivityForResult();
        if (forResult == null || !forResult.intent.filterEquals(intent)) return -1;
        return shadowOf(top).getNextStartedActivityForResult().requestCode;
    }

    private Activity open(Class<? extends Activity> cls, Intent intent, int requestCode) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                requestCodes.remove(requestCodes.size() - 1);
            }
        }
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).stop();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
        if (listener != null) listener.opened(controller.get());
        return controller.get();
    }

    /**
     * The top screen's window is on show: each shown view is told it is visible, as Android tells
     * it (Robolectric keeps windows hidden, and views that load what they show once visible, as
     * Fresco's do, would load nothing).
     */
    private static void shown(View view) {
        if (!view.isShown()) return;
        view.onVisibilityAggregated(true);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The texts a user sees: the top activity's shown TextViews, then the showing dialog's. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(top().getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
