/*
 * Drives the toolbar menu through onOptionsItemSelected and checks the results. Sign-in either
 * starts the sign-in intent or, for a user already signed in, shows a snackbar that can sign out.
 * Show reports opens the reports list with ALL arguments, and export hides its own item. findText
 * walks the decor view to find snackbar texts by exact match.
 */
package mx.gob.peltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** Toolbar menu: the sign-in flow and its result, the signed-in snackbar, show reports, export. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

  /**
   * Assigned by each test before select is called, since select reads it.
   */
  private MainActivity activity;

  @Test
  public void signInStartsFlowAndHandlesBothResults() {
    activity = TestSupport.launch();
    select(R.id.action_sign_in);
    // With no user signed in, the sign-in item starts an activity for result; its request code is
    // reused below to return results.
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("com.firebase.ui.auth.SIGN_IN", started.intent.getAction());

    // Moving to signup first makes the return to login after a successful result observable.
    activity.navController.navigate(R.id.action_loginFragment_to_signupFragment);
    activity.onActivityResult(started.requestCode, Activity.RESULT_OK, null);
    TestSupport.idle();
    assertEquals(R.id.loginFragment, TestSupport.currentDestination(activity));

    // A cancelled result with an error intent shows the exception message after the prefix text.
    activity.onActivityResult(started.requestCode, Activity.RESULT_CANCELED,
        IdpResponse.getErrorIntent(new Exception("sin red")));
    TestSupport.idle();
    assertTrue(findText(activity.getWindow().getDecorView(), "No se pudo iniciar sesión: sin red") != null);
  }

  @Test
  public void signedInSnackbarSignsOut() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@mail.mx", "secreto1");
    activity = TestSupport.launch();
    select(R.id.action_sign_in);
    // An existing user means no sign-in flow starts; a snackbar naming the email appears instead.
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    View root = activity.getWindow().getDecorView();
    assertTrue(findText(root, "ana@mail.mx ya inició sesión") != null);

    findText(root, "Cerrar sesión").performClick();
    TestSupport.idleUntil(() -> TestSupport.currentDestination(activity) == R.id.loginFragment);
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
  }

  @Test
  public void showReportsAndHideExport() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@mail.mx", "secreto1");
    FirebaseAuth.getInstance().verifyEmail("ana@mail.mx");
    activity = TestSupport.launch();
    MenuItem export = activity.binding.toolbar.getMenu().findItem(R.id.actions_exportar_reporte);
    // The export item is handled (returns true) and hidden by its own selection.
    assertTrue(activity.onOptionsItemSelected(export));
    assertFalse(export.isVisible());

    select(R.id.action_show_reports);
    assertEquals(R.id.selmeLixFragment, TestSupport.currentDestination(activity));
    // Show reports passes ALL for both quejaId and quejaTexto.
    Bundle args = activity.navController.getCurrentBackStackEntry().getArguments();
    assertEquals("ALL", args.getString("quejaId"));
    assertEquals("ALL", args.getString("quejaTexto"));
  }

  private void select(int id) {
    // A RoboMenuItem carries only the id; the activity must report the item as handled.
    assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(id)));
    TestSupport.idle();
  }

  /**
   * Depth-first search that returns the first TextView whose text equals the string exactly, or
   * null when none matches.
   */
  private static View findText(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
