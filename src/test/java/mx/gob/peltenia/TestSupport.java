/*
 * Drives MainActivity under Robolectric for the tests. launch builds and starts the activity and
 * keeps its controller in a static field, so launch must run first in each test before
 * pauseAndResume or turnWithCameraOpen. idle runs the tasks posted to the main looper once.
 * idleUntil and idleFor repeat that with short real sleeps, because background threads post their
 * results back to the looper later. awaitWork polls WorkManager through idleUntil and expects
 * initWorkManager to have set a synchronous executor first.
 */
package mx.gob.peltenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Shared steps of the tests: launching the app, letting it settle, running its work. */
public final class TestSupport {

  /**
   * Set by launch and replaced by the next launch, so the other steps act on the activity built
   * last; before any launch it is null and they throw.
   */
  private static ActivityController<MainActivity> controller;

  private TestSupport() {
  }

  public static MainActivity launch() {
    // FileProvider keeps the folders of the first test that used it; each test has new ones.
    ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    // setup() takes the activity through create, start and resume. idle then runs what those steps
    // posted before the activity is handed back.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    return controller.get();
  }

  /** The launched activity goes to the background and comes back, as when a system dialog closes. */
  public static void pauseAndResume() {
    controller.pause().resume();
  }

  /**
   * Takes the slot's photo with the camera; the screen turns while the camera is open and the session
   * ends meanwhile. Returns the new activity once the photo is back.
   */
  public static MainActivity turnWithCameraOpen(MainActivity activity, View slot) {
    slot.performClick();
    // The slot's click shows a dialog. Tapping its camera button starts the camera activity for a
    // result, which Robolectric records rather than runs.
    ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
    // The request code of that recorded start is kept so the result can be delivered under the
    // same code the app asked with.
    int camera = shadowOf(activity).getNextStartedActivityForResult().requestCode;
    FirebaseAuth.getInstance().signOut();
    // recreate destroys and rebuilds the activity, so the result goes to the new instance. The
    // sign-out before it means the rebuilt activity starts with no session.
    MainActivity turned = controller.recreate().get();
    turned.onActivityResult(camera, Activity.RESULT_OK, null);
    idle();
    return turned;
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Idles the main looper until the condition holds; background work posts back to it. */
  public static void idleUntil(BooleanSupplier condition) {
    // Ten-second deadline; with 20 ms sleeps that is about 500 rounds. The condition is checked
    // after each idle, so one that already holds returns after a single idle, with no sleep.
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not reached in time");
      }
      sleep(20);
    }
  }

  public static void idleFor(long millis) {
    long end = System.currentTimeMillis() + millis;
    // There is no condition, so this always runs for the whole span; for example, 100 ms gives
    // about five idle-and-sleep rounds.
    while (System.currentTimeMillis() < end) {
      idle();
      sleep(20);
    }
  }

  public static Fragment currentFragment(MainActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment);
    // The primary navigation fragment of the nav host's child manager is the fragment of the
    // current destination.
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  public static int currentDestination(MainActivity activity) {
    return activity.navController.getCurrentDestination().getId();
  }

  public static void initWorkManager(Context context) {
    // SynchronousExecutor runs WorkManager's own tasks on the calling thread, so enqueued work
    // starts without a separate executor thread.
    WorkManagerTestInitHelper.initializeTestWorkManager(context,
        new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
  }

  /** Waits until the work has finished (CoroutineWorkers finish on Dispatchers.Default). */
  public static WorkInfo awaitWork(Context context, UUID id) {
    WorkManager manager = WorkManager.getInstance(context);
    // A one-element array, because the lambda cannot assign a local variable.
    WorkInfo[] info = new WorkInfo[1];
    idleUntil(() -> {
      try {
        // get() blocks on the future. Any failure becomes an AssertionError so the test fails
        // instead of looping on.
        info[0] = manager.getWorkInfoById(id).get();
      } catch (Exception e) {
        throw new AssertionError(e);
      }
      // An unknown id yields null, so the loop keeps polling until the deadline throws.
      return info[0] != null && info[0].getState().isFinished();
    });
    return info[0];
  }

  private static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      // Restores the interrupt flag. The callers' loops still end through their own time checks.
      Thread.currentThread().interrupt();
    }
  }
}
