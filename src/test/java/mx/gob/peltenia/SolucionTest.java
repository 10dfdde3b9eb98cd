/*
 * Robolectric tests of the resolver's path from the solve button through the location screen to
 * the solution form, and on to the work that files the solution. openLocation grants permissions,
 * gives the location manager a last known GPS fix, sets the place the shadowed geocoder answers
 * with placeIn, opens the list and taps solve. It returns once the city text shows the expected
 * state, which is the sign that the place lookup has finished. The tests cover the Oaxaca check on
 * the directions button, a fresh location check after resume, a full submission with the
 * WorkManager chain driven by awaitChain and its result read back, and a rotation while the camera
 * is open. They reuse helpers from the list and citizen-location tests, and the geocoder shadow
 * from @Config.
 */
package mx.gob.peltenia;

import static mx.gob.peltenia.LocationCiudadanoTest.placeIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ComplaintDetailBinding;
import app.databinding.ComplaintSummaryBindingImpl;
import app.databinding.FormBinding;
import mx.gob.peltenia.data.MensajeBienestar;
import mx.gob.peltenia.data.ReporteQueja;
import mx.gob.peltenia.data.Respuesta;
import mx.gob.peltenia.data.Usuario;
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker1;
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker2;
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker3;
import mx.gob.peltenia.worker.NewSolucionQuejaWorker;
import solucion.QuejasViewModel;

/** The resolver's location opens the solution form; submitting a solution. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationCiudadanoTest.PlaceGeocoder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SolucionTest {

  /** From the resolver's list, taps solve on the open report; the camera stops at the given place. */
  static MainActivity openLocation(String street, String state) {
    Application app = RuntimeEnvironment.getApplication();
    // Granting the permissions up front means no permission dialog interrupts the flow before the
    // location screen.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(17.06);
    location.setLongitude(-96.72);
    location.setTime(System.currentTimeMillis());
    // With the provider enabled and a fresh last known fix, the screen gets a position without
    // waiting for updates.
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    placeIn(street, state);

    MainActivity activity = SelmeLixTest.openList(true);
    // Callers seed a single pending report, so row 0 is that report and its solve button is
    // visible.
    SelmeLixTest.row(activity, 0).findViewById(R.id.solucionar).performClick();
    // The city text is filled only after the place lookup answers, so waiting for the state means
    // the location step has finished.
    TestSupport.idleUntil(() -> ((TextView) activity.findViewById(R.id.ciudad))
        .getText().toString().equals(state));
    return activity;
  }

  @Test
  public void locationInOaxacaOpensSolutionFormWithReportId() {
    String id = SelmeLixTest.report("a@peltenia.test", "PENDIENTE", "Centro");
    SelmeLixTest.signIn("sol@peltenia.test", "SOLUCIONADOR");

    // The first place is in Puebla, so the location screen opens but the directions button must
    // refuse to go on.
    MainActivity activity = openLocation("Calle Morelos 3, Puebla", "Puebla");
    assertEquals(R.id.locationSolucionadorFragment, TestSupport.currentDestination(activity));
    activity.findViewById(R.id.fab_directions).performClick();
    // The tap checks the location again; this time the camera stops in Oaxaca.
    placeIn("Calle Hidalgo 12, Oaxaca", "Oaxaca");
    // After idling, the refusal toast has been shown and the resolver is still on the location
    // screen.
    TestSupport.idle();
    assertEquals("Lo sentimos, no te encuentras en San Juan Bautista Peltenia, Oax.",
        ShadowToast.getTextOfLatestToast());
    assertEquals(R.id.locationSolucionadorFragment, TestSupport.currentDestination(activity));

    // The new Oaxaca lookup reaches the screen, and the street is also stored in
    // QuejasViewModel.Companion, from which the solution address is later taken.
    TestSupport.idleUntil(() -> ((TextView) activity.findViewById(R.id.ciudad))
        .getText().toString().equals("Oaxaca"));
    assertEquals("Calle Hidalgo 12, Oaxaca", QuejasViewModel.Companion.getCalle());
    // The resolver drags the map; the place is looked up off the main thread.
    placeIn("Calle Juarez 5, Oaxaca", "Oaxaca");
    // The count of geocoder calls on the main thread is taken before the drag; if it is unchanged
    // afterwards, the drag's lookup ran on another thread.
    int onMainThread = LocationCiudadanoTest.PlaceGeocoder.mainThreadCalls;
    LocationCiudadanoTest.drag(activity, 17.0602, -96.7202);
    TestSupport.idleUntil(() -> QuejasViewModel.Companion.getCalle().equals("Calle Juarez 5, Oaxaca"));
    assertEquals(onMainThread, LocationCiudadanoTest.PlaceGeocoder.mainThreadCalls);
    // Now in Oaxaca, the tap goes on to the solution form, passing the report id, the queja id as
    // categoria and the queja text as subcategoria.
    activity.findViewById(R.id.fab_directions).performClick();
    TestSupport.idle();
    assertEquals(R.id.addSolucionFragment, TestSupport.currentDestination(activity));
    Bundle args = TestSupport.currentFragment(activity).requireArguments();
    assertEquals(id, args.getString("reporteQuejaId"));
    assertEquals(SelmeLixTest.QUEJA, args.getString("categoria"));
    assertEquals("Alumbrado", args.getString("subcategoria"));
  }

  @Test
  public void locationOffIsCheckedAgainWhenTheScreenComesBack() {
    SelmeLixTest.report("a@peltenia.test", "PENDIENTE", "Centro");
    SelmeLixTest.signIn("sol@peltenia.test", "SOLUCIONADOR");
    // The device has a fix, but location is switched off, so the settings check cannot finish and
    // the city stays empty.
    LocationCiudadanoTest.deviceAt(17.06, -96.72, true);
    LocationCiudadanoTest.locationSwitched(false);
    placeIn("Calle Hidalgo 12, Oaxaca", "Oaxaca");
    MainActivity activity = SelmeLixTest.openList(true);
    SelmeLixTest.row(activity, 0).findViewById(R.id.solucionar).performClick();
    assertTrue("the settings check keeps running", LocationCiudadanoTest.settles());
    assertTrue(LocationCiudadanoTest.text(activity, R.id.ciudad).isEmpty());

    // The resolver switches location on from the settings dialog and is back on the screen.
    LocationCiudadanoTest.locationSwitched(true);
    // Pausing and resuming must run the location check again; once location is on, the city shows
    // Oaxaca.
    TestSupport.pauseAndResume();
    TestSupport.idleUntil(() -> LocationCiudadanoTest.text(activity, R.id.ciudad).equals("Oaxaca"));
  }

  @Test
  public void solutionWithThreePhotosSolvesReportAndCitizenSeesAnswer() throws IOException {
    Context context = RuntimeEnvironment.getApplication();
    // Sets up WorkManager for tests, so awaitChain can use its test driver to meet the constraints
    // of the queued work.
    TestSupport.initWorkManager(context);
    // The dropdown's canned messages come from this mensajesBienestar document, so the form waits
    // for its adapter below.
    FirebaseFirestore.getInstance().collection("mensajesBienestar").document("zgEkDbSw5A3wwrAtGw0d")
        .set(new MensajeBienestar("canned", Arrays.asList("Reparado, gracias por avisar", "En proceso")));
    String id = SelmeLixTest.report("rosa@peltenia.test", "PENDIENTE", "Centro");
    SelmeLixTest.signIn("rosa@peltenia.test", "CIUDADANO");
    // The resolver's account is created last, so the session and the resolver's data in the
    // solution are that account's.
    Usuario solver = SelmeLixTest.signIn("sol@peltenia.test", "SOLUCIONADOR");
    MainActivity activity = openLocation("Calle Hidalgo 12, Oaxaca", "Oaxaca");
    activity.findViewById(R.id.fab_directions).performClick();
    TestSupport.idle();
    FormBinding form = DataBindingUtil.getBinding(TestSupport.currentFragment(activity).getView());
    TestSupport.idleUntil(() -> form.mensajeDropdown.getAdapter() != null);

    // Send stays disabled until the photos, the message and the description are all filled in.
    assertFalse(form.sendButton.isEnabled());
    // Three photos from the gallery, the canned message from the dropdown and a description.
    View[] slots = {form.addImageButton11, form.addImageButton22, form.addImageButton33};
    // Each slot gets its own cached PNG, so the three uploaded images must be distinct.
    for (int i = 0; i < 3; i++) {
      pickFromGallery(activity, slots[i], photo(context, i));
    }
    // The picked photos stay readable for the upload work after the app has closed.
    assertEquals(3, context.getContentResolver().getPersistedUriPermissions().size());
    // The false argument sets the text without filtering, so no suggestion popup opens over the
    // form.
    form.mensajeDropdown.setText((String) form.mensajeDropdown.getAdapter().getItem(0), false);
    form.descriptionEditText.setText("Se cambio la lampara");
    TestSupport.idle();
    assertTrue(form.sendButton.isEnabled());
    form.sendButton.performClick();
    TestSupport.idle();
    // Submitting returns to the list at once; the uploads and the solution are written later by
    // queued work.
    assertEquals(R.id.selmeLixFragment, TestSupport.currentDestination(activity));

    // Only the final work's state is checked, so a success here means the whole chain reached its
    // end.
    assertEquals(WorkInfo.State.SUCCEEDED, awaitChain(context).getState());
    // The report is read back synchronously through getResult() after the chain has finished
    // writing it.
    ReporteQueja solved = FirebaseFirestore.getInstance().collection("reportesQuejasPeltenia").document(id)
        .get().getResult().toObject(ReporteQueja.class);
    assertEquals("SOLUCIONADO", solved.getEstatus());
    assertEquals(Boolean.TRUE, solved.getEstatusFlag());
    Respuesta respuesta = solved.getRespuesta();
    assertEquals("Reparado, gracias por avisar", respuesta.getMensaje());
    assertEquals("Se cambio la lampara", respuesta.getDescripcion());
    assertEquals(solver.getUid(), respuesta.getUidSolucionador());
    // The resolver's name joins the three name parts that signIn stores.
    assertEquals("Rosa Cruz Santiago", respuesta.getNombreSolucionador());
    assertEquals("sol@peltenia.test", respuesta.getCorreoSolucionador());
    // The address is the street from the place lookup made on the location screen.
    assertEquals("Calle Hidalgo 12, Oaxaca", respuesta.getDireccion());
    // A set removes duplicates, so a size of 3 means three different image URLs; each URL must
    // name a file with content.
    assertEquals(3, new java.util.HashSet<>(respuesta.getImagesSolucion()).size());
    for (String url : respuesta.getImagesSolucion()) {
      assertTrue(url, new File(Uri.parse(url).getPath()).length() > 0);
    }

    // The citizen's list now shows the answer on the report.
    FirebaseAuth.getInstance().signOut();
    // Signing in as the citizen before navigating makes the list load with the citizen's role and
    // adapter.
    FirebaseAuth.getInstance().signInWithEmailAndPassword("rosa@peltenia.test", "secreto123");
    // The current fragment is the list, so its arguments carry the queja id and text again.
    activity.navController.navigate(R.id.action_quejaFragment_to_selmeLixFragment,
        TestSupport.currentFragment(activity).requireArguments());
    TestSupport.idleUntil(() -> SelmeLixTest.listBinding(activity) != null
        && SelmeLixTest.rows(activity).getAdapter() != null
        && SelmeLixTest.rows(activity).getAdapter().getItemCount() == 1);
    // Lays out the reloaded list so row 0 has a holder to read.
    SelmeLixTest.layout(SelmeLixTest.rows(activity));
    ComplaintSummaryBindingImpl row = DataBindingUtil.getBinding(SelmeLixTest.row(activity, 0));
    // With the report solved, the row's answer part is visible and shows the upper-cased canned
    // message.
    assertEquals(View.VISIBLE, row.constraintLayout.getVisibility());
    assertTrue(row.responseText.getText().toString().contains("REPARADO, GRACIAS POR AVISAR"));

    // Its details show the answer and the three solution photos.
    SelmeLixTest.row(activity, 0).performClick();
    TestSupport.idle();
    ComplaintDetailBinding details = DataBindingUtil.getBinding(TestSupport.currentFragment(activity).getView());
    TestSupport.idleUntil(() -> details.complaint != null);
    TestSupport.idle();
    assertTrue(details.footerText.getText().toString().contains("REPARADO, GRACIAS POR AVISAR"));
    // Each of the three detail photos must have received a drawable from the solution images.
    for (ImageView photo : new ImageView[] {details.photo1, details.photo2, details.photo3}) {
      assertNotNull(photo.getDrawable());
    }
  }

  @Test
  public void turningWithTheCameraOpenKeepsTheSolutionAndSubmitWaitsForTheUser() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    TestSupport.initWorkManager(context);
    FirebaseFirestore.getInstance().collection("mensajesBienestar").document("zgEkDbSw5A3wwrAtGw0d")
        .set(new MensajeBienestar("canned", Arrays.asList("Reparado, gracias por avisar")));
    SelmeLixTest.report("rosa@peltenia.test", "PENDIENTE", "Centro");
    SelmeLixTest.signIn("sol@peltenia.test", "SOLUCIONADOR");
    MainActivity activity = openLocation("Calle Hidalgo 12, Oaxaca", "Oaxaca");
    activity.findViewById(R.id.fab_directions).performClick();
    TestSupport.idle();
    FormBinding form = DataBindingUtil.getBinding(TestSupport.currentFragment(activity).getView());
    TestSupport.idleUntil(() -> form.mensajeDropdown.getAdapter() != null);
    // Only slots two and three come from the gallery, leaving slot one for the camera during the
    // turn.
    pickFromGallery(activity, form.addImageButton22, photo(context, 1));
    pickFromGallery(activity, form.addImageButton33, photo(context, 2));
    form.mensajeDropdown.setText((String) form.mensajeDropdown.getAdapter().getItem(0), false);
    form.descriptionEditText.setText("Se cambio la lampara");
    // turnWithCameraOpen starts the camera from slot one and recreates the activity; the new form
    // must keep the state held in its view model.
    MainActivity turned = TestSupport.turnWithCameraOpen(activity, form.addImageButton11);
    FormBinding again = DataBindingUtil.getBinding(TestSupport.currentFragment(turned).getView());
    // Slot one's camera target survives as a URI, and slot three still holds the gallery photo.
    assertNotNull(again.getViewModel().getImageUri1().getValue());
    assertEquals(photo(context, 2), again.getViewModel().getImageUri3().getValue());
    assertEquals("Se cambio la lampara", again.descriptionEditText.getText().toString());
    assertTrue(again.sendButton.isEnabled());

    // Without the resolver's data, submit sends nothing.
    again.sendButton.performClick();
    // After idling, the form is still shown and no solution work is queued under
    // NewSolucionQuejaWorker's tag.
    TestSupport.idle();
    assertEquals(R.id.addSolucionFragment, TestSupport.currentDestination(turned));
    assertTrue(WorkManager.getInstance(context).getWorkInfosByTag(NewSolucionQuejaWorker.class.getName()).get().isEmpty());
  }

  /** Picks the photo of a slot from the gallery. */
  static void pickFromGallery(MainActivity activity, View slot, Uri photo) {
    // The slot click opens a chooser dialog; the gallery option starts a picker for a result.
    slot.performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
    TestSupport.idle();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    // Answers the picker as the gallery would, with RESULT_OK and the photo URI as the intent
    // data.
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
    TestSupport.idle();
  }

  /** A small picture file in the cache dir, as the gallery would hand it out. */
  static Uri photo(Context context, int index) throws IOException {
    // A file name per index keeps the slots' photos apart; calling again with the same index
    // overwrites that file.
    File file = new File(context.getCacheDir(), "solucion" + index + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // An 8 by 8 ARGB bitmap saved as PNG gives a small, decodable image file.
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }

  /** Runs the solution chain as the network comes up; returns the last work once it has finished. */
  static WorkInfo awaitChain(Context context) {
    WorkManager manager = WorkManager.getInstance(context);
    TestDriver driver = WorkManagerTestInitHelper.getTestDriver(context);
    Class<?>[] chain = {ImageReporteQuejaUploaderWorker1.class, ImageReporteQuejaUploaderWorker2.class,
        ImageReporteQuejaUploaderWorker3.class, NewSolucionQuejaWorker.class};
    // A one-element array lets the lambda update the value that is returned after the wait.
    WorkInfo[] last = new WorkInfo[1];
    // Every poll looks at each worker's tag in chain order and marks enqueued work as having its
    // constraints met, which lets the next step run once the one before it is done.
    TestSupport.idleUntil(() -> {
      for (Class<?> worker : chain) {
        try {
          for (WorkInfo info : manager.getWorkInfosByTag(worker.getName()).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
              driver.setAllConstraintsMet(info.getId());
            }
            // Because tags are visited in chain order, the last info seen belongs to the final
            // NewSolucionQuejaWorker whenever that work exists.
            last[0] = info;
          }
        } catch (Exception e) {
          // Failures of the WorkInfo future are turned into an AssertionError, so the test fails
          // instead of retrying.
          throw new AssertionError(e);
        }
      }
      return last[0].getState().isFinished();
    });
    return last[0];
  }
}
