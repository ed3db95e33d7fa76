// Stand-in: the phone itself and its launcher icon, which Robolectric lacks (see the class comment below).
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the phone the program runs on. Robolectric gives the activities but no launcher
 * and no task: this class starts the activities that the program asks for, stops and resumes them
 * as the phone does, lets time run, taps what a user taps and prints the screen on top.
 *
 * <p>Run as the launcher icon: {@code mvn -q test -Dtest=Phone -Dtaps="Next,Get started"}. It puts
 * the sample videos on the phone, starts FirstTimeActivity, then does each step of -Dtaps in turn,
 * printing the screen each time: a text is tapped (a button, a list row, a dialog button or an
 * options menu entry), "hold X" long-presses the row X, "type X" types X into the text field and
 * "back" presses Back.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    private final ArrayList<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final AtomicInteger running = new AtomicInteger();
    private CharSequence lastToast;
    /** What the program asked the phone to open in other programs, in order. */
    public final ArrayList<Intent> elsewhere = new ArrayList<>();

    /** AsyncTasks run on the phone's background threads, which let() waits for. */
    public Phone() {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable task) {
                running.incrementAndGet();
                threads.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            task.run();
                        } finally {
                            running.decrementAndGet();
                        }
                    }
                });
            }
        });
    }

    @Test
    public void launcher() throws Exception {
        MediaStoreStandIn.install();
        Context context = RuntimeEnvironment.getApplication();
        start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        print();
        for (String tap : System.getProperty("taps", "Next,Get started").split(",")) {
            String text = tap.trim();
            boolean done = true;
            if (text.equals("back")) {
                press(KeyEvent.KEYCODE_BACK);
            } else if (text.startsWith("hold ")) {
                done = hold(text.substring(5));
            } else if (text.startsWith("type ")) {
                done = type(text.substring(5));
            } else {
                done = tap(text);
            }
            if (!done) {
                System.out.println("Nothing on the screen shows \"" + text + "\"");
                return;
            }
            let(Duration.ofSeconds(3));
            print();
        }
    }

    /**
     * Starts the activity that the intent names, or the one that the manifest's intent filters
     * give it to, on top of the others.
     */
    public Activity start(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ActivityInfo activity = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
            intent.setClassName(activity.packageName, activity.name);
        }
        ActivityController<? extends Activity> below = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        if (below != null) {
            below.pause();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activities.add(Robolectric.buildActivity(type, intent).setup());
        if (below != null) {
            below.stop();
        }
        return top();
    }

    /**
     * Lets the time run on the main thread; then the activities that finished are closed, the
     * one below comes back, and what the program started opens on top. Intents for other programs
     * (a browser, a mail program, a chooser) are printed instead.
     */
    public Activity let(Duration time) throws Exception {
        waitForBackground();
        shadowOf(Looper.getMainLooper()).idleFor(time);
        boolean changed = true;
        while (changed) {
            changed = false;
            for (int i = activities.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = activities.get(i);
                if (controller.get().isFinishing()) {
                    if (i == activities.size() - 1) {
                        controller.pause();
                    }
                    controller.stop().destroy();
                    activities.remove(i);
                    if (i == activities.size() && i > 0) {
                        activities.get(i - 1).restart().resume();
                    }
                    changed = true;
                }
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    start(next);
                } else {
                    System.out.println("The program asks the phone to open " + next);
                    elsewhere.add(next);
                }
                changed = true;
            }
            waitForBackground();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return top();
    }

    private void waitForBackground() throws InterruptedException {
        while (running.get() > 0) {
            Thread.sleep(10);
        }
    }

    /** The activity on top, or null once the last one has closed. */
    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /**
     * Taps the first thing that shows the text, as a user does: a button or text in the open
     * dialog or on the screen, a list row, or an entry of the options menu, and lets what is due
     * now run. Returns false when nothing shows it.
     */
    public boolean tap(String text) throws Exception {
        View screen = screen();
        View view = find(screen, text);
        if (view != null) {
            view.performClick();
        } else if (!tapRow(screen, text) && !tapMenu(text)) {
            return false;
        }
        let(Duration.ZERO);
        return true;
    }

    /** The open dialog, or else the activity on top. */
    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Types the text into the first text field of the open dialog or of the screen. */
    public boolean type(String text) {
        EditText field = first(screen(), EditText.class);
        if (field != null) {
            field.setText(text);
        }
        return field != null;
    }

    /** The first shown view of the type in the view or the views in it. */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Turns the phone between portrait and landscape; the activity on top is made again. */
    public Activity turn() throws Exception {
        Configuration turned = new Configuration(top().getResources().getConfiguration());
        turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        activities.get(activities.size() - 1).configurationChange(turned).visible();
        return let(Duration.ZERO);
    }

    /** Presses a key of the phone (Back, volume up or down) and lets what is due now run. */
    public Activity press(int keyCode) throws Exception {
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return let(Duration.ZERO);
    }

    private View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || view instanceof ListView) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Holds a finger for a second on the list row that shows the text, as a long press does.
     * Returns false when no row on the screen shows it.
     */
    public boolean hold(String text) throws Exception {
        ListView list = first(top().getWindow().getDecorView(), ListView.class);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                int[] at = new int[2];
                row.getLocationInWindow(at);
                long now = SystemClock.uptimeMillis();
                top().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                top().dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
                let(Duration.ZERO);
                return true;
            }
        }
        return false;
    }

    /** Taps a row on the screen, or else one further down the list, as after scrolling to it. */
    private boolean tapRow(View view, String text) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    int position = list.getFirstVisiblePosition() + i;
                    return list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                }
            }
            for (int i = list.getLastVisiblePosition() + 1; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (find(row, text) != null) {
                    return list.performItemClick(row, i, list.getItemIdAtPosition(i));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean tapMenu(String text) {
        Menu menu = new RoboMenu(top());
        top().onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (text.contentEquals(item.getTitle())) {
                return top().onOptionsItemSelected(item);
            }
        }
        return false;
    }

    /** Prints the screen on top: the activity, the texts it shows, its list rows and dialog. */
    public void print() {
        System.out.println("== " + top().getClass().getSimpleName() + " ==");
        texts(top().getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            texts(dialog.getWindow().getDecorView(), "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("  message: " + toast);
        }
        lastToast = toast;
    }

    private void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ListView) {
            for (int i = 0; i < ((ListView) view).getChildCount(); i++) {
                System.out.println(indent + "  row: " + shown(((ListView) view).getChildAt(i)));
            }
        } else if (view instanceof VideoView) {
            String video = shadowOf((VideoView) view).getVideoPath();
            System.out.println(indent + "  playing: " + (video != null ? video : shadowOf((VideoView) view).getVideoURIString()));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** The texts that the view and the views in it show, joined by " | ". */
    public static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        line(view, texts);
        return texts.length() == 0 ? "" : texts.substring(3);
    }

    private static void line(View view, StringBuilder row) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            row.append(" | ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                line(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
