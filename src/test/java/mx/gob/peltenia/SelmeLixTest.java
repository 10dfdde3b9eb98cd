/*
 * Robolectric tests of the reports list for one queja, checked by the role of the signed-in
 * account. Each test seeds Firestore with report(), creates an account with signIn() and then
 * calls openList(). openList() launches MainActivity, navigates to the list with the queja
 * arguments and waits until the list's result is no longer Loading. listBinding, rows, shown and
 * row then read the list back through the fragment's data binding. The tests check which adapter
 * each role gets, what a row shows, rebinding of recycled rows, the details views, and the
 * empty-list error with its retry. The static helpers are also used by the solution tests.
 */
package mx.gob.peltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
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

import app.databinding.ComplaintDetailBinding;
import app.databinding.ComplaintSummaryBindingImpl;
import app.databinding.ComplaintItemBindingImpl;
import app.databinding.SelmeLixListBinding;
import mx.gob.peltenia.data.Direccion;
import mx.gob.peltenia.data.ReporteQueja;
import mx.gob.peltenia.data.Result;
import mx.gob.peltenia.data.Usuario;
import mx.gob.peltenia.ui.selmeLix.SelmeLixFragment;
import selmelix.ReporteQuejaAdapter;
import selmelix.ReporteQuejaCiudadanoAdapter;
import selmelix.ReporteQuejaEstatusAdapter;

/** The reports list by role, with its error and retry; the two details views. */
@RunWith(RobolectricTestRunner.class)
public class SelmeLixTest {

  /**
   * Every seeded report carries this queja id, and openList passes it as "quejaId", so the list
   * query for the queja matches all seeded reports.
   */
  static final String QUEJA = "q-alumbrado";

  /** Creates a verified, signed-in account with its usuarios document. */
  static Usuario signIn(String email, String rol) {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    // getResult() is read at once, so this relies on the returned task being complete already; the
    // uid ties the usuarios document to the account.
    String uid = auth.createUserWithEmailAndPassword(email, "secreto123").getResult().getUser().getUid();
    auth.verifyEmail(email);
    // The role string is what picks the list adapter in the tests below; the three name parts are
    // later joined into the resolver's name in the solution test.
    Usuario usuario = new Usuario(uid, email, "Rosa", "Cruz", "Santiago", "9511112222", rol, "", "app",
        Timestamp.now(), true);
    // The document is keyed by the uid, so each account's role is stored under its own id.
    FirebaseFirestore.getInstance().collection("usuarios").document(uid).set(usuario);
    return usuario;
  }

  /** Stores a report with every field the list queries order by; returns its id. */
  static String report(String correo, String estatus, String localidad) {
    // The estatus flag is true only for "SOLUCIONADO", which is what a row tests to show its
    // answer part; the three empty strings fill the image slots, and the id is null because the
    // document id is chosen separately below.
    ReporteQueja reporte = new ReporteQueja(null, QUEJA, "Alumbrado", localidad, "Lampara fundida", "Juan",
        "Perez", "Lopez", correo, "9513334444", "Sin luz en la esquina", Timestamp.now(), estatus,
        "SOLUCIONADO".equals(estatus), new ArrayList<>(Arrays.asList("", "", "")),
        new Direccion("u1", localidad, "Hidalgo", 12, null, 17.0, -96.7, "Juarez"), null);
    // A random id means repeated calls in one test never overwrite each other's document.
    String id = java.util.UUID.randomUUID().toString();
    FirebaseFirestore.getInstance().collection("reportesQuejasPeltenia").document(id).set(reporte);
    return id;
  }

  /** Opens the reports list of the queja as MainActivity does, and waits for its rows. */
  static MainActivity openList(boolean expectRows) {
    MainActivity activity = TestSupport.launch();
    Bundle args = new Bundle();
    args.putString("quejaId", QUEJA);
    args.putString("quejaTexto", "Alumbrado");
    // Uses the same action and argument keys as the app's own navigation, so the list fragment
    // receives a queja id and text.
    activity.navController.navigate(R.id.action_quejaFragment_to_selmeLixFragment, args);
    // The null checks poll safely while another fragment is still current or the view is not yet
    // created; waiting past Loading means the query has answered with either rows or an error.
    TestSupport.idleUntil(() -> listBinding(activity) != null && listBinding(activity).result != null
        && !(listBinding(activity).result instanceof Result.Loading));
    // Rows arrive after the result, so callers that expect data wait for them; the error test
    // passes false because its list never fills.
    if (expectRows) {
      TestSupport.idleUntil(() -> rows(activity).getAdapter().getItemCount() > 0);
    }
    // Without measuring and laying out, the RecyclerView has no size, and
    // findViewHolderForAdapterPosition would return null for every row.
    layout(rows(activity));
    return activity;
  }

  static SelmeLixListBinding listBinding(MainActivity activity) {
    // Returns null rather than throwing while the list is not the current fragment, so it can be
    // polled inside idleUntil.
    if (!(TestSupport.currentFragment(activity) instanceof SelmeLixFragment)) {
      return null;
    }
    View view = TestSupport.currentFragment(activity).getView();
    return view == null ? null : DataBindingUtil.getBinding(view);
  }

  static RecyclerView rows(MainActivity activity) {
    return listBinding(activity).recyclerView;
  }

  static void layout(View view) {
    // Exact 480 by 4000 pixels is tall enough for every row these tests seed to be laid out and
    // given a holder.
    view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 480, 4000);
    TestSupport.idle();
  }

  static List<ReporteQueja> shown(MainActivity activity) {
    // The unchecked cast holds because each role's adapter is a ListAdapter of ReporteQueja;
    // getCurrentList is the filtered list the adapter shows.
    return ((ListAdapter<ReporteQueja, ?>) rows(activity).getAdapter()).getCurrentList();
  }

  static View row(MainActivity activity, int position) {
    // Throws a NullPointerException if the position has no laid-out holder, so call it only after
    // layout().
    return rows(activity).findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  public void citizenSeesOnlyOwnReportsAndOpensTheirDetails() {
    // Two reports belong to the citizen, one pending and one solved, and one belongs to another
    // citizen, which the list must leave out.
    String mine = report("rosa@peltenia.test", "PENDIENTE", "Centro");
    report("rosa@peltenia.test", "SOLUCIONADO", "Barrio Alto");
    report("otro@peltenia.test", "PENDIENTE", "Centro");
    signIn("rosa@peltenia.test", "CIUDADANO");

    MainActivity activity = openList(true);

    assertTrue(rows(activity).getAdapter() instanceof ReporteQuejaCiudadanoAdapter);
    assertEquals(2, shown(activity).size());
    for (int i = 0; i < 2; i++) {
      ReporteQueja reporte = shown(activity).get(i);
      assertEquals("rosa@peltenia.test", reporte.getCorreo());
      // The answer part of a row shows only once the report is solved.
      assertEquals(reporte.getEstatusFlag() ? View.VISIBLE : View.GONE,
          ((ComplaintSummaryBindingImpl) DataBindingUtil.getBinding(row(activity, i)))
              .constraintLayout.getVisibility());
    }

    // The citizen's details view shows the report; the toggle shows and hides the details.
    int index = shown(activity).get(0).getId().equals(mine) ? 0 : 1;
    // The row of the solved report, recycled for the pending one, hides the answer part.
    RecyclerView.ViewHolder recycled = rows(activity).findViewHolderForAdapterPosition(1 - index);
    // Binding the solved report's holder to the pending report shows that binding hides the answer
    // part again, not only that it shows it.
    rows(activity).getAdapter().bindViewHolder(recycled, index);
    assertEquals(View.GONE, ((ComplaintSummaryBindingImpl) DataBindingUtil.getBinding(recycled.itemView))
        .constraintLayout.getVisibility());
    // Rebinding to its own position restores the holders, so the click below hits the row that
    // matches the adapter position.
    rows(activity).getAdapter().bindViewHolder(recycled, 1 - index);
    row(activity, index).performClick();
    TestSupport.idle();
    assertEquals(R.id.detallesSelmeLixFragment, TestSupport.currentDestination(activity));
    ComplaintDetailBinding details = DataBindingUtil.getBinding(
        TestSupport.currentFragment(activity).getView());
    // The report loads after navigation, so the test waits for the binding's complaint and then
    // idles once more for the bound views to update.
    TestSupport.idleUntil(() -> details.complaint != null);
    TestSupport.idle();
    assertEquals("PENDIENTE", details.statusText.getText().toString());
    assertEquals("rosa@peltenia.test", details.emailText.getText().toString());
    // The stored description is mixed case, so the view shows it upper-cased.
    assertEquals("SIN LUZ EN LA ESQUINA", details.descriptionText.getText().toString());
    // A pending report has no answer to show.
    assertEquals("", details.footerText.getText().toString());
    // The details part starts collapsed, and each toggle click flips it.
    assertEquals(View.GONE, details.detailsLayout.getVisibility());
    details.toggleButton.performClick();
    TestSupport.idle();
    assertEquals(View.VISIBLE, details.detailsLayout.getVisibility());
    details.toggleButton.performClick();
    TestSupport.idle();
    assertEquals(View.GONE, details.detailsLayout.getVisibility());
  }

  @Test
  public void resolverSeesQuejaReportsWithSolveOnlyOnOpenOnes() {
    // Both reports belong to other accounts, yet the resolver sees both; only the pending one
    // should offer solve.
    String open = report("a@peltenia.test", "PENDIENTE", "Centro");
    report("b@peltenia.test", "SOLUCIONADO", "Barrio Alto");
    signIn("sol@peltenia.test", "SOLUCIONADOR");

    MainActivity activity = openList(true);

    assertTrue(rows(activity).getAdapter() instanceof ReporteQuejaEstatusAdapter);
    assertEquals(2, shown(activity).size());
    for (int i = 0; i < 2; i++) {
      boolean isOpen = shown(activity).get(i).getId().equals(open);
      assertEquals(isOpen ? View.VISIBLE : View.GONE,
          row(activity, i).findViewById(R.id.solucionar).getVisibility());
    }

    // A row opens the resolver's details view of that report.
    int index = shown(activity).get(0).getId().equals(open) ? 0 : 1;
    // The row of the solved report, recycled for the open one, shows solve again.
    RecyclerView.ViewHolder recycled = rows(activity).findViewHolderForAdapterPosition(1 - index);
    // Binding the solved report's holder to the open one must show solve again, so visibility is
    // set in both directions.
    rows(activity).getAdapter().bindViewHolder(recycled, index);
    assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.solucionar).getVisibility());
    rows(activity).getAdapter().bindViewHolder(recycled, 1 - index);
    row(activity, index).performClick();
    TestSupport.idle();
    assertEquals(R.id.detallesReporteQuejassSolucionadorFragment, TestSupport.currentDestination(activity));
    ComplaintItemBindingImpl details = DataBindingUtil.getBinding(
        TestSupport.currentFragment(activity).getView());
    // The resolver's details view is checked only after its complaint has loaded.
    TestSupport.idleUntil(() -> details.mComplaint != null);
    TestSupport.idle();
    assertEquals("PENDIENTE", details.statusText.getText().toString());
    assertEquals("a@peltenia.test", details.emailText.getText().toString());
    assertEquals("", details.subtitleText.getText().toString());
  }

  @Test
  public void watcherSeesReportsReadOnly() {
    // One pending report is enough; the watcher's rows must hide both the solve and the cancel
    // actions.
    report("a@peltenia.test", "PENDIENTE", "Centro");
    signIn("obs@peltenia.test", "OBSERVADOR");

    MainActivity activity = openList(true);

    assertTrue(rows(activity).getAdapter() instanceof ReporteQuejaAdapter);
    assertEquals(1, shown(activity).size());
    assertEquals(View.GONE, row(activity, 0).findViewById(R.id.solucionar).getVisibility());
    assertEquals(View.GONE, row(activity, 0).findViewById(R.id.cancelar).getVisibility());
  }

  @Test
  public void emptyListShowsErrorRetryReloadsAndAddOpensLocation() {
    // No report is seeded, so the query returns nothing and the list shows its Error state instead
    // of rows.
    signIn("rosa@peltenia.test", "CIUDADANO");

    MainActivity activity = openList(false);

    SelmeLixListBinding binding = listBinding(activity);
    assertTrue(binding.result instanceof Result.Error);
    assertEquals(View.VISIBLE, binding.errorLoadingBinding.getRoot().getVisibility());
    assertEquals(View.GONE, binding.recyclerView.getVisibility());
    assertEquals(activity.getString(R.string.error_reportes),
        ((TextView) binding.errorLoadingBinding.getRoot().findViewById(R.id.error_message)).getText().toString());

    // The report is stored after the error, so the retry button must run the query again to find
    // it.
    report("rosa@peltenia.test", "PENDIENTE", "Centro");
    binding.errorLoadingBinding.submitButton.performClick();
    // The wait ends only when the reloaded adapter holds exactly the one new report.
    TestSupport.idleUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 1);
    assertEquals(View.GONE, binding.errorLoadingBinding.getRoot().getVisibility());
    assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());

    // The add button files a new report on this queja, from the citizen's location.
    binding.fab.performClick();
    TestSupport.idle();
    // The location screen must receive the same quejaId the list was opened with, so a new report
    // is filed on this queja.
    assertEquals(R.id.locationFragment, TestSupport.currentDestination(activity));
    assertEquals(QUEJA, TestSupport.currentFragment(activity).requireArguments().getString("quejaId"));
  }
}
