package mx.gob.peltenia.ui.getLocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.IntentSender
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.SphericalUtil
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navargs.SolucionadorArgs
import navargs.SolucionadorFragmentDirections
import mx.gob.peltenia.R
import solucion.QuejasViewModel
import java.io.IOException
import java.util.Locale

/**
 * Shows a map for picking the spot of a report. Once the map is ready it asks for fine location
 * permission, checks the device location settings, and centres and locks the camera on the last
 * known fix. Each time the camera stops, the point under the centre is reverse-geocoded into the
 * two text views and QuejasViewModel. The send button moves on only when the geocoded state name
 * contains Oaxaca.
 */
class LocationSolucionadorFragment : Fragment(), OnMapReadyCallback {

    /**
     * Root view inflated in onCreateView; the text views, bottom sheet and button are all found
     * inside it.
     */
    private lateinit var vista: View
    private lateinit var googleMap: GoogleMap
    private lateinit var calle: TextView
    private lateinit var estado: TextView
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Camera target at the most recent idle event; each geocode compares its own copy with this to
     * see whether it is still current.
     */
    private lateinit var midLatLng: LatLng
    /** Set when a settings check failed; the check runs again once the screen resumes. */
    private var recheckSettings = false
    /**
     * Controls the bottom sheet, which starts collapsed; its callback reacts to nothing.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Has no click action until the first last-location lookup completes, because its listener is
     * set inside getLastLocation.
     */
    private lateinit var botonEnviar: FloatingActionButton



    /**
     * Inflates without attaching to the container, so the fragment manager adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vista = inflater.inflate(R.layout.fragment_location, container, false)
        bottomSheetBehavior = BottomSheetBehavior.from(vista.findViewById<View>(R.id.bottom_sheet) as LinearLayout)


        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        calle = vista.findViewById(R.id.calle)
        estado= vista.findViewById(R.id.ciudad)
        botonEnviar = vista.findViewById(R.id.fab_directions)
        // The inflated view has no parent yet, so its root view is vista itself.
        return vista.rootView
    }

    /**
     * The map arrives later through onMapReady, so permission and location work waits for it; the
     * !! throws if the layout has no SupportMapFragment with id map.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Se obtiene el fragmento del mapa desde el contenedor
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        //Inicializamos el mapa
        mapFragment!!.getMapAsync(this)

        // Inicializando Cliente de Ubicación.
        fusedLocationProviderClient = FusedLocationProviderClient(requireActivity())

    }

    /**
     * The flag is cleared before the check so a single resume runs a single recheck; a new failure
     * sets it again.
     */
    override fun onResume() {
        super.onResume()
        if (recheckSettings) {
            recheckSettings = false
            getCurrentLocation()
        }
    }

    /**
     * Keeps the map for later callbacks and starts the permission flow, which leads into the
     * settings check only when every requested permission is granted.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        //Verificando si tenemos permitido acceder a la  Ubicacion del dispositivo
        PermissionX.init(requireActivity()).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .onExplainRequestReason { scope: ExplainScope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "La aplicaci\u00f3n m\u00f3vil necesita estos permisos para funcionar",
                    "Acpetar",
                    "Cancelar"
                )
            }
            .onForwardToSettings { scope: ForwardScope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "Debe permitir los permisos necesarios en Configuraci\u00f3n manualmente",
                    "Aceptar",
                    "Cancelar"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    Toast.makeText(requireContext(), "Todos los permisos est\u00e1n concedidos", Toast.LENGTH_LONG).show()
                    // These are set only inside the granted branch because the my-location layer
                    // needs the location permission.
                    googleMap.isMyLocationEnabled = true
                    //habilitamos el boton para regresar al mapa a nuestra ubicacion
                    googleMap.uiSettings.isMyLocationButtonEnabled = true
                    googleMap.uiSettings.isZoomControlsEnabled = true

                    getCurrentLocation()
                } else {
                    //Enviamos un Toast donde se enumeran los permisos que no se nos concedieron
                    Toast.makeText(requireContext(), "Estos permisos son denegados: $deniedList", Toast.LENGTH_LONG).show()
                }
            }


    }

    /**
     * Asks the settings client whether the device can serve a high-accuracy request; if it can, it
     * moves on to getLastLocation, and if not it may show the system dialog and arms
     * recheckSettings.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        //Solicitando una ubicacion precisa
        val locationRequest = LocationRequest()
        // The request only describes what the settings check must support; in this class no
        // updates are requested with it.
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        //Configuramos el tiempo en que se actualiza a 10 segundos
        locationRequest.interval = 10000
        // Fastest interval of 2000 ms next to the 10000 ms normal interval.
        locationRequest.fastestInterval = 2000
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()


        //Comprobamos la configuracion de ubicacion del dispositivo
        val locationSettingsResponseTask: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(requireActivity())
                .checkLocationSettings(settingsRequest)
        // Runs on success and failure alike; a failed check reaches the catch through getResult.
        locationSettingsResponseTask.addOnCompleteListener { task: Task<LocationSettingsResponse?> ->
            try {
                // getResult rethrows the task's failure as an ApiException, which moves control to
                // the catch block.
                val locationSettingsResponse =
                    task.getResult(ApiException::class.java)
                val locationSettingsStates =
                    locationSettingsResponse!!.locationSettingsStates!!
                //Comprobando si la ubicacion es posible encontrar
                if (locationSettingsStates.isLocationPresent) {
                    // When no location is present nothing further happens and no retry is armed.
                    getLastLocation()
                }
            } catch (ex: ApiException) {
                // Only RESOLUTION_REQUIRED gets a dialog; any other status code just sets the
                // retry flag below.
                when (ex.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                         //Si se requiere cambiar la configuracion de ubicacion
                        try {
                            val resolvableApiException =
                                ex as ResolvableApiException
                            // Shows the system dialog through the activity with request code 43;
                            // this class reads no result, and onResume restarts the check instead.
                            resolvableApiException.startResolutionForResult(
                                requireActivity(),
                                REQUEST_CHECK_SETTINGS
                            )
                        } catch (sendIntentException: IntentSender.SendIntentException) {
                        } catch (classCastException: ClassCastException) {
                        }
                }
                // After any ApiException, whatever its status code, the settings check starts
                // again from the beginning once the screen resumes (after the dialog is answered).
                recheckSettings = true
            }
        }
    }

    /**
     * Reads the cached fix, locks the camera around it, and then sets the button and camera-idle
     * listeners; those listeners are set again on every completed lookup, even when no fix was
     * found.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        //Obteniendo la ultima ubicacion conocida y centrando el mapa en ella
        fusedLocationProviderClient.lastLocation.addOnCompleteListener(
            requireActivity()
        ) { task ->
            if (task.isSuccessful && task.result != null) {
                // Reached only when the task succeeded and its result is not null, so the later
                // uses of location are not null.
                val location = task.result
                val geocoder = Geocoder(
                    requireContext(), Locale.getDefault()
                )
                try {
                    val addresses: List<Address> =
                        geocoder.getFromLocation(location!!.latitude, location.longitude, 1)
                    if (!addresses.isEmpty()) {
                        val address: String = addresses[0].getAddressLine(0)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                //The custom marker image
                val myMarker = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_pickup
                )
                //The Custom Google Maps Marker
                val icon = BitmapDescriptorFactory.fromBitmap(myMarker)

                // A 50 m radius gives a square about 100 m on a side around the fix.
                val latLngBounds = toBounds(LatLng(location.latitude, location.longitude), 50.0)

                // From here on the camera centre cannot leave that square, so the pin can only be
                // dragged within it.
                googleMap.setLatLngBoundsForCameraTarget(latLngBounds)
                // With the minimum at 19, the zoom of 17 asked for below is raised to 19 when the
                // camera moves.
                googleMap.setMinZoomPreference(19f)
                googleMap.setMaxZoomPreference(20f)

                //location on map
                val cameraPosition: CameraPosition = CameraPosition.Builder()
                    .target(LatLng(location.latitude, location.longitude))
                    .zoom(17f)
                    .build()
                // Moving the camera ends with an idle event, which runs the reverse geocode below
                // for the new centre.
                googleMap.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        cameraPosition
                    )
                )

            } else {
                //En caso de no encontrar las coordenadas, se envia un Toast indicando la situacion

                Toast.makeText(requireContext(), "No current location found", Toast.LENGTH_LONG).show()
            }

            // Compares case-insensitively against the state text written by the idle geocode, so
            // the answer depends on the last camera position that was geocoded.
            botonEnviar.setOnClickListener {view ->
                if(estado.text.toString().lowercase(Locale.ROOT).contains("Oaxaca".lowercase(Locale.ROOT))){
                    // The navArgs delegate reads this fragment's arguments when args is first
                    // used, and its three arguments are passed on unchanged.
                    val args: SolucionadorArgs by navArgs()

                    // The three values are passed in the order reporteQuejaId, quejaId,
                    // quejaTexto.
                    view.findNavController()
                        .navigate(
                            SolucionadorFragmentDirections.actionSolucionador(
                                args.reporteQuejaId, args.quejaId, args.quejaTexto

                            )
                        )
                }else{
                    Toast.makeText( requireContext(), "Lo sentimos, no te encuentras en San Juan Bautista Peltenia, Oax.", Toast.LENGTH_LONG).show()
                }
                // Runs after either branch, so each click rechecks the settings and, if they pass,
                // recentres the camera on the cached fix.
                getCurrentLocation()
            }

            // The geocode runs off the main thread; its answer is dropped if the camera has
            // stopped elsewhere since.
            googleMap.setOnCameraIdleListener { viewLifecycleOwner.lifecycleScope.launch {

                // Written before the geocode starts, so a later idle event overwrites it while an
                // earlier lookup is still pending.
                midLatLng = googleMap.cameraPosition.target
                val center = midLatLng

                //Invoking the method which will reverse geocode and update the streetName and cityName
                val geocoder = Geocoder(
                    requireContext(), Locale.getDefault()
                )

                try {
                    // getFromLocation blocks on a network lookup, so it runs on the IO dispatcher;
                    // the launch in viewLifecycleOwner's scope is cancelled once the view is
                    // destroyed.
                    val addresses: List<Address> = withContext(Dispatchers.IO) {
                        geocoder.getFromLocation(center.latitude , center.longitude, 1) }

                    // Example: the camera stops at A and then at B before A's answer returns;
                    // midLatLng is now B, A's result fails the equality check and is dropped, and
                    // only B's is shown.
                    if (!addresses.isEmpty() && center == midLatLng) {
                        val streetName = addresses[0].getAddressLine(0)
                        // The admin area (the state) goes into estado, which the send button
                        // checks.
                        val cityName = addresses[0].adminArea
                        calle.text = streetName
                        estado.text = cityName
                        // The coordinates and address line stored here are the same ones just
                        // shown on screen, since center equals midLatLng at this point.
                        QuejasViewModel.apply {

                            setLatitude(midLatLng.latitude)
                            setLongitude(midLatLng.longitude)
                            setAddress(streetName)
                        }

                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } }
        }
    }
    /**
     * Builds a square around center, with each side radius metres from the centre, by offsetting
     * to two opposite corners along the diagonals.
     */
    private fun toBounds(center: LatLng, radius: Double): LatLngBounds {
        // A corner lies radius·√2 from the centre; for 50 m that is about 70.7 m.
        val distanceFromCenterToCorner = radius * Math.sqrt(2.0);
        // A heading of 225° points south-west; going 70.7 m that way puts the corner 50 m south
        // and 50 m west.
        val southwestCorner =
            SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0);
        // A heading of 45° gives the north-east corner in the same way, so the box spans about 100
        // m in each direction.
        val northeastCorner =
            SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0);
        return LatLngBounds(southwestCorner, northeastCorner);
    }

    companion object{
        /**
         * Request code that startResolutionForResult sends back to the activity with the settings
         * dialog's result.
         */
        const val REQUEST_CHECK_SETTINGS = 43
    }
}
