/*
 * Runs a form screen for filing a complaint report with up to three photos, each taken with the
 * camera or picked as a document, and queues the report as background work. The image buttons
 * check permissions and open a source dialog. That dialog launches the camera or the picker under
 * a per-slot request code, and onActivityResult stores the returned URI in the matching photo slot
 * of the bound ReporteViewModel. On every start the signed-in user's data, the complaint's
 * subcategories and the localities load in a chain. The send button works only once usuario is
 * set; it chains one upload request per stored photo ahead of the report request and leaves the
 * screen. The cameraUri fields carry the camera's output file across a recreation through
 * onSaveInstanceState.
 */
package mx.gob.peltenia.ui.addReporteQueja

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.auth.FirebaseAuth
import app.databinding.FilterBinding
import app.permission.PermissionHelper
import app.ui.data.DataViewModel
import util.ItemSelectedListener
import util.SearchSpinnerDialog
import logging.Logger
import mx.gob.peltenia.R
import mx.gob.peltenia.data.Result
import mx.gob.peltenia.data.Usuario
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker1
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker2
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker3
import mx.gob.peltenia.worker.NewReporteQuejaWorker
import reporte.AddReporteQuejaFragmentArgs
import reporte.AddReporteQuejaFragmentDirections
import reporte.ReporteViewModel
import java.io.File

/**
 * Implements ItemSelectedListener so the searchable localidad dialog opened in
 * setupLocalidadPicker can hand the chosen name back through onItemSelected.
 */
class AddReporteQuejaFragment : Fragment(), ItemSelectedListener {
    /**
     * Replaced by a new helper on every image-button tap. onRequestPermissionsResult reads
     * whichever helper was stored last, so a tap must have set it before a code-0 result arrives.
     */
    var permissionHelper: PermissionHelper? = null
    /**
     * Passed both to the helper's check and to requestPermissions, so the two permissions are
     * always checked and requested together under request code 0.
     */
    val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    lateinit var binding: FilterBinding
    lateinit var editTextFilledExposedDropdown: AutoCompleteTextView

    lateinit var dataViewModel: DataViewModel
    /**
     * Each slot's camera output location is stored between launchCameraN and the matching result
     * in onActivityResult. After a result it also reaches the ViewModel's photo slot. These are
     * plain fragment fields, so onSaveInstanceState and onCreateView carry them through a
     * recreation.
     */
    var cameraUri1: Uri? = null
    var cameraUri2: Uri? = null
    var cameraUri3: Uri? = null
    /**
     * Filled from the first successful user load in loadCurrentUser; enqueueReporte reads its
     * name, contact and uid fields for every request it builds.
     */
    lateinit var usuario: Usuario

    /**
     * Uses ACTION_OPEN_DOCUMENT so that the returned URI can take the persistable read grant
     * requested in onActivityResult.
     */
    fun openImagePicker(photo: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "image/*"
        // Slot 1 maps to 233, slot 2 to 234 and slot 3 to 235; onActivityResult uses the same
        // numbers to pick the photo slot. Any other slot number returns before any activity is
        // started.
        val requestCode = when (photo) {
            1 -> 233
            2 -> 234
            3 -> 235
            else -> return
        }
        startActivityForResult(intent, requestCode)
    }
    /**
     * Shows a three-choice dialog for one photo slot. Each choice runs its action and then
     * dismisses the dialog, so the dialog never stays open behind the camera or the picker.
     */
    fun showImageSourceDialog(photo: Int) {
        val dialog = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back and outside taps do not close it; the only ways out are the three options
            // below.
            setCancelable(false)
            setContentView(R.layout.dialog_camera_galery)
        }

        val cameraOption = dialog.findViewById<TextView>(R.id.camera)
        val galleryOption = dialog.findViewById<TextView>(R.id.gallery)
        val cancelOption = dialog.findViewById<TextView>(R.id.cancel)

        // For a slot number other than 1 to 3, the camera and gallery options only dismiss the
        // dialog.
        cameraOption.setOnClickListener {
            when (photo) {
                1 -> launchCamera1()
                2 -> launchCamera2()
                3 -> launchCamera3()
            }
            dialog.dismiss()
        }

        galleryOption.setOnClickListener {
            when (photo) {
                1 -> openImagePicker(1)
                2 -> openImagePicker(2)
                3 -> openImagePicker(3)
            }
            dialog.dismiss()
        }

        cancelOption.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    /**
     * Builds one WorkManager chain from the photo slots that are filled at tap time and enqueues
     * it. quejaId and nombreQueja come from the navigation arguments through the send button.
     */
    fun enqueueReporte(quejaId:String, nombreQueja: String) {

        // Every request in the chain waits for a connected network, so a report sent offline stays
        // queued until connectivity returns.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Calling toString on a null value gives the text "null", so an empty slot is detected
        // below by comparing with that string, not with null.
        val image1 = binding.viewModel?.photo1Uri?.value.toString()
        val image2 = binding.viewModel?.photo2Uri?.value.toString()
        val image3 = binding.viewModel?.photo3Uri?.value.toString()

        // Exactly one of the four branches below can match: slot 1 alone, slots 1 and 2, slots 1
        // and 3, or all three. For example, photos in slots 1 and 3 only give "uri", "null", "uri"
        // and select the third branch. If slot 1 is empty, no branch matches, nothing is enqueued
        // and the screen stays open.
        Logger.error("IMAGES : ${image1=="null"} ${image2=="null"} ${image3=="null"}")

        //si solo tomo una foto la imagen1 no es null
        if(image1!="null" && image2== "null" && image3 == "null"){
            //subir imagenes
            val imageRequest1 = OneTimeWorkRequestBuilder<ImageReporteQuejaUploaderWorker1>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-sub-categoria" to binding.viewModel?.name!!.value,
                        "key-image-id" to usuario.uid,
                        "key-image-activity" to "queja",
                        "key-image-uri-1" to binding.viewModel?.photo1Uri?.value.toString()
                    )
                )
                .build()
            // The report request always runs last in its chain. In WorkManager's then(), it starts
            // only after every upload before it has succeeded, and their output data is merged
            // into its input.
            val newReporteRequest = OneTimeWorkRequestBuilder<NewReporteQuejaWorker>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-id" to quejaId,
                        "key-reporte-queja-texto-id" to nombreQueja,
                        "key-reporte-queja-nombres" to usuario.nombres,
                        "key-reporte-queja-apellido-paterno" to usuario.apellidoPaterno,
                        "key-reporte-queja-apellido-materno" to usuario.apellidoMaterno,
                        "key-reporte-queja-correo-electronico" to usuario.correo,
                        "key-reporte-queja-" to usuario.telefono,
                        "key-reporte-queja-urbanizacion-id" to "",
                        "key-reporte-queja-urbanizacion-texto" to binding.viewModel?.lastName?.value,
                        "key-reporte-queja-calle" to ReporteViewModel.neighborhood,
                        "key-reporte-queja-num-exterior" to binding.viewModel?.exteriorNumValue?.value,
                        "key-reporte-queja-num-interior" to binding.viewModel?.interiorNumValue?.value,
                        "key-reporte-queja-latitud" to ReporteViewModel.latitude,
                        "key-reporte-queja-longitud" to ReporteViewModel.longitude,
                        "key-reporte-queja-entre-calle" to binding.viewModel?.reference?.value,
                        "key-reporte-queja-descripcion" to binding.viewModel?.address?.value
                    )
                ).build()
            //INICIAR EL WORK
            WorkManager.getInstance(requireContext())
                .beginWith(imageRequest1)
                .then(newReporteRequest)
                .enqueue()
            // The screen closes right after enqueuing. The queued work runs under WorkManager and
            // does not depend on this fragment staying alive.
            findNavController()
                .navigate(AddReporteQuejaFragmentDirections.actionExit())
        }
        //si tomo un par de fotos la imagen 1 y 2 no es null
        if(image1!="null" && image2!="null" && image3 == "null"){
            //subir imagenes
            val imageRequest1 = OneTimeWorkRequestBuilder<ImageReporteQuejaUploaderWorker1>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-sub-categoria" to binding.viewModel?.name!!.value,
                        "key-image-id" to usuario.uid,
                        "key-image-activity" to "queja",
                        "key-image-uri-1" to binding.viewModel?.photo1Uri?.value.toString()
                    )
                )
                .build()
            // Each uploader request gets only its own slot's URI, under a key numbered for that
            // slot, along with the same subcategory, user id and activity tag.
            val imageRequest2 = OneTimeWorkRequestBuilder<ImageReporteQuejaUploaderWorker2>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-sub-categoria" to binding.viewModel?.name!!.value,
                        "key-image-id" to usuario.uid,
                        "key-image-activity" to "queja",
                        "key-image-uri-2" to binding.viewModel?.photo2Uri?.value.toString()
                    )
                )
                .build()
            // Same report input as the single-photo branch; only the number of upload steps ahead
            // of it differs.
            val newReporteRequest = OneTimeWorkRequestBuilder<NewReporteQuejaWorker>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-id" to quejaId,
                        "key-reporte-queja-texto-id" to nombreQueja,
                        "key-reporte-queja-nombres" to usuario.nombres,
                        "key-reporte-queja-apellido-paterno" to usuario.apellidoPaterno,
                        "key-reporte-queja-apellido-materno" to usuario.apellidoMaterno,
                        "key-reporte-queja-correo-electronico" to usuario.correo,
                        "key-reporte-queja-" to usuario.telefono,
                        "key-reporte-queja-urbanizacion-id" to "",
                        "key-reporte-queja-urbanizacion-texto" to binding.viewModel?.lastName?.value,
                        "key-reporte-queja-calle" to ReporteViewModel.neighborhood,
                        "key-reporte-queja-num-exterior" to binding.viewModel?.exteriorNumValue?.value,
                        "key-reporte-queja-num-interior" to binding.viewModel?.interiorNumValue?.value,
                        "key-reporte-queja-latitud" to ReporteViewModel.latitude,
                        "key-reporte-queja-longitud" to ReporteViewModel.longitude,
                        "key-reporte-queja-entre-calle" to binding.viewModel?.reference?.value,
                        "key-reporte-queja-descripcion" to binding.viewModel?.address?.value
                    )
                ).build()



            //INICIAR EL WORK

            WorkManager.getInstance(requireContext())
                .beginWith(imageRequest1)
                .then(imageRequest2)
                .then(newReporteRequest)
                .enqueue()
            // Uploads run one after another in slot order, then the report request runs. A failed
            // upload stops the remaining steps in the chain.
            findNavController()
                .navigate(AddReporteQuejaFragmentDirections.actionExit())
        }
        //si tomo una foto y una 3 de la 1 y 3 no es null
        if(image1!="null" && image2== "null" && image3 != "null"){
            //subir imagenes
            val imageRequest1 = OneTimeWorkRequestBuilder<ImageReporteQuejaUploaderWorker1>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-sub-categoria" to binding.viewModel?.name!!.value,
                        "key-image-id" to usuario.uid,
                        "key-image-activity" to "queja",
                        "key-image-uri-1" to binding.viewModel?.photo1Uri?.value.toString()
                    )
                )
                .build()
            // Slot 3 uses its own worker class and the key-image-uri-3 key even when slot 2 is
            // empty, so the slot numbering is kept.
            val imageRequest3 = OneTimeWorkRequestBuilder<ImageReporteQuejaUploaderWorker3>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-sub-categoria" to binding.viewModel?.name!!.value,
                        "key-image-id" to usuario.uid,
                        "key-image-activity" to "queja",
                        "key-image-uri-3" to binding.viewModel?.photo3Uri?.value.toString()
                    )
                )
                .build()
            // Address, coordinates and street are read at tap time, partly from the bound
            // ViewModel's LiveData and partly from ReporteViewModel's class-level values.
            val newReporteRequest = OneTimeWorkRequestBuilder<NewReporteQuejaWorker>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-id" to quejaId,
                        "key-reporte-queja-texto-id" to nombreQueja,
                        "key-reporte-queja-nombres" to usuario.nombres,
                        "key-reporte-queja-apellido-paterno" to usuario.apellidoPaterno,
                        "key-reporte-queja-apellido-materno" to usuario.apellidoMaterno,
                        "key-reporte-queja-correo-electronico" to usuario.correo,
                        "key-reporte-queja-" to usuario.telefono,
                        "key-reporte-queja-urbanizacion-id" to "",
                        "key-reporte-queja-urbanizacion-texto" to binding.viewModel?.lastName?.value,
                        "key-reporte-queja-calle" to ReporteViewModel.neighborhood,
                        "key-reporte-queja-num-exterior" to binding.viewModel?.exteriorNumValue?.value,
                        "key-reporte-queja-num-interior" to binding.viewModel?.interiorNumValue?.value,
                        "key-reporte-queja-latitud" to ReporteViewModel.latitude,
                        "key-reporte-queja-longitud" to ReporteViewModel.longitude,
                        "key-reporte-queja-entre-calle" to binding.viewModel?.reference?.value,
                        "key-reporte-queja-descripcion" to binding.viewModel?.address?.value
                    )
                ).build()
            //INICIAR EL WORK
            WorkManager.getInstance(requireContext())
                .beginWith(imageRequest1)
                .then(imageRequest3)
                .then(newReporteRequest)
                .enqueue()
            // The chain here is upload 1, then upload 3, then the report.
            findNavController()
                .navigate(AddReporteQuejaFragmentDirections.actionExit())
        }

        //si tomo tres iamgenes
        if(image1!="null" && image2!="null" && image3 != "null"){
            //subir imagenes
            val imageRequest1 = OneTimeWorkRequestBuilder<ImageReporteQuejaUploaderWorker1>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-sub-categoria" to binding.viewModel?.name!!.value,
                        "key-image-id" to usuario.uid,
                        "key-image-activity" to "queja",
                        "key-image-uri-1" to binding.viewModel?.photo1Uri?.value.toString()
                    )
                )
                .build()
            // With all three slots filled, the chain runs three uploads in order 1, 2, 3 before
            // the report.
            val imageRequest2 = OneTimeWorkRequestBuilder<ImageReporteQuejaUploaderWorker2>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-sub-categoria" to binding.viewModel?.name!!.value,
                        "key-image-id" to usuario.uid,
                        "key-image-activity" to "queja",
                        "key-image-uri-2" to binding.viewModel?.photo2Uri?.value.toString()
                    )
                )
                .build()
            // The name!! calls here and above need binding.viewModel to be set, which onCreateView
            // does before the send button can be tapped.
            val imageRequest3 = OneTimeWorkRequestBuilder<ImageReporteQuejaUploaderWorker3>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-sub-categoria" to binding.viewModel?.name!!.value,
                        "key-image-id" to usuario.uid,
                        "key-image-activity" to "queja",
                        "key-image-uri-3" to binding.viewModel?.photo3Uri?.value.toString()
                    )
                )
                .build()
            // The phone number goes under a key that ends in a bare hyphen. Any worker reading it
            // must use that exact key.
            val newReporteRequest = OneTimeWorkRequestBuilder<NewReporteQuejaWorker>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "key-reporte-queja-id" to quejaId,
                        "key-reporte-queja-texto-id" to nombreQueja,
                        "key-reporte-queja-nombres" to usuario.nombres,
                        "key-reporte-queja-apellido-paterno" to usuario.apellidoPaterno,
                        "key-reporte-queja-apellido-materno" to usuario.apellidoMaterno,
                        "key-reporte-queja-correo-electronico" to usuario.correo,
                        "key-reporte-queja-" to usuario.telefono,
                        "key-reporte-queja-urbanizacion-id" to "",
                        "key-reporte-queja-urbanizacion-texto" to binding.viewModel?.lastName?.value,
                        "key-reporte-queja-calle" to ReporteViewModel.neighborhood,
                        "key-reporte-queja-num-exterior" to binding.viewModel?.exteriorNumValue?.value,
                        "key-reporte-queja-num-interior" to binding.viewModel?.interiorNumValue?.value,
                        "key-reporte-queja-latitud" to ReporteViewModel.latitude,
                        "key-reporte-queja-longitud" to ReporteViewModel.longitude,
                        "key-reporte-queja-entre-calle" to binding.viewModel?.reference?.value,
                        "key-reporte-queja-descripcion" to binding.viewModel?.address?.value
                    )
                ).build()
            //INICIAR EL WORK
            WorkManager.getInstance(requireContext())
                .beginWith(imageRequest1)
                .then(imageRequest2)
                .then(imageRequest3)
                .then(newReporteRequest)
                .enqueue()
            // Same exit as the other branches. Every branch that enqueues work also leaves the
            // screen.
            findNavController()
                .navigate(AddReporteQuejaFragmentDirections.actionExit())
        }
    }

    /**
     * Called by SearchSpinnerDialog with the chosen localidad. It shows the position and value in
     * a toast, then writes the name into the localidad field.
     */
    override fun onItemSelected(item: String, position: Int) {
        Toast.makeText(requireContext(), "position: $position value:$item", Toast.LENGTH_LONG).show()
        binding.localidadDropdown.setText(item)
    }

    /**
     * Request codes 236 to 238 come from the camera launchers and 233 to 235 from openImagePicker.
     * Each code writes only its own photo slot.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        Logger.debug("onActivityResult:$requestCode:$resultCode:$intent")
        // A camera result other than OK changes nothing, so a cancelled capture keeps whatever URI
        // the slot held before. The cameraUriN!! reads need the matching launch, or the restored
        // state, to have set the field.
        when (requestCode) {
            236 -> if (resultCode == Activity.RESULT_OK) {
                // cameraUri1 is set by launchCamera1, or restored from the saved state after a
                // rotation.
                requireActivity().contentResolver.openInputStream(cameraUri1!!)?.use { BitmapFactory.decodeStream(it) }
                // The slot gets the same URI the camera wrote into, so a retake of slot 1 stores
                // the same URI again.
                binding.viewModel?.photo1Uri?.value = cameraUri1
            }
            237 -> if (resultCode == Activity.RESULT_OK) {
                requireActivity().contentResolver.openInputStream(cameraUri2!!)?.use { BitmapFactory.decodeStream(it) }
                binding.viewModel?.photo2Uri?.value = cameraUri2
            }
            238 -> if (resultCode == Activity.RESULT_OK) {
                requireActivity().contentResolver.openInputStream(cameraUri3!!)?.use { BitmapFactory.decodeStream(it) }
                binding.viewModel?.photo3Uri?.value = cameraUri3
            }
        }
        // Unlike the camera codes, a gallery result other than OK shows a failure toast and leaves
        // the slot unchanged.
        if (requestCode == 233) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // The picked document URI is stored with a lasting read grant, so the upload work
                // can still read it after the app has closed. An OK result without data stores
                // null, which submit then treats as no photo.
                val imageUri = intent?.data
                imageUri?.let { requireActivity().contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
                binding.viewModel?.photo1Uri?.value = imageUri
            } else Toast.makeText(requireContext(), "Picking picture failed.", Toast.LENGTH_LONG)
                .show()
        }
        // Same handling as code 233, for slot 2.
        if (requestCode == 234) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                val imageUri = intent?.data
                imageUri?.let { requireActivity().contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
                binding.viewModel?.photo2Uri?.value = imageUri
            } else Toast.makeText(requireContext(), "Picking picture failed.", Toast.LENGTH_LONG)
                .show()
        }
        // Same handling as code 233, for slot 3.
        if (requestCode == 235) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                val imageUri = intent?.data
                imageUri?.let { requireActivity().contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
                binding.viewModel?.photo3Uri?.value = imageUri
            } else Toast.makeText(requireContext(), "Picking picture failed.", Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout is bound to ReporteViewModel, whose photo and form LiveData fields
        // are read back in enqueueReporte.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.add_reporte_queja_fragment,
            container,
            false
        )
        // The navArgs delegate reads the arguments lazily. quejaId and quejaTexto are resolved
        // only when the send button is tapped.
        val args:AddReporteQuejaFragmentArgs by navArgs()
        // Specify the fragment as the lifecycle owner of the binding. This is used so that
        // the binding can observe LiveData updates
        binding.lifecycleOwner = this
        // Kept by a ViewModelProvider, so photo URIs and form fields outlive a rotation.
        binding.viewModel = ViewModelProvider(this)[ReporteViewModel::class.java]
        // A rotation or restart while the camera is open keeps the file it writes to.
        cameraUri1 = savedInstanceState?.getParcelable("cameraUri1")
        cameraUri2 = savedInstanceState?.getParcelable("cameraUri2")
        cameraUri3 = savedInstanceState?.getParcelable("cameraUri3")
        binding.sendButton.setOnClickListener {
            // usuario is set once the user's data has loaded; a tap before that does nothing.
            if (::usuario.isInitialized) enqueueReporte(args.quejaId,args.quejaTexto)
        }
        // A new PermissionHelper is made on every tap. When checkPermissions returns true,
        // permissions are requested and the dialog is not shown, so the user must tap again.
        // Requested through the fragment (not the activity), so the result reaches onRequestPermissionsResult below.
        binding.addImageButton11.setOnClickListener {
            permissionHelper = PermissionHelper(requireActivity())
            if(permissionHelper!!.checkPermissions(permissions)){
                requestPermissions(permissions, 0)
            }else{
                showImageSourceDialog(1)
            }
        }
        binding.addImageButton22.setOnClickListener {
            permissionHelper = PermissionHelper(requireActivity())
            if(permissionHelper!!.checkPermissions(permissions)){
                requestPermissions(permissions, 0)
            }else{
                showImageSourceDialog(2)
            }
        }
        binding.addImageButton33.setOnClickListener {
            permissionHelper = PermissionHelper(requireActivity())
            if(permissionHelper!!.checkPermissions(permissions)){
                requestPermissions(permissions, 0)
            }else{
                showImageSourceDialog(3)
            }
        }
        binding.clearButton.setOnClickListener {
            // Leaves the screen without enqueuing anything; any stored photos and form values are
            // dropped along with the screen.
            Navigation.findNavController(it).navigate(AddReporteQuejaFragmentDirections.actionExit())
        }

        // The cast to AppCompatActivity and the two !! calls can throw. Any such exception is
        // logged and the screen carries on with the action bar left as it was.
        try {
            val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
            actionBar!!.hide()
        } catch (e: Exception) {
            Logger.error(e.stackTraceToString())
        }
        // Created here so that it exists before onStart calls loadCurrentUser, which uses it right
        // away.
        dataViewModel =  ViewModelProvider(this)[DataViewModel::class.java]
        // Fills the search field from ReporteViewModel's class-level neighborhood, the same value
        // later sent as the report's street.
        binding.setSearchQuery(ReporteViewModel.neighborhood)

        return binding.root
    }

    /**
     * The keys written here must match the ones read in onCreateView, or a restored camera result
     * will find its cameraUri null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("cameraUri1", cameraUri1)
        outState.putParcelable("cameraUri2", cameraUri2)
        outState.putParcelable("cameraUri3", cameraUri3)
    }

    /**
     * Only request code 0, used by all three image buttons, is handled. When any permission is
     * denied, the latest helper shows its dialog; the image source dialog is never opened from
     * here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 0) {
            if (!permissionHelper!!.allGranted(grantResults)) {
                permissionHelper!!.showDialog()
            }
        }
    }

    /**
     * Runs on every start, so the user, subcategory and localidad data load again each time the
     * fragment comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        loadCurrentUser()
    }

    /**
     * Each slot writes to its own fixed file in the external cache. A new capture for a slot
     * replaces the earlier file for that slot.
     */
    fun launchCamera1() {
        // The file is deleted and recreated empty, so an old image is not left behind if the
        // camera app writes nothing.
        val file = File(requireActivity().externalCacheDir, "photoreporte11.jpg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        cameraUri1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                requireContext(),
                "mx.gob.peltenia.fileprovider",
                file
            )
        } else {
            Uri.fromFile(file)
        }
        //Pass it to camera app
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT set, the camera app writes the full image to this URI, and
        // onActivityResult reads from the stored cameraUri1 field rather than from the result
        // intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri1)
        startActivityForResult(intent, 236)
    }
    /**
     * Same flow as launchCamera1, for slot 2 with its own file and request code 237.
     */
    fun launchCamera2() {
        val file = File(requireActivity().externalCacheDir, "photoreporte22.jpg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        cameraUri2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                requireContext(),
                "mx.gob.peltenia.fileprovider",
                file
            )
        } else {
            Uri.fromFile(file)
        }
        //Pass it to camera app
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri2)
        startActivityForResult(intent, 237)
    }
    /**
     * Same flow as launchCamera1, for slot 3 with its own file and request code 238.
     */
    fun launchCamera3() {
        val file = File(requireActivity().externalCacheDir, "photoreporte33.jpg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        cameraUri3 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                requireContext(),
                "mx.gob.peltenia.fileprovider",
                file
            )
        } else {
            Uri.fromFile(file)
        }
        //Pass it to camera app
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri3)
        startActivityForResult(intent, 238)
    }
    /**
     * With no signed-in user, nothing loads and usuario stays unset, so submit does nothing.
     */
    fun loadCurrentUser() {
        // Each step is chained inside the previous step's success: user data, then the complaint's
        // data for quejaId, then the localities. A result other than Success at any step stops the
        // steps after it.
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser
        currentUser?.let {
            dataViewModel.loadUserData(it.uid)
                .observe(viewLifecycleOwner) {  result ->
                if (result is Result.Success) {
                    // Setting usuario here is what enables the send button, and data!! needs the
                    // success result to carry a value.
                    usuario = result.data!!
                    //solicitar los datos para el queja_texto
                    dataViewModel.loadQuejaData(this.navArgs<AddReporteQuejaFragmentArgs>().value.quejaId)
                        .observe(viewLifecycleOwner) { result2 ->
                        if (result2 is Result.Success) {
                            //configurar el dropdown
                            val subCategorias = result2.data!!.subCategorias!!
                            // The subcategory dropdown gets one entry per subcategory, and
                            // subCategorias!! needs the complaint data to include that list.
                            val adapterItems = ArrayAdapter(requireContext(), R.layout.dropdown_menu_popup_item, subCategorias.toTypedArray())
                            editTextFilledExposedDropdown = binding.subcategoriaDropdown
                            editTextFilledExposedDropdown.setAdapter(adapterItems)
                            // Localities are loaded only after the subcategories have loaded, so
                            // the localidad picker is never set up when the complaint data fails
                            // to load.
                            dataViewModel.loadLocalidades().observe(viewLifecycleOwner){ result3 ->
                                if (result3 is Result.Success) {
                                    val localidades = result3.data
                                    //localidades
                                    val nombresLocalidades: ArrayList<String> = arrayListOf()
                                    // Every locality must have a nombreLocalidad; the !! throws on
                                    // the first one that is null.
                                    localidades.forEach {
                                        nombresLocalidades.add(it.nombreLocalidad!!)
                                    }
                                    setupLocalidadPicker(nombresLocalidades)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call replaces the field's click listener, so the picker always shows the list from the
     * latest successful load.
     */
    fun setupLocalidadPicker(items: List<String>){
        //localidad autocomplete
        binding.localidadDropdown.setOnClickListener {
            // The fragment is passed as the listener, so the chosen item comes back through
            // onItemSelected above.
            SearchSpinnerDialog(items, this).show(requireActivity().supportFragmentManager, "searchSpinner")
        }
    }

    companion object
}
