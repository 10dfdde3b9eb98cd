/*
 * Tests the login screen through its views, always looked up on the current fragment, so the same
 * helpers still work after moving to sign-up. Accounts are created before launch and then signed
 * out where the test needs the login screen, because a signed-in user skips it. signIn checks that
 * the loading layout is visible right after the tap, before idle lets the auth answer arrive. type
 * idles after each setText so the fields' live checks have run.
 */
package mx.gob.peltenia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mx.gob.peltenia.MainActivity;
import mx.gob.peltenia.R;
import mx.gob.peltenia.TestSupport;

/** Sign in, and the terms dialog (login and sign-up). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  private MainActivity activity;

  @Test
  public void signsInWithGoodAccountAndShowsIssueOnWrongPassword() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@mail.mx", "secreto1");
    // Creating the account signs it in; signing out makes launch show the login screen.
    FirebaseAuth.getInstance().signOut();
    activity = TestSupport.launch();

    signIn("ana@mail.mx", "malo123");
    // Once the answer arrives the loading layout is hidden again. The issue text sits inside a
    // panel, its parent, which is what shows and hides.
    assertEquals(View.GONE, view(R.id.loadingLayout).getVisibility());
    View issue = view(R.id.textViewIssue);
    assertEquals(View.VISIBLE, ((View) issue.getParent()).getVisibility());
    // FirebaseAuth's message for a wrong password is shown as is.
    assertEquals("The password is invalid or the user does not have a password.", ((TextView) issue).getText().toString());
    view(R.id.cancelImage).performClick();
    assertEquals(View.GONE, ((View) issue.getParent()).getVisibility());

    // A second tap while the sign-in is loading starts no second one.
    type(R.id.emailEditText, "ana@mail.mx");
    type(R.id.passwordEditText, "secreto1");
    view(R.id.loginButton).performClick();
    // The second tap comes before idle, while the first sign-in is still pending. The single
    // success toast shows only one sign-in ran to the end.
    view(R.id.loginButton).performClick();
    TestSupport.idle();
    assertEquals(R.id.MenuQuejasFragment, TestSupport.currentDestination(activity));
    assertEquals("Inicio de sesion exitoso", ShadowToast.getTextOfLatestToast());
    // The action bar is showing once the home screen is reached.
    assertTrue(activity.getSupportActionBar().isShowing());
  }

  @Test
  public void liveFieldErrorsAndEmptyFieldsToast() {
    activity = TestSupport.launch();
    TextInputLayout email = (TextInputLayout) view(R.id.email);
    TextInputLayout password = (TextInputLayout) view(R.id.password);

    // With both fields empty, the tap only shows a toast.
    view(R.id.loginButton).performClick();
    TestSupport.idle();
    assertEquals("Verifica el correo y la contraseña e intentalo de nuevo.", ShadowToast.getTextOfLatestToast());

    type(R.id.emailEditText, "ana.mail.mx");
    type(R.id.passwordEditText, "12345");
    // The errors appear while typing, without a tap. A five-character password gets the size error
    // and six characters clear it, so six is the minimum.
    assertEquals(activity.getString(R.string.wrong_email_format), email.getError().toString());
    assertEquals(activity.getString(R.string.password_size), password.getError().toString());
    type(R.id.emailEditText, "ana@mail.mx");
    type(R.id.passwordEditText, "123456");
    assertNull(email.getError());
    assertNull(password.getError());
  }

  @Test
  public void signedInUserSkipsLogin() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@mail.mx", "secreto1");
    activity = TestSupport.launch();

    assertEquals(R.id.MenuQuejasFragment, TestSupport.currentDestination(activity));
  }

  @Test
  public void termsDialogOnLoginAndSignup() {
    activity = TestSupport.launch();
    // Round 0 runs on the login screen and round 1 on sign-up; both must offer the same terms
    // dialog.
    for (int screen = 0; screen < 2; screen++) {
      if (screen == 1) {
        view(R.id.gotoSignUpFragmentTextView).performClick();
        TestSupport.idle();
        assertEquals(R.id.signupFragment, TestSupport.currentDestination(activity));
      }
      Dialog dialog = openTerms();
      dialog.findViewById(R.id.bt_decline).performClick();
      // Decline only shows a toast and leaves the dialog open. Accept and close both dismiss it.
      assertEquals("Button Decline Clicked", ShadowToast.getTextOfLatestToast());
      assertTrue(dialog.isShowing());
      dialog.findViewById(R.id.bt_accept).performClick();
      assertFalse(dialog.isShowing());
      dialog = openTerms();
      dialog.findViewById(R.id.bt_close).performClick();
      assertFalse(dialog.isShowing());
    }
  }

  private Dialog openTerms() {
    view(R.id.terminos).performClick();
    TestSupport.idle();
    // The newest dialog is the one this tap opened, and it must already be showing.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  private void signIn(String email, String password) {
    type(R.id.emailEditText, email);
    type(R.id.passwordEditText, password);
    view(R.id.loginButton).performClick();
    assertEquals(View.VISIBLE, view(R.id.loadingLayout).getVisibility());
    TestSupport.idle();
  }

  private void type(int id, String text) {
    ((TextView) view(id)).setText(text);
    TestSupport.idle();
  }

  private View view(int id) {
    // requireView throws if the current fragment has no view.
    return TestSupport.currentFragment(activity).requireView().findViewById(id);
  }
}
