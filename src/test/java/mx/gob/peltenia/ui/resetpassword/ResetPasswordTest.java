/*
 * Tests the password recovery screen, reached from the login screen's link with a signed-out app.
 * send types an address, clicks the recover button's child, idles, and returns the latest dialog.
 * That dialog is the info dialog after a sent mail or the error dialog after a failure. text
 * asserts that the dialog is showing before reading a view from it.
 */
package mx.gob.peltenia.ui.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mx.gob.peltenia.MainActivity;
import mx.gob.peltenia.R;
import mx.gob.peltenia.TestSupport;

/** Password recovery: the field errors, the sent mail's info dialog and the error dialog. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

  private MainActivity activity;

  @Test
  public void checksEmailSendsMailAndShowsFailure() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@mail.mx", "secreto1");
    FirebaseAuth.getInstance().signOut();
    activity = TestSupport.launch();
    view(R.id.gotoRecoverPasswordTextView).performClick();
    TestSupport.idle();
    assertEquals(R.id.resetPasswordFragment, TestSupport.currentDestination(activity));
    TextInputLayout email = (TextInputLayout) view(R.id.email);

    // An empty field, then an address without @, each give only a field error.
    send("");
    assertEquals("El campo de correo esta vacio.", email.getError().toString());
    send("ana.mail.mx");
    assertEquals("Correo con formato incorrecto", email.getError().toString());
    // No dialog has been shown in this test at all, so the two bad addresses opened none.
    assertEquals(null, ShadowDialog.getLatestDialog());

    Dialog info = send("ana@mail.mx");
    assertEquals(Collections.singletonList("ana@mail.mx"), FirebaseAuth.getInstance().getSentPasswordResetEmails());
    assertEquals("Se ha enviado un correo de recuperacion a ana@mail.mx", text(info, R.id.content));
    info.findViewById(R.id.bt_close).performClick();
    assertFalse(info.isShowing());

    // An address with no account gets the error dialog, whose text puts a Spanish prefix before
    // FirebaseAuth's message.
    Dialog error = send("nadie@mail.mx");
    assertTrue(text(error, R.id.textViewIssue).startsWith("Ocurrio un Error: There is no user record"));
    error.findViewById(R.id.cancelImage).performClick();
    assertFalse(error.isShowing());
  }

  @Test
  public void leavingBeforeTheMailIsSentShowsNoDialog() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@mail.mx", "secreto1");
    FirebaseAuth.getInstance().signOut();
    activity = TestSupport.launch();
    view(R.id.gotoRecoverPasswordTextView).performClick();
    TestSupport.idle();
    ((TextView) view(R.id.emailEditText)).setText("ana@mail.mx");
    ((ViewGroup) view(R.id.recoverButton)).getChildAt(0).performClick();
    // The user goes back before the answer arrives.
    activity.navController.popBackStack();
    // The pop is carried out at once, so the recovery fragment is gone before idle delivers the
    // answer. That late answer must open no dialog.
    TestSupport.currentFragment(activity).getParentFragmentManager().executePendingTransactions();
    TestSupport.idle();
    assertEquals(R.id.loginFragment, TestSupport.currentDestination(activity));
    assertNull(ShadowDialog.getLatestDialog());
  }

  private Dialog send(String address) {
    ((TextView) view(R.id.emailEditText)).setText(address);
    // The ripple layout hands its click listener on to its child, the button's text.
    ((ViewGroup) view(R.id.recoverButton)).getChildAt(0).performClick();
    TestSupport.idle();
    return ShadowDialog.getLatestDialog();
  }

  private static String text(Dialog dialog, int id) {
    assertTrue(dialog.isShowing());
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  private View view(int id) {
    return TestSupport.currentFragment(activity).requireView().findViewById(id);
  }
}
