/*
 * Tests the sign-up screen reached from the login screen's link. fill writes all six fields
 * without idling, and register taps the button, then idles so validation, account creation and the
 * usuarios write all run. assertError submits and then checks every field's error. The name,
 * email, phone and password errors sit on TextInputLayouts and the surname errors on their text
 * fields, which is why the checked ids mix both. The rules run in form order and only the first
 * failing one shows.
 */
package mx.gob.peltenia.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.gob.peltenia.MainActivity;
import mx.gob.peltenia.R;
import mx.gob.peltenia.TestSupport;
import mx.gob.peltenia.data.Usuario;

/** Sign up: the account and its usuarios document, the field rules in order, the issue panel. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {

  private MainActivity activity;

  @Test
  public void signsUpCitizenAndOpensHome() {
    openSignup();
    // Mixed case goes in and each word comes out capitalized with its accents kept; for example,
    // "aNA maría" is stored as "Ana María".
    fill("aNA maría", "lópez", "PÉREZ", "ana@mail.mx", "9511234567", "secreto1");
    register();

    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    assertEquals("ana@mail.mx", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    // getResult is read without waiting, so the get must already be complete here; a Task that is
    // not yet complete throws IllegalStateException.
    Usuario usuario = FirebaseFirestore.getInstance().collection("usuarios").document(uid).get()
        .getResult().toObject(Usuario.class);
    assertEquals("CIUDADANO", usuario.getRol());
    assertEquals("Ana María", usuario.getNombres());
    assertEquals("López", usuario.getApellidoPaterno());
    assertEquals("Pérez", usuario.getApellidoMaterno());
    assertEquals("9511234567", usuario.getTelefono());
    // A new account starts with the CIUDADANO role and activada false, which then lands it on the
    // home screen.
    assertFalse(usuario.getActivada());
    assertEquals(R.id.MenuQuejasFragment, TestSupport.currentDestination(activity));
  }

  @Test
  public void firstFailingRuleShowsAndTakenEmailShowsIssue() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@mail.mx", "secreto1");
    FirebaseAuth.getInstance().signOut();
    openSignup();

    // Every field starts out failing. Each later fill fixes one more field so the next rule shows;
    // for example, "an" has two characters, one short of the minimum of three.
    fill("an", "lo", "pe", "", "95", "123");
    assertError(R.id.nombre, "El nombre debe tener almenos 3 caracteres.");
    fill("ana", "lo", "pe", "", "95", "123");
    assertError(R.id.apellidoPaternoEditText, "El apellido paterno debe tener almenos 3 caracteres.");
    fill("ana", "lopez", "pe", "", "95", "123");
    assertError(R.id.apellidoMaternoEditText, "El apellido materno debe tener almenos 3 caracteres.");
    fill("ana", "lopez", "perez", "", "95", "123");
    assertError(R.id.email, "El campo de correo esta vacio.");
    fill("ana", "lopez", "perez", "ana.mail.mx", "95", "123");
    assertError(R.id.email, "El formato del correo es incorrecto");
    fill("ana", "lopez", "perez", "ana@mail.mx", "95", "123");
    // "95" has two digits where ten are required.
    assertError(R.id.phone, "El Numero de Telefóno tiene que tener 10 Digitos");
    fill("ana", "lopez", "perez", "ana@mail.mx", "9511234567", "123");
    assertError(R.id.password, "La contraseña debe tener almenos 6 caracteres.");

    fill("ana", "lopez", "perez", "ana@mail.mx", "9511234567", "secreto1");
    // The address was taken by the account created at the start of the test, so the issue panel
    // shows instead of an error on a field.
    register();
    TextView issue = (TextView) view(R.id.textViewIssue);
    assertEquals(View.VISIBLE, ((View) issue.getParent()).getVisibility());
    assertEquals("The email address is already in use by another account.", issue.getText().toString());
    view(R.id.cancelImage).performClick();
    assertEquals(View.GONE, ((View) issue.getParent()).getVisibility());
    assertEquals(R.id.signupFragment, TestSupport.currentDestination(activity));
  }

  private void openSignup() {
    activity = TestSupport.launch();
    view(R.id.gotoSignUpFragmentTextView).performClick();
    TestSupport.idle();
  }

  private void fill(String name, String paternal, String maternal, String email, String phone, String password) {
    int[] ids = {R.id.NombreEditText, R.id.apellidoPaternoEditText, R.id.apellidoMaternoEditText,
        R.id.emailEditText, R.id.phoneEditText, R.id.passwordEditText};
    String[] texts = {name, paternal, maternal, email, phone, password};
    for (int i = 0; i < ids.length; i++) {
      ((TextView) view(ids[i])).setText(texts[i]);
    }
  }

  private void register() {
    view(R.id.registerButton).performClick();
    TestSupport.idle();
  }

  /** Submits and checks that the rule's message is the only error shown. */
  private void assertError(int layoutId, String message) {
    register();
    for (int id : new int[] {R.id.nombre, R.id.apellidoPaternoEditText, R.id.apellidoMaternoEditText, R.id.email,
        R.id.phone, R.id.password}) {
      View field = view(id);
      CharSequence error = field instanceof TextInputLayout ? ((TextInputLayout) field).getError()
          : ((TextView) field).getError();
      // Every field except layoutId must show no error, so an earlier field's error must be
      // cleared on each new submit.
      assertEquals(id == layoutId ? message : null, error == null ? null : error.toString());
    }
  }

  private View view(int id) {
    return TestSupport.currentFragment(activity).requireView().findViewById(id);
  }
}
