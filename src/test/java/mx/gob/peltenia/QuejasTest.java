/*
 * Tests the categories list that each rol sees after sign-in. openList signs in a verified user
 * with one email and writes its usuarios document with the given rol, then launches and opens the
 * list. addQueja stores quejas that are active or inactive, each with one responsable email. The
 * list's adapter type depends on the rol, and the tests check it along with where a row tap leads.
 * When no active queja exists, the list hides, an error layout shows, and retry reloads it.
 */
package mx.gob.peltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.QuejasListBinding2;
import app.queja.ui.CurrentEmailQuejaAdapter;
import app.queja.ui.LocationQuejaAdapter;
import app.queja.ui.ReporteQuejaAdapter;
import mx.gob.peltenia.data.Queja;
import mx.gob.peltenia.data.Responsable;
import mx.gob.peltenia.data.Usuario;
import mx.gob.peltenia.ui.quejas.QuejasFragment;

/** The active quejas by name, the row adapter by rol, and the error layout with retry. */
@RunWith(RobolectricTestRunner.class)
public class QuejasTest {

  @Test
  public void ciudadanoSeesActiveQuejasByNameAndTapOpensLocation() {
    // Baches is inactive and must not appear; the two active names come out ordered Alumbrado,
    // Fugas.
    addQueja("Fugas", true, "otro@correo.mx");
    addQueja("Alumbrado", true, "otro@correo.mx");
    addQueja("Baches", false, "otro@correo.mx");
    MainActivity activity = openList("CIUDADANO");

    RecyclerView list = list(activity);
    assertTrue(list.getAdapter() instanceof LocationQuejaAdapter);
    assertEquals(Arrays.asList("Alumbrado", "Fugas"), names(list));
    // Reads the first item before the tap, so its id can be compared with the arguments of the
    // next screen.
    Queja first = items(list).get(0);
    tapRow(list, 0);
    assertEquals(R.id.locationFragment, TestSupport.currentDestination(activity));
    Bundle args = TestSupport.currentFragment(activity).getArguments();
    assertEquals(first.getIdQueja(), args.getString("quejaId"));
    assertEquals("Alumbrado", args.getString("quejaTexto"));
  }

  @Test
  public void solucionadorOpensReportsOnlyForItsQuejas() {
    addQueja("Alumbrado", true, "otro@correo.mx");
    addQueja("Fugas", true, "user@correo.mx");
    MainActivity activity = openList("SOLUCIONADOR");

    RecyclerView list = list(activity);
    assertTrue(list.getAdapter() instanceof CurrentEmailQuejaAdapter);
    // The row of Fugas, recycled for Alumbrado, no longer opens the reports of Fugas.
    RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(1);
    // Binds the Fugas holder to position 0; its click must then follow Alumbrado and not open any
    // reports.
    list.getAdapter().bindViewHolder(recycled, 0);
    recycled.itemView.performClick();
    TestSupport.idle();
    assertEquals(R.id.quejaFragment, TestSupport.currentDestination(activity));
    // Binds the holder back to position 1, so the later taps use holders that match their rows.
    list.getAdapter().bindViewHolder(recycled, 1);
    tapRow(list, 0);
    assertEquals(R.id.quejaFragment, TestSupport.currentDestination(activity));
    tapRow(list, 1);
    assertEquals(R.id.selmeLixFragment, TestSupport.currentDestination(activity));
    assertEquals("Fugas", TestSupport.currentFragment(activity).getArguments().getString("quejaTexto"));
  }

  @Test
  public void watcherTapOpensReports() {
    addQueja("Alumbrado", true, "otro@correo.mx");
    MainActivity activity = openList("OBSERVADOR");

    RecyclerView list = list(activity);
    assertTrue(list.getAdapter() instanceof ReporteQuejaAdapter);
    tapRow(list, 0);
    assertEquals(R.id.selmeLixFragment, TestSupport.currentDestination(activity));
    assertEquals("Alumbrado", TestSupport.currentFragment(activity).getArguments().getString("quejaTexto"));
  }

  @Test
  public void noActiveQuejaShowsErrorAndRetryLoadsTheList() {
    addQueja("Baches", false, "otro@correo.mx");
    MainActivity activity = openList("CIUDADANO");
    // The cast expects the binding generated for the layout with the error view.
    QuejasListBinding2 binding = (QuejasListBinding2) ((QuejasFragment) TestSupport.currentFragment(activity)).binding;
    // Idles until the error layout is shown, because the empty result arrives after the first
    // draw.
    TestSupport.idleUntil(() -> binding.errorLoadingBinding.getRoot().getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, binding.quejasList.getVisibility());
    assertEquals("There is no deals at the moment.\n Wait for it.",
        binding.errorLoadingBinding.titleView.getText().toString());

    // The new active queja is only read when retry is pressed, and the list then shows its one
    // name.
    addQueja("Alumbrado", true, "otro@correo.mx");
    binding.errorLoadingBinding.retryButton.performClick();
    TestSupport.idleUntil(() -> names(binding.quejasList).size() == 1);
    assertEquals(View.VISIBLE, binding.quejasList.getVisibility());
    assertEquals(View.GONE, binding.errorLoadingBinding.getRoot().getVisibility());
  }

  /** Signs in a verified, activated user of the rol, launches the app and opens the categories. */
  static MainActivity openList(String rol) {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    // Every test uses the same email, which solucionadorOpensReportsOnlyForItsQuejas matches
    // against the responsable.
    auth.createUserWithEmailAndPassword("user@correo.mx", "secreto1");
    auth.verifyEmail("user@correo.mx");
    String uid = auth.getCurrentUser().getUid();
    FirebaseFirestore.getInstance().collection("usuarios").document(uid).set(new Usuario(uid,
        "user@correo.mx", "Ana", "Lopez", "Ruiz", "9511234567", rol, "", "", Timestamp.now(), true));
    MainActivity activity = TestSupport.launch();
    // A verified, activated user starts on MenuQuejasFragment rather than login.
    assertEquals(R.id.MenuQuejasFragment, TestSupport.currentDestination(activity));
    activity.navController.navigate(R.id.goToMenu);
    TestSupport.idle();
    assertEquals(R.id.quejaFragment, TestSupport.currentDestination(activity));
    return activity;
  }

  private static void addQueja(String nombre, boolean activado, String responsable) {
    // Each queja has a single SOLUCIONADOR responsable whose email the caller chooses.
    Queja queja = new Queja(null, nombre, "mensaje", "descripcion", "Oaxaca",
        Arrays.asList(new Responsable(null, "Resp", responsable, "951", "SOLUCIONADOR")),
        Arrays.asList("sub"), "", activado);
    FirebaseFirestore.getInstance().collection("quejas").add(queja);
  }

  private static RecyclerView list(MainActivity activity) {
    RecyclerView list = ((QuejasFragment) TestSupport.currentFragment(activity)).binding.quejasList;
    // Idles until an adapter is set, the list is not empty, and the child count equals the item
    // count, so every row has a holder for tapRow.
    TestSupport.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == items(list).size()
        && !items(list).isEmpty());
    return list;
  }

  @SuppressWarnings("unchecked")
  private static List<Queja> items(RecyclerView list) {
    // Returns an empty list when no adapter is set yet, so the wait condition can be checked
    // early.
    return list.getAdapter() == null ? new ArrayList<>()
        : ((ListAdapter<Queja, ?>) list.getAdapter()).getCurrentList();
  }

  private static List<String> names(RecyclerView list) {
    List<String> names = new ArrayList<>();
    for (Queja queja : items(list)) {
      names.add(queja.getNombreQueja());
    }
    return names;
  }

  private static void tapRow(RecyclerView list, int position) {
    // The row at that position must be laid out, as the wait in list ensures.
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    TestSupport.idle();
  }
}
