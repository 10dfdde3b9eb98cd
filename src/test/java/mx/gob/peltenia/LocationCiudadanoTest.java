/*
 * Robolectric tests of the location screen reached from a complaint category, run as a signed-in
 * citizen whose device has a faked GPS fix. The nested Geocoder shadow, registered through
 * @Config, answers every reverse geocode with the one static address the test last set. Changing
 * that address between steps therefore changes what the screen's next lookup reports. Helpers run
 * in a fixed order: account, then device fix and place, then the screen, because the screen reads
 * both as it opens. Assertions cover the city and street views, the report view model's static
 * fields, and where the directions button leads.
 */
package mx.gob.peltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import mx.gob.peltenia.data.Usuario;
import reporte.ReporteViewModel;

/** The citizen stands at a place on the map; only a place in Oaxaca opens the report form. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationCiudadanoTest.PlaceGeocoder.class)
public class LocationCiudadanoTest {

  /** Every Geocoder answers the reverse geocode with the place the test sets; counts lookups on the main thread. */
  @Implements(Geocoder.class)
  public static class PlaceGeocoder {
    /**
     * Starts empty, so a lookup made before any placeIn call finds no address.
     */
    static List<Address> place = Collections.emptyList();
    /**
     * Only the change across a step is compared, so a count carried over from an earlier lookup
     * does not affect the check.
     */
    static int mainThreadCalls;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      // Looper.myLooper() is null on a thread without a looper and never equals the main looper,
      // so lookups from background threads are not counted.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        mainThreadCalls++;
      }
      // Ignores the coordinates and maxResults; after placeIn("Calle Hidalgo 12, Oaxaca",
      // "Oaxaca") every point answers with that single address.
      return place;
    }
  }

  static void placeIn(String street, String state) {
    Address address = new Address(Locale.getDefault());
    address.setAddressLine(0, street);
    address.setAdminArea(state);
    // Replaces the shared list, so the next reverse geocode from any Geocoder instance answers
    // with this address.
    PlaceGeocoder.place = Collections.singletonList(address);
  }

  /** Signs in a verified citizen with its usuarios document. */
  static Usuario citizen() {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    // The result of the create task is read directly, so the uid is known before the usuarios
    // document is written under it.
    String uid = auth.createUserWithEmailAndPassword("rosa@peltenia.test", "secreto123").getResult()
        .getUser().getUid();
    auth.verifyEmail("rosa@peltenia.test");
    Usuario usuario = new Usuario(uid, "rosa@peltenia.test", "Rosa", "Cruz", "Santiago", "9511112222",
        "CIUDADANO", "", "app", Timestamp.now(), true);
    // The document is keyed by the auth uid and carries the CIUDADANO rol with the activated flag
    // true.
    FirebaseFirestore.getInstance().collection("usuarios").document(uid).set(usuario);
    return usuario;
  }

  /** The device knows where it is; the location permission is granted when asked for. */
  static void deviceAt(double latitude, double longitude, boolean granted) {
    Application app = RuntimeEnvironment.getApplication();
    // Without the grant, the screen has to ask for the permission; deniedPermissionReadsNoLocation
    // relies on that request.
    if (granted) {
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }
    LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // Enables only GPS here; locationSwitched toggles the network provider as well.
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    // The fix is stored as GPS's last known location with the current time and the given
    // coordinates.
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
  }

  /** Launches the app of the signed-in citizen and opens the categories. */
  static MainActivity openQuejas() {
    MainActivity activity = TestSupport.launch();
    // Idles after navigating so the categories fragment is current before a caller navigates on
    // from it.
    activity.navController.navigate(R.id.goToMenu);
    TestSupport.idle();
    return activity;
  }

  /** Switches the device's location on or off. */
  static void locationSwitched(boolean on) {
    LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    // Both providers change together, so switching off leaves neither GPS nor network enabled.
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
  }

  /** Runs the main looper's due tasks, a few thousand at most; true when it has nothing left to run. */
  static boolean settles() {
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    // The cap stops the loop if a task keeps reposting itself; the looper is then still busy and
    // the method returns false.
    for (int i = 0; i < 5000 && !looper.isIdle(); i++) {
      looper.runOneTask();
    }
    return looper.isIdle();
  }

  /** The user drags the map of the current screen so that the camera stops at the point. */
  static void drag(MainActivity activity, double latitude, double longitude) {
    ((SupportMapFragment) TestSupport.currentFragment(activity).getChildFragmentManager().findFragmentById(R.id.map))
        .getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newCameraPosition(
            new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(19f).build())));
  }

  /**
   * These two keys are passed on by the location screen to the report form, as the first test
   * checks.
   */
  static Bundle args(String quejaId, String quejaTexto) {
    Bundle args = new Bundle();
    args.putString("quejaId", quejaId);
    args.putString("quejaTexto", quejaTexto);
    return args;
  }

  /** Opens the location screen of a queja as the categories list does. */
  static MainActivity openLocation(String quejaId, String quejaTexto) {
    MainActivity activity = openQuejas();
    // Uses the same action and argument bundle as a tap on a category row.
    activity.navController.navigate(R.id.action_quejaFragment_to_locationFragment, args(quejaId, quejaTexto));
    TestSupport.idle();
    return activity;
  }

  static String text(MainActivity activity, int id) {
    // The view is looked up from the activity, so the id must belong to a view of the current
    // screen.
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void placeInOaxacaOpensReportFormElsewhereToasts() {
    citizen();
    // The fix is at 17.06, -96.72 with permission granted, but the geocoder first answers Puebla.
    deviceAt(17.06, -96.72, true);
    placeIn("Calle Morelos 3, Puebla", "Puebla");
    MainActivity activity = openLocation("q-agua", "Agua potable");
    TestSupport.idleUntil(() -> text(activity, R.id.ciudad).equals("Puebla"));
    assertEquals("Calle Morelos 3, Puebla", text(activity, R.id.calle));

    // With the place in Puebla, the tap only shows the toast; the screen stays on
    // locationFragment.
    activity.findViewById(R.id.fab_directions).performClick();
    assertEquals("Lo sentimos, no te encuentras en San Juan Bautista Peltenia, Oax.",
        ShadowToast.getTextOfLatestToast());
    assertEquals(R.id.locationFragment, TestSupport.currentDestination(activity));

    // The tap checks the location again; the camera now stops in Oaxaca.
    placeIn("Calle Hidalgo 12, Oaxaca", "Oaxaca");
    // No second tap is made; the lookup started by the earlier tap picks up the new Oaxaca place.
    TestSupport.idleUntil(() -> text(activity, R.id.ciudad).equals("Oaxaca"));
    assertEquals("Calle Hidalgo 12, Oaxaca", ReporteViewModel.neighborhood);
    assertEquals(17.06, ReporteViewModel.latitude, 1e-6);
    assertEquals(-96.72, ReporteViewModel.longitude, 1e-6);

    // The citizen drags the map to the complaint's place, looked up off the main thread; the fix
    // the send tap asks for again arrives once the form is open and no longer moves the map.
    placeIn("Calle Juarez 5, Oaxaca", "Oaxaca");
    // Baseline taken before the drag; the lookup that follows the drag must not raise it.
    int onMainThread = PlaceGeocoder.mainThreadCalls;
    drag(activity, 17.0602, -96.7202);
    TestSupport.idleUntil(() -> text(activity, R.id.calle).equals("Calle Juarez 5, Oaxaca"));
    // An unchanged count shows the lookup for the camera stop at 17.0602, -96.7202 ran off the
    // main thread.
    assertEquals(onMainThread, PlaceGeocoder.mainThreadCalls);
    activity.findViewById(R.id.fab_directions).performClick();
    // Swapped after the tap, so any fix the tap asks for answers Hidalgo; the form must still keep
    // Juarez and 17.0602.
    placeIn("Calle Hidalgo 12, Oaxaca", "Oaxaca");
    TestSupport.idleFor(200);
    assertEquals(R.id.addReporteQuejaFragment, TestSupport.currentDestination(activity));
    assertEquals("Calle Juarez 5, Oaxaca", ReporteViewModel.neighborhood);
    assertEquals(17.0602, ReporteViewModel.latitude, 1e-6);
    // The form receives the same quejaId and quejaTexto the location screen was opened with.
    Bundle args = TestSupport.currentFragment(activity).requireArguments();
    assertEquals("q-agua", args.getString("quejaId"));
    assertEquals("Agua potable", args.getString("quejaTexto"));
  }

  @Test
  public void locationOffIsCheckedAgainWhenTheScreenComesBack() {
    citizen();
    deviceAt(17.06, -96.72, true);
    // Both providers are off before the screen opens, so its settings check cannot find location.
    locationSwitched(false);
    placeIn("Calle Hidalgo 12, Oaxaca", "Oaxaca");
    MainActivity activity = openQuejas();
    // Navigates without the idle helper; settles then proves the main looper empties within its
    // task cap.
    activity.navController.navigate(R.id.action_quejaFragment_to_locationFragment, args("q-agua", "Agua potable"));
    assertTrue("the settings check keeps running", settles());
    // With location off, no place was looked up, so the city view stays empty.
    assertTrue(text(activity, R.id.ciudad).isEmpty());

    // The citizen switches location on from the settings dialog and is back on the screen.
    locationSwitched(true);
    // Pausing and resuming the screen makes it check the settings again; now on, the Oaxaca place
    // appears.
    TestSupport.pauseAndResume();
    TestSupport.idleUntil(() -> text(activity, R.id.ciudad).equals("Oaxaca"));
  }

  @Test
  public void deniedPermissionReadsNoLocation() {
    citizen();
    deviceAt(17.06, -96.72, false);
    // Registers the location permission group with a title resource, so the permission dialog can
    // resolve the group it names.
    PermissionGroupInfo group = new PermissionGroupInfo();
    group.name = "android.permission-group.LOCATION";
    group.labelRes = R.string.title_location;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(group);
    placeIn("Calle Hidalgo 12, Oaxaca", "Oaxaca");
    MainActivity activity = openLocation("q-agua", "Agua potable");

    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
    // Delivers a denial directly to the activity, as if the user refused the system prompt.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    TestSupport.idle();
    // Denied for good: PermissionX offers the settings; the citizen declines.
    ShadowDialog.getLatestDialog().findViewById(R.id.negativeBtn).performClick();
    TestSupport.idle();
    // The toast lists the denied permissions in bracketed list form, here only
    // ACCESS_FINE_LOCATION.
    assertEquals("Estos permisos son denegados: [" + Manifest.permission.ACCESS_FINE_LOCATION + "]",
        ShadowToast.getTextOfLatestToast());

    assertTrue(text(activity, R.id.ciudad).isEmpty());
    assertTrue(text(activity, R.id.calle).isEmpty());
    // Without a location, tapping directions leaves the user on locationFragment.
    activity.findViewById(R.id.fab_directions).performClick();
    TestSupport.idle();
    assertEquals(R.id.locationFragment, TestSupport.currentDestination(activity));
  }
}
