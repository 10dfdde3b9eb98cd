/*
 * Tests the citizen's report form from the location screen through the photo upload workers to the
 * stored ReporteQueja. It also covers the search list's filter, rotating with the camera open, a
 * denied camera permission and a failing upload. setUp seeds one queja with two subcategories,
 * three localidades, and a device location and place through LocationCiudadanoTest's helpers.
 * openForm, pickPhotos and pickLocalidad drive the form the way a user would. runWork releases
 * every queued request and steps the main looper by hand, so upload progress notifications can be
 * caught between tasks.
 */
package mx.gob.peltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.databinding.ComplaintFormBindingImpl;
import app.util.SearchAdapter;
import mx.gob.peltenia.data.Localidad;
import mx.gob.peltenia.data.Queja;
import mx.gob.peltenia.data.ReporteQueja;
import mx.gob.peltenia.data.Usuario;
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker1;
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker2;
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker3;

/** Filing a report from the location screen; its uploads, their output, notifications and failure. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationCiudadanoTest.PlaceGeocoder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddReporteQuejaTest {

  /**
   * The application context, used for WorkManager, the cache and files directories, the content
   * resolver and the notification manager.
   */
  private Context context;
  /**
   * The user set up by LocationCiudadanoTest; its email is compared with the stored reports.
   */
  private Usuario citizen;

  @Before
  public void setUp() {
    context = RuntimeEnvironment.getApplication();
    // Test-mode WorkManager, so queued work waits for the driver instead of running at once.
    TestSupport.initWorkManager(context);
    citizen = LocationCiudadanoTest.citizen();
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    // The second list holds Fuga and Sin servicio, the values the tests enter as subcategories.
    // The arguments follow Queja's constructor order.
    db.collection("quejas").document("q-agua").set(new Queja(null, "Agua potable", "m", "d", "Peltenia",
        Collections.emptyList(), Arrays.asList("Fuga", "Sin servicio"), "", true));
    // Three localidades, so a search query narrows the list. For example, ALT leaves only Barrio
    // Alto and isi leaves only San Isidro, whatever the case.
    for (String nombre : Arrays.asList("Centro", "Barrio Alto", "San Isidro")) {
      db.collection("localidades").add(new Localidad(nombre, "Peltenia", "Oaxaca"));
    }
    // The device reports latitude 17.06, which is the stored latitude checked later.
    LocationCiudadanoTest.deviceAt(17.06, -96.72, true);
    LocationCiudadanoTest.placeIn("Calle Hidalgo 12, Oaxaca", "Oaxaca");
  }

  /** From the location screen in Oaxaca to the form, once it has its lists. */
  static ComplaintFormBindingImpl openForm(MainActivity activity) {
    // Navigates straight by action id with the queja's arguments, skipping the tap on the list.
    activity.navController.navigate(R.id.action_quejaFragment_to_locationFragment,
        LocationCiudadanoTest.args("q-agua", "Agua potable"));
    // The city field fills only once the geocoder shadow answers, so the test waits for it before
    // going on.
    TestSupport.idleUntil(() -> LocationCiudadanoTest.text(activity, R.id.ciudad).equals("Oaxaca"));
    activity.findViewById(R.id.fab_directions).performClick();
    TestSupport.idle();
    ComplaintFormBindingImpl form = DataBindingUtil.getBinding(TestSupport.currentFragment(activity).getView());
    // The subcategory adapter and the locality click listener arrive with the loaded data. Waiting
    // for both keeps the test from acting on a half-ready form.
    TestSupport.idleUntil(() -> form.subcategoriaDropdown.getAdapter() != null && form.localidadDropdown.hasOnClickListeners());
    return form;
  }

  /** Picks photos from the gallery into the slots given (0 to 2). */
  void pickPhotos(MainActivity activity, ComplaintFormBindingImpl form, int... slots) throws IOException {
    // Slot indexes 0 to 2 map onto these three buttons. Each button opens a chooser dialog, and
    // its gallery view starts the picker.
    View[] buttons = {form.addImageButton11, form.addImageButton22, form.addImageButton33};
    for (int slot : slots) {
      buttons[slot].performClick();
      ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
      TestSupport.idle();
      Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
      // photo(slot) writes reporteN.png, so slot numbers and file names line up: slot 1 is
      // reporte1.png.
      shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo(slot)));
      TestSupport.idle();
    }
  }

  /** Picks the locality through the search dialog, typing the query first; returns the rows shown. */
  static List<String> pickLocalidad(MainActivity activity, ComplaintFormBindingImpl form, String query) {
    // The picker's listener comes with the localidades, which may still be loading.
    TestSupport.idleUntil(() -> {
      // Clicks until the dialog shows under its tag, since a click made before the listener is set
      // does nothing.
      form.localidadDropdown.performClick();
      TestSupport.idle();
      return activity.getSupportFragmentManager().findFragmentByTag("searchSpinner") != null;
    });
    DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("searchSpinner");
    RecyclerView rows = dialog.requireView().findViewById(R.id.recyclerView);
    // The unfiltered row count, used to notice when the asynchronous filter has published.
    int all = rows.getAdapter().getItemCount();
    ((SearchView) dialog.requireView().findViewById(R.id.searchView)).setQuery(query, false);
    // Filter results arrive later on the main looper, so the test waits until the list shrinks.
    TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() < all);
    // RecyclerView creates view holders only after measure and layout. A fixed 480 by 800 size
    // makes the filtered rows exist, so their text can be read.
    rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 480, 800);
    List<String> shown = new ArrayList<>();
    for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
      shown.add(((android.widget.TextView) rows.findViewHolderForAdapterPosition(i).itemView
          .findViewById(R.id.textItem)).getText().toString());
    }
    // Clicking the first row is what fills the locality field, and the dialog then dismisses.
    rows.findViewHolderForAdapterPosition(0).itemView.performClick();
    TestSupport.idle();
    return shown;
  }

  /**
   * Files two reports, one with one photo and one with three. It then checks that six work
   * requests finished, that four upload URLs point at written files, and that both stored reports
   * are right field by field.
   */
  @Test
  public void reportsWithOneAndThreePhotosAreStoredWithTheirUploads() throws Exception {
    // Camera and storage are granted up front, which keeps the permission dialog out of this flow.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    MainActivity activity = LocationCiudadanoTest.openQuejas();

    // One photo; the locality dialog filters as typed, ignoring case.
    ComplaintFormBindingImpl form = openForm(activity);
    // The street field is filled from the geocoder's place text.
    assertEquals("Calle Hidalgo 12, Oaxaca", form.calleEditText.getText().toString());
    pickPhotos(activity, form, 0);
    // The picked photo stays readable for the upload work after the app has closed.
    List<Uri> granted = new ArrayList<>();
    for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
      granted.add(permission.getUri());
    }
    assertEquals(Collections.singletonList(photo(0)), granted);
    assertEquals(Collections.singletonList("Barrio Alto"), pickLocalidad(activity, form, "ALT"));
    assertEquals("Barrio Alto", form.localidadDropdown.getText().toString());
    // setText with filter false sets the value without opening the dropdown's suggestions.
    form.subcategoriaDropdown.setText("Fuga", false);
    form.descriptionEditText.setText("Fuga en la esquina");
    form.entrecalleEditText.setText("Entre Juarez y Morelos");
    // The text 12 comes back as Integer 12 in the Direccion's exterior number.
    form.numextEditText.setText("12");
    TestSupport.idle();
    assertTrue(form.sendButton.isEnabled());
    form.sendButton.performClick();
    TestSupport.idle();
    // Sending returns to the list at once, and the report is written later by the work chain.
    assertEquals(R.id.quejaFragment, TestSupport.currentDestination(activity));
    // The titles this run returns are kept, and the second run's titles are added to them.
    Set<String> progress = runWork();

    // Three photos.
    form = openForm(activity);
    pickPhotos(activity, form, 0, 1, 2);
    // isi selects San Isidro, ignoring case.
    pickLocalidad(activity, form, "isi");
    form.subcategoriaDropdown.setText("Sin servicio", false);
    form.descriptionEditText.setText("No llega el agua");
    form.entrecalleEditText.setText("Frente al mercado");
    TestSupport.idle();
    form.sendButton.performClick();
    TestSupport.idle();
    progress.addAll(runWork());

    // Each upload posted its progress under the subcategory and outputs its URL.
    assertEquals(new HashSet<>(Arrays.asList("Fuga", "Sin servicio")), progress);
    WorkManager manager = WorkManager.getInstance(context);
    List<WorkInfo> all = manager.getWorkInfos(WorkQuery.fromStates(Arrays.asList(WorkInfo.State.values()))).get();
    // Six requests in all: the first report queued one upload plus the final worker, and the
    // second queued three uploads plus the final worker. Slots without a photo queue no upload.
    assertEquals(6, all.size());
    for (WorkInfo info : all) {
      assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
    }
    List<String> uploaded = new ArrayList<>();
    Class<?>[] uploaders = {ImageReporteQuejaUploaderWorker1.class, ImageReporteQuejaUploaderWorker2.class,
        ImageReporteQuejaUploaderWorker3.class};
    // The worker for slot n puts its URL under key-uploaded-uri-n. For n = 1 there are two infos,
    // one per report, listed first report first as the assertions below expect. Slots 2 and 3 come
    // only from the second report.
    for (int n = 1; n <= 3; n++) {
      for (WorkInfo info : manager.getWorkInfosByTag(uploaders[n - 1].getName()).get()) {
        String url = info.getOutputData().getString("key-uploaded-uri-" + n);
        // The URL is passed as the assertion message, so a failure shows which upload it was.
        assertTrue(url, new File(Uri.parse(url).getPath()).length() > 0);
        uploaded.add(url);
      }
    }
    // Four URLs: one from the first report and three from the second.
    assertEquals(4, uploaded.size());

    List<ReporteQueja> reports = FirebaseFirestore.getInstance().collection("reportesQuejasPeltenia")
        .get().getResult().toObjects(ReporteQueja.class);
    assertEquals(2, reports.size());
    // The test does not rely on the stored order; the report whose subcategory is Fuga is the
    // one-photo report.
    ReporteQueja one = "Fuga".equals(reports.get(0).getSubCategoriaQueja()) ? reports.get(0) : reports.get(1);
    ReporteQueja three = one == reports.get(0) ? reports.get(1) : reports.get(0);
    for (ReporteQueja reporte : reports) {
      assertEquals("q-agua", reporte.getQuejaId());
      assertEquals("Agua potable", reporte.getQuejaTexto());
      assertEquals("Rosa", reporte.getNombres());
      assertEquals(citizen.getCorreo(), reporte.getCorreo());
      // The phone is read by the report worker under the same truncated key the form writes, which
      // is how it arrives here.
      assertEquals("9511112222", reporte.getTelefono());
      assertEquals("PENDIENTE", reporte.getEstatus());
      assertEquals(Boolean.FALSE, reporte.getEstatusFlag());
      assertEquals("Calle Hidalgo 12, Oaxaca", reporte.getDireccion().getCalle());
      // A double compared with a tolerance of 1e-6.
      assertEquals(17.06, reporte.getDireccion().getLatitud(), 1e-6);
      // No respuesta exists until a resolver answers.
      assertNull(reporte.getRespuesta());
    }
    assertEquals("Barrio Alto", one.getLocalidad());
    assertEquals("Fuga en la esquina", one.getDescripcion());
    assertEquals("Entre Juarez y Morelos", one.getDireccion().getEntreCalle());
    assertEquals(Integer.valueOf(12), one.getDireccion().getNumeroExterior());
    // Empty slots keep "", so the list always has three entries.
    assertEquals(Arrays.asList(uploaded.get(0), "", ""), one.getImages());
    assertEquals("San Isidro", three.getLocalidad());
    assertEquals("No llega el agua", three.getDescripcion());
    assertEquals(Arrays.asList(uploaded.get(1), uploaded.get(2), uploaded.get(3)), three.getImages());
  }

  /**
   * Checks that filtering changes the rows only when results are published, and that a fixed-size
   * Arrays.asList list works as input.
   */
  @Test
  public void searchListChangesOnlyWhenResultsArePublishedAndTakesReadOnlyLists() {
    SearchAdapter adapter = new SearchAdapter(Arrays.asList("Centro", "Barrio Alto"), (item, position) -> { });
    Filter filter = adapter.getFilter();
    // On a device this half runs on the filter's worker thread; the rows shown stay as they were.
    ReflectionHelpers.callInstanceMethod(filter, "performFiltering",
        ReflectionHelpers.ClassParameter.from(CharSequence.class, "alt"));
    // performFiltering alone computes results without publishing them, so the count is still 2.
    assertEquals(2, adapter.getItemCount());
    filter.filter("alt");
    // The full call publishes: alt matches only Barrio Alto, so one row remains.
    assertEquals(1, adapter.getItemCount());
    // Clearing the search shows the whole list again.
    filter.filter("");
    assertEquals(2, adapter.getItemCount());
  }

  /**
   * Turns the device while the camera is open and checks that photos, text and the enabled send
   * button survive. It then checks that send does nothing in the recreated activity.
   */
  @Test
  public void turningWithTheCameraOpenKeepsTheFormAndSubmitWaitsForTheUser() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    MainActivity activity = LocationCiudadanoTest.openQuejas();
    ComplaintFormBindingImpl form = openForm(activity);
    pickPhotos(activity, form, 1);
    pickLocalidad(activity, form, "isi");
    form.subcategoriaDropdown.setText("Fuga", false);
    form.descriptionEditText.setText("Fuga en la esquina");
    form.entrecalleEditText.setText("Frente al mercado");
    // The returned activity is the recreated one, and the rest of the test works on it.
    MainActivity turned = TestSupport.turnWithCameraOpen(activity, form.addImageButton11);
    ComplaintFormBindingImpl again = DataBindingUtil.getBinding(TestSupport.currentFragment(turned).getView());
    // Only presence is checked for slot 1, after the camera was opened; slot 2 must keep the exact
    // gallery pick.
    assertNotNull(again.getViewModel().photo1Uri.getValue());
    assertEquals(photo(1), again.getViewModel().photo2Uri.getValue());
    assertEquals("Fuga en la esquina", again.descriptionEditText.getText().toString());
    assertTrue(again.sendButton.isEnabled());

    // Without the user's data, submit sends nothing.
    again.sendButton.performClick();
    TestSupport.idle();
    assertEquals(R.id.addReporteQuejaFragment, TestSupport.currentDestination(turned));
    // Every state is queried, so the list being empty means no work was ever enqueued.
    assertTrue(WorkManager.getInstance(context).getWorkInfos(
        WorkQuery.fromStates(Arrays.asList(WorkInfo.State.values()))).get().isEmpty());
  }

  /**
   * Denies both permissions. A dialog must appear whose positive button opens this app's details
   * page in the system settings.
   */
  @Test
  public void deniedCameraPermissionShowsDialogToSettings() {
    MainActivity activity = LocationCiudadanoTest.openQuejas();
    ComplaintFormBindingImpl form = openForm(activity);
    form.addImageButton11.performClick();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    // Camera and storage are requested together, in that order.
    assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
        Arrays.asList(request.requestedPermissions));
    // The result is delivered by hand, as the system would deliver it after the user denied both.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    TestSupport.idle();

    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // Clearing earlier activity starts makes the next started activity the settings one.
    shadowOf(activity).clearNextStartedActivities();
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    TestSupport.idle();
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    assertEquals("package:mx.gob.peltenia", settings.getDataString());
  }

  @Test
  public void refusedUploadFailsAndItsNoticeOpensTheApp() throws Exception {
    // A file where Storage keeps its folder makes every write fail.
    File blocker = new File(context.getFilesDir(), "storage");
    assertTrue(blocker.createNewFile());
    // The request is built by hand with the input keys the uploader reads, including the
    // subcategory and slot 1's source Uri.
    OneTimeWorkRequest upload = new OneTimeWorkRequest.Builder(ImageReporteQuejaUploaderWorker1.class)
        .setInputData(new Data.Builder().putString("key-reporte-queja-sub-categoria", "Fuga")
            .putString("key-image-id", "r1").putString("key-image-activity", "foto1")
            .putString("key-image-uri-1", photo(0).toString()).build())
        .build();
    // The request sets no constraints, so it runs without the test driver.
    WorkManager.getInstance(context).enqueue(upload);

    assertEquals(WorkInfo.State.FAILED, TestSupport.awaitWork(context, upload.getId()).getState());
    // The blocker file is still empty afterwards, so nothing was written into it.
    assertEquals(0, blocker.length());
    List<Notification> notices = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    assertEquals(1, notices.size());
    // Exactly one notification is present, and its text is the upload-failure string.
    assertEquals(context.getString(R.string.upload_failure),
        notices.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // Its content intent targets MainActivity, so tapping the notice opens the app.
    assertEquals(MainActivity.class.getName(),
        shadowOf(notices.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
  }

  /** A small picture file in the cache dir, as the gallery would hand it out. */
  Uri photo(int index) throws IOException {
    // An 8 by 8 PNG named by its index and overwritten on each call. The same index therefore
    // always gives an equal Uri, which the grant and photo checks rely on.
    File file = new File(context.getCacheDir(), "reporte" + index + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }

  /**
   * Meets the network constraint of each enqueued work and runs the main looper task by task until
   * all work has finished; returns the titles of the upload progress notifications seen meanwhile.
   */
  Set<String> runWork() throws Exception {
    WorkManager manager = WorkManager.getInstance(context);
    TestDriver driver = WorkManagerTestInitHelper.getTestDriver(context);
    NotificationManager notifications = context.getSystemService(NotificationManager.class);
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    // Ids whose constraints have already been met, so each request is released only once.
    Set<UUID> met = new HashSet<>();
    Set<String> titles = new HashSet<>();
    // A 20-second wall-clock limit; after it the loop ends with an AssertionError.
    long end = System.currentTimeMillis() + 20_000;
    while (System.currentTimeMillis() < end) {
      boolean finished = true;
      // Each pass looks again because dependent work moves from BLOCKED to ENQUEUED only after its
      // parent succeeds. An empty list leaves finished true.
      for (WorkInfo info : manager.getWorkInfos(WorkQuery.fromStates(Arrays.asList(WorkInfo.State.values()))).get()) {
        finished &= info.getState().isFinished();
        if (info.getState() == WorkInfo.State.ENQUEUED && met.add(info.getId())) {
          driver.setAllConstraintsMet(info.getId());
        }
      }
      if (finished) {
        return titles;
      }
      // When the main looper has nothing queued, the loop sleeps briefly so WorkManager's
      // background threads can progress.
      if (looper.isIdle()) {
        Thread.sleep(10);
      } else {
        // Tasks run one at a time, so a progress notification is seen before a later task can
        // replace or cancel it.
        looper.runOneTask();
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
          // A progress maximum of 100 marks an upload progress notification. Its title is the
          // report's subcategory.
          if (notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX) == 100) {
            titles.add(notification.extras.getString(Notification.EXTRA_TITLE));
          }
        }
      }
    }
    throw new AssertionError("work not finished in time");
  }
}
