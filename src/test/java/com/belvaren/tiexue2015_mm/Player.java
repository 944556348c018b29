package com.belvaren.tiexue2015_mm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belvaren.tiexue2015_mm.game.Input;
import com.belvaren.tiexue2015_mm.gun.role.RoleGun;
import com.belvaren.tiexue2015_mm.mm.MMSDK;
import com.belvaren.tiexue2015_mm.shop.PropsBgMove;
import com.belvaren.tiexue2015_mm.shop.WiYunPay;
import com.belvaren.tiexue2015_mm.util.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays MyGame as a user would: starts it as the launcher does, runs frames on the main looper's
 * clock, touches its view at 480x800 screen points, presses back and prints the screen. Threads
 * the game starts are let run to their next wait between frames, so runs are repeatable.
 */
public class Player {
    private static final long FRAME_MS = 16;
    private final Set<Thread> hostThreads = freshProcess();
    public final ActivityController<MyGame> controller = Robolectric.buildActivity(MyGame.class).setup();
    public final MyGame game = controller.get();
    private int toastsSeen;

    /**
     * The tests share one JVM, so the game's statics that a process start would give afresh are
     * set back here; returns the threads that are not the game's.
     */
    private static Set<Thread> freshProcess() {
        ReflectionHelpers.setStaticField(WiYunPay.class, "Instance", null);
        MMSDK.isSdkInitFinish = false;
        Constants.MUSIC_STATUS = false;
        Constants.SHAKE_STATUS = true;
        RoleGun.LEVEL = 1;
        PropsBgMove.PropsBgX = 15;
        Input.reset();
        return new HashSet<Thread>(Thread.getAllStackTraces().keySet());
    }

    /** Runs the given seconds of frames. */
    public void frames(float seconds) {
        for (long t = 0; t < seconds * 1000; t += FRAME_MS) {
            frame();
        }
    }

    /** Runs frames until the condition holds; false if it did not within the given seconds. */
    public boolean until(float seconds, Callable<Boolean> condition) throws Exception {
        for (long t = 0; t < seconds * 1000; t += FRAME_MS) {
            if (condition.call()) {
                return true;
            }
            frame();
        }
        return condition.call();
    }

    private void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(FRAME_MS, TimeUnit.MILLISECONDS);
        settleThreads();
    }

    private void settleThreads() {
        long end = System.currentTimeMillis() + 10000;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (hostThreads.contains(t) || t.isDaemon()) {
                continue;
            }
            while (t.isAlive() && System.currentTimeMillis() < end
                    && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED)) {
                try {
                    t.join(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    public void back() {
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** The screen as text, then the toasts shown since the last call. */
    public String screen() {
        StringBuilder out = new StringBuilder(game.getEngine().describeScreen());
        List<String> toasts = toasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            out.append("toast: ").append(toasts.get(toastsSeen)).append('\n');
        }
        return out.toString();
    }

    /** The texts of every toast shown so far. */
    public List<String> toasts() {
        List<String> texts = new ArrayList<String>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            Object text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            texts.add(String.valueOf(text));
        }
        return texts;
    }
}
