/*
 * Tests the home card for each account state. Each test sets the FirebaseAuth state before
 * TestSupport.launch, because the home screen decides at start where to go. The activated and
 * not-activated cases come from the usuarios document written under the user's uid. signInVerified
 * waits until the card has bound that document, since it loads asynchronously.
 */
package mx.gob.peltenia.ui.MenuMonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mx.gob.peltenia.MainActivity;
import mx.gob.peltenia.R;
import mx.gob.peltenia.TestSupport;
import mx.gob.peltenia.data.Usuario;

/** Home card: signed out, unverified, verified but not activada, activada. */
@RunWith(RobolectricTestRunner.class)
public class MenuMonitorTest {

  private MainActivity activity;

  @Test
  public void signedOutGoesToLogin() {
    activity = TestSupport.launch();
    // Goes straight to the home destination with no user, and the app sends it on to login.
    activity.navController.navigate(R.id.MenuQuejasFragment);
    TestSupport.idle();

    assertEquals(R.id.loginFragment, TestSupport.currentDestination(activity));
  }

  @Test
  public void unverifiedGetsMailAndDialogWhoseCloseSignsOut() {
    // Creating the account leaves it signed in, so launch starts with a signed-in but unverified
    // user.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@mail.mx", "secreto1");
    activity = TestSupport.launch();

    assertEquals(Collections.singletonList("ana@mail.mx"), FirebaseAuth.getInstance().getSentVerificationEmails());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().contains("ana@mail.mx"));
    // Closing the dialog both signs out and returns to the login screen.
    dialog.findViewById(R.id.bt_close).performClick();
    TestSupport.idle();
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
    assertEquals(R.id.loginFragment, TestSupport.currentDestination(activity));
  }

  @Test
  public void verifiedCardShowsUserAndOpensCategoriesOnlyWhenActivada() {
    MenuMonitorFragment home = signInVerified(false);
    assertEquals("ana@mail.mx", home.binding.emailText.getText().toString());
    assertEquals("Ana Lopez Perez", home.binding.fullNameText.getText().toString());
    home.binding.cardView.performClick();
    TestSupport.idle();
    // While activada is false, a tap only toasts and the app stays on home.
    assertEquals("Su Cuenta no esta activada.", ShadowToast.getTextOfLatestToast());
    assertEquals(R.id.MenuQuejasFragment, TestSupport.currentDestination(activity));

    // A second launch in the same test rebuilds the activity, so home now refers to the new
    // fragment.
    home = signInVerified(true);
    home.binding.cardView.performClick();
    TestSupport.idle();
    assertEquals(R.id.quejaFragment, TestSupport.currentDestination(activity));
  }

  /** A fresh start signed in with a verified account whose usuarios document has the activada given. */
  private MenuMonitorFragment signInVerified(boolean activada) {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    // Distinct addresses, so the second call in one test does not collide with the account the
    // first call made.
    String email = activada ? "activa@mail.mx" : "ana@mail.mx";
    auth.createUserWithEmailAndPassword(email, "secreto1");
    auth.verifyEmail(email);
    String uid = auth.getCurrentUser().getUid();
    FirebaseFirestore.getInstance().collection("usuarios").document(uid).set(new Usuario(uid, email,
        "Ana", "Lopez", "Perez", "9511234567", "CIUDADANO", "", "", Timestamp.now(), activada));
    activity = TestSupport.launch();
    MenuMonitorFragment home = (MenuMonitorFragment) TestSupport.currentFragment(activity);
    // mUsuario is bound only once the usuarios document has loaded; waiting for it makes sure the
    // card's texts are filled before the asserts.
    TestSupport.idleUntil(() -> home.binding.mUsuario != null);
    return home;
  }
}
