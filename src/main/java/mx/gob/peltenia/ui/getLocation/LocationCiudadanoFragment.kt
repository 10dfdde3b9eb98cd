/*
 * Lets the user pick a point on a map near their current position, show the street address and
 * state of the map centre, and move on to the report screen only when that state contains
 * "Oaxaca". Once the map is ready the fine location permission is requested, then a location
 * settings check runs and, if location is present, the last known location limits and centres the
 * camera. Each time the camera stops, the centre is reverse-geocoded into the calle and estado
 * views and the shared ReporteViewModel coordinates. A failed settings check sets recheckSettings,
 * and onResume uses that flag to run the check again.
 */
package mx.gob.peltenia.ui.getLocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.IntentSender
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.location.Location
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
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.SphericalUtil

import com.permissionx.guolindev.PermissionX

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logging.Logger

import reporte.ReporteViewModel

import java.io.IOException
import java.util.Locale

import mx.gob.peltenia.R

import navargs.LocationCiudadanoFragmentArgs
import navargs.LocationCiudadanoFragmentDirections

/**
 * Map readiness comes back through onMapReady, because onViewCreated passes this fragment to
 * getMapAsync.
 */
class LocationCiudadanoFragment : Fragment(), OnMapReadyCallback {

    /**
     * Assigned in onMapReady, so any method that touches it must run after the map is ready.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Created in onViewCreated and read by getLastLocation.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Both views are filled by the camera-idle geocode; the send button reads estado's text to
     * decide whether to navigate.
     */
    private lateinit var calle: TextView
    private lateinit var estado: TextView

    private lateinit var botonEnviar: FloatingActionButton

    /**
     * Written on every camera idle and compared afterwards to tell whether a geocode answer is
     * still current.
     */
    private lateinit var midLatLng: LatLng

    /** Set when a settings check failed; the check runs again once the screen resumes. */
    private var recheckSettings = false

    companion object {
        /**
         * Request code passed with the settings resolution dialog to startResolutionForResult.
         */
        const val REQUEST_CHECK_SETTINGS = 43
    }

    private lateinit var vista: View
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Checks whether the device's location settings allow a high-accuracy request every 10 s (2 s
     * at the fastest). The location is fetched only if the check succeeds and reports location as
     * present; otherwise nothing happens until the next call.
     */
    private fun getCurrentLocation() {
        val locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 2000

        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        // Obtener el servicio de ubicación
        val settingsClient =
            LocationServices.getSettingsClient(requireActivity())

        // Determinar si la configuración es correcta o no
        val taskLocation: Task<LocationSettingsResponse?> =
            settingsClient.checkLocationSettings(builder.build())
        taskLocation.addOnCompleteListener(OnCompleteListener<LocationSettingsResponse?> { task ->
            try {
                // getResult with ApiException rethrows a failed check as ApiException, so the
                // failure goes to the catch below.
                val response = task.getResult(ApiException::class.java)
                val locationSettingsStates = response!!.locationSettingsStates!!
                if (locationSettingsStates.isLocationPresent) {
                    try {
                        getLastLocation()
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
            } catch (e: ApiException) {
                when (e.statusCode) {
                    // Only RESOLUTION_REQUIRED shows the system dialog; any other status code
                    // shows nothing but still sets recheckSettings.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        val resolveApiException = e as ResolvableApiException
                        resolveApiException.startResolutionForResult(
                            requireActivity(),
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    } catch (e: ClassCastException) {
                    }
                }
                // The whole check runs again after any ApiException, whether or not the dialog was
                // shown, once the screen resumes (after the dialog has been answered).
                recheckSettings = true
            }
        })
    }

    /**
     * Reads the last known location, and if one exists, limits and centres the camera around it
     * and arms the send button. In every case it then installs the camera-idle geocoder. The
     * listener is registered with the activity, so the Tasks API removes it when that activity
     * stops.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun getLastLocation() {
        fusedLocationProviderClient.lastLocation
            .addOnCompleteListener(requireActivity()) { task ->
                // isSuccessful boolean
                if (task.isSuccessful && task.result != null) {
                    // A null result goes to the else branch and its toast, so the cast here always
                    // sees a Location.
                    val location: Location = task.result as Location

                    val geocoder = Geocoder(requireContext(), Locale.getDefault())
                    // If the geocoder throws IOException, the stack trace is printed and the
                    // camera setup below still runs.
                    try {
                        val addresses: List<Address> =
                            geocoder.getFromLocation(location.latitude, location.longitude, 1)
                        if (addresses.isNotEmpty()) {
                            val address: Address = addresses[0]
                            val direccionCompleta: String = address.getAddressLine(0)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    val customIcon =
                        BitmapFactory.decodeResource(resources, R.drawable.ic_pickup)
                    val descriptorFactory =
                        BitmapDescriptorFactory.fromBitmap(customIcon)

                    // Define la frontera (bounds) para limitar la cámara al mapa
                    val miFrontera = toBounds(LatLng(location.latitude, location.longitude), 50.0)
                    // The camera target is held inside a square of about 50 m on each side of the
                    // starting point (see toBounds).
                    googleMap.setLatLngBoundsForCameraTarget(miFrontera)
                    // With a minimum of 19 and a maximum of 20, the user can only zoom within that
                    // narrow range.
                    googleMap.setMinZoomPreference(19F)
                    //valor maximo
                    googleMap.setMaxZoomPreference(20F)

                    // Centra la cámara en la ubicación actual con un nivel de zoom deseado
                    val zoomLevel = 17F;

                    val cameraPosition = CameraPosition.Builder()
                        .target(LatLng(location.latitude,location.longitude)) // Establece el centro del mapa en la ubicación
                        .zoom(zoomLevel) // Nivel de zoom
                        .build() // Construye la posición de la cámara

                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                    // The listener is only set when a location was found, and each later
                    // successful run replaces it.
                    botonEnviar.setOnClickListener {
                        // This starts a new settings check asynchronously; the state test below
                        // uses whatever estado already shows, not the result of this call.
                        getCurrentLocation()
                        val estadoDireccion = estado.text.toString().lowercase()
                        val estadoFiltrar = "Oaxaca".lowercase()
                        // Case-insensitive substring test: "Oaxaca" becomes "oaxaca" and matches,
                        // "Puebla" goes to the toast, and an empty estado (no geocode yet) also
                        // goes to the toast.
                        if(estadoDireccion.contains(estadoFiltrar))
                        {

                            // Forwards quejaId and quejaTexto, as received by this fragment,
                            // to the report destination.
                            val args: LocationCiudadanoFragmentArgs by navArgs()
                            // it is the clicked button, so the nav controller is found from the
                            // button's view.
                            it.findNavController().navigate(
                                LocationCiudadanoFragmentDirections.actionLocationCiudadanoToReporte(
                                    args.quejaId,
                                    args.quejaTexto
                                )
                            )

                        }else{
                            Toast.makeText(requireContext(),"Lo sentimos, no te encuentras en San Juan Bautista Peltenia, Oax.", Toast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    // Camera limits and the send button stay unset on this path.
                    Toast.makeText(requireContext(), "No current location found", Toast.LENGTH_LONG)
                        .show()
                }
                // Registered on both the found and not-found paths. Any failure in the geocode is
                // logged and leaves the previous calle, estado and view model values in place.
                // The geocode runs off the main thread; its answer is dropped if the camera has
                // stopped elsewhere since.
                googleMap.setOnCameraIdleListener { viewLifecycleOwner.lifecycleScope.launch {
                    // The coroutine is cancelled with the view's lifecycle, so a geocode still
                    // running is abandoned when the view is destroyed.
                    try {
                        // Obtiene la ubicación del centro del mapa
                        midLatLng = googleMap.cameraPosition.target
                        // center is this run's own snapshot; midLatLng may be overwritten by a
                        // later idle event while the IO call runs.
                        val center = midLatLng

                        // Realiza la geocodificación inversa para obtener la dirección asociada a la ubicación
                        val geocoder = Geocoder(requireContext(), Locale.getDefault())
                        val addresses = withContext(Dispatchers.IO) {
                            // Only the blocking geocoder call moves to the IO dispatcher; the view
                            // updates below run back on the main thread.
                            geocoder.getFromLocation(center.latitude, center.longitude, 1) }

                        // Example: the camera stops at A and its geocode starts, then it stops at
                        // B, so midLatLng becomes B. When A's answer arrives, A != B and it is
                        // ignored. A null list throws here and is logged by the catch.
                        if (addresses!!.isNotEmpty() && center == midLatLng) {
                            val address = addresses[0].getAddressLine(0) // Dirección completa
                            val estado = addresses[0].adminArea
                            calle.setText(address)
                            // The qualified name is needed because the local val estado shadows
                            // the field.
                            this@LocationCiudadanoFragment.estado.setText(estado)
                            // These writes only happen together with the view updates, so the
                            // report receives the same point and address that the user sees.
                            ReporteViewModel.latitude = midLatLng.latitude
                            ReporteViewModel.longitude = midLatLng.longitude
                            ReporteViewModel.neighborhood = address

                        }
                    } catch (e: Exception) {
                        Logger.error(e)
                    }

                } }


            }
    }
    /**
     * Builds a square around center whose corners lie radius·√2 away at headings of 225°
     * (south-west) and 45° (north-east). For example, radius 50 gives corners about 70.7 m away,
     * which puts each edge about 50 m from the centre.
     */
    private fun toBounds(center: LatLng, radius: Double): LatLngBounds {
        val distanceFromCenterToCorner = radius * Math.sqrt(2.0)
        val southwestCorner =
            SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0)
        val northeastCorner =
            SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0)
        return LatLngBounds(southwestCorner, northeastCorner)
    }



    /**
     * Inflates the layout, starts the bottom sheet collapsed, and caches the views that the
     * location code fills and reads.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vista = inflater.inflate(R.layout.fragment_location, container, false)
        // BottomSheetBehavior.from throws if the bottom_sheet view has no BottomSheetBehavior in
        // its layout params.
        bottomSheetBehavior = BottomSheetBehavior.from(vista.findViewById<LinearLayout>(R.id.bottom_sheet))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // BottomSheetListener's callbacks are empty, so state changes and dragging of the sheet
        // trigger nothing.
        bottomSheetBehavior.setBottomSheetCallback(BottomSheetListener())
        calle = vista.findViewById(R.id.calle)
        estado = vista.findViewById(R.id.ciudad)
        botonEnviar = vista.findViewById(R.id.fab_directions)
        // The view was inflated without attaching, so rootView is the inflated layout itself.
        return vista.rootView
    }


    /**
     * Stores the map, then asks for fine location; the location work starts only after the
     * permission is granted.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // PermissionX shows a reason dialog for denials it can still ask about and a settings
        // dialog for permanent denials, then reports the final outcome.
        PermissionX
            .init(requireActivity())
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "La aplicación móvil necesita estos permisos para funcionar", "Aceptar", "Cancelar")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "Debe permitir los permisos necesarios en Configuración manualmente", "Aceptar", "Cancelar")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // The map's location layer and button are only enabled here, after the
                    // permission has been granted.
                    Toast.makeText(requireContext(), "Todos los permisos están concedidos", Toast.LENGTH_LONG).show()
                    // Enable "My Location" layer on the map
                    this.googleMap.isMyLocationEnabled = true
                    // Show "My Location" button
                    this.googleMap.uiSettings.isMyLocationButtonEnabled = true
                    //zoom control
                    this.googleMap.uiSettings.isZoomControlsEnabled = true

                    // Starts the settings check that leads to getLastLocation and the camera-idle
                    // listener.
                    getCurrentLocation()
                }
                else {
                    // On denial the map stays without limits, listeners or a send action.
                    Toast.makeText(requireContext(), "Estos permisos son denegados: $deniedList", Toast.LENGTH_LONG).show()
                }
            }
    }

    /**
     * Reruns the settings check once after a failed check, for example after the user answers the
     * resolution dialog.
     */
    override fun onResume() {
        super.onResume()
        if (recheckSettings) {
            // Cleared before the call, so the check runs again only if it fails again.
            recheckSettings = false
            getCurrentLocation()
        }
    }

    /**
     * Requests the map and creates the location client; getLastLocation depends on this client.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails if R.id.map is not a SupportMapFragment.
        val supportMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        supportMapFragment.getMapAsync(this)

        fusedLocationProviderClient =
            FusedLocationProviderClient(requireActivity())
    }

}
