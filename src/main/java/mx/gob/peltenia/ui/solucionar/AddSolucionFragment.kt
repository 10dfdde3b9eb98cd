/*
 * Marks a loaded report as solved: the user attaches up to three photos from the camera or the
 * gallery, picks a message from a dropdown, and sends. On start, the signed-in user, the report
 * and the message list load in a nested chain, and only then can the send button act. Each image
 * button checks permissions, then opens a source dialog; the chosen camera or picker result lands
 * in onActivityResult, which stores the image URI in that slot of the ViewModel. Sending queues
 * four WorkManager requests, three photo uploads and then the report update, all needing a
 * network, and navigates away without waiting for them.
 */
package mx.gob.peltenia.ui.solucionar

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
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.auth.FirebaseAuth

import app.databinding.FormBinding
import app.permission.PermissionHelper
import app.ui.data.DataViewModel

import java.io.File

import mx.gob.peltenia.R
import mx.gob.peltenia.data.MensajeBienestar
import mx.gob.peltenia.data.ReporteQueja
import mx.gob.peltenia.data.Result
import mx.gob.peltenia.data.Usuario
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker1
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker2
import mx.gob.peltenia.worker.ImageReporteQuejaUploaderWorker3
import mx.gob.peltenia.worker.NewSolucionQuejaWorker

import logging.logDebug
import logging.logger
import solucion.QuejasViewModel
import solucion.SolucionArgs
import solucion.SolucionNavDirections

class AddSolucionFragment : Fragment() {

    /**
     * Set in onCreateView before any listener or observer reads it; every image URI, text and
     * message the form holds is read through its viewModel.
     */
    private lateinit var binding: FormBinding
    /**
     * Supplies reporteQuejaId for loading the report, and categoria and subcategoria for the
     * navigation after sending.
     */
    private val args: SolucionArgs by navArgs()
    /**
     * Assigned only once the message list has loaded, so reading it before that throws because it
     * is lateinit.
     */
    lateinit var editTextFilledExposedDropdown: AutoCompleteTextView
    private lateinit var dataViewModel: DataViewModel
    /**
     * Each slot's camera file URI lives here between launching the camera and reading its result,
     * and is written to the saved state for that reason.
     */
    private var cameraUri1: Uri? = null
    private var cameraUri2: Uri? = null
    private var cameraUri3: Uri? = null
    /**
     * Replaced on every image button tap and read again in onRequestPermissionsResult, which
     * relies on a tap having set it first.
     */
    private var permissionHelper: PermissionHelper? = null
    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Filled by loadCurrentUser from the user record for the signed-in account, and read when
     * building the report update request.
     */
    private lateinit var usuario: Usuario
    private lateinit var reporteQueja: ReporteQueja
    /**
     * Camera codes and picker codes both write the same imageUri LiveData per slot, so the latest
     * result for a slot replaces the earlier one. A cancelled camera leaves the slot unchanged and
     * shows no toast, unlike a cancelled picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logDebug("onActivityResult:$requestCode:$resultCode:$data")
        when (requestCode) {
            QUEJA_REQUEST_IMAGE_CAPTURE_ONE -> if (resultCode == Activity.RESULT_OK) {
                val resolver = requireActivity().contentResolver
                // The camera writes into the URI passed as EXTRA_OUTPUT and returns no data, so
                // the stored cameraUri1 is the image. It is set by launchCameraForImageOne, or
                // restored from the saved state after a rotation.
                resolver.openInputStream(cameraUri1!!)?.use { BitmapFactory.decodeStream(it) }
                binding.viewModel?.imageUri1?.value = cameraUri1
            }
            QUEJA_REQUEST_IMAGE_CAPTURE_TWO -> if (resultCode == Activity.RESULT_OK) {
                val resolver = requireActivity().contentResolver
                resolver.openInputStream(cameraUri2!!)?.use { BitmapFactory.decodeStream(it) }
                binding.viewModel?.imageUri2?.value = cameraUri2
            }
            QUEJA_REQUEST_IMAGE_CAPTURE_THREE -> if (resultCode == Activity.RESULT_OK) {
                val resolver = requireActivity().contentResolver
                resolver.openInputStream(cameraUri3!!)?.use { BitmapFactory.decodeStream(it) }
                binding.viewModel?.imageUri3?.value = cameraUri3
            }
        }
        if (requestCode == PICK_IMAGE_REQUEST_ONE) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen document URI in data, kept with a lasting read
                // grant for the upload work; a cancel leads to the toast instead.
                data?.data?.let { requireActivity().contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
                binding.viewModel?.imageUri1?.value = data?.data
            } else {
                Toast.makeText(requireContext(), "Picking picture failed.", Toast.LENGTH_LONG).show()
            }
        }
        if (requestCode == PICK_IMAGE_REQUEST_TWO) {
            if (resultCode == Activity.RESULT_OK) {
                data?.data?.let { requireActivity().contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
                binding.viewModel?.imageUri2?.value = data?.data
            } else {
                Toast.makeText(requireContext(), "Picking picture failed.", Toast.LENGTH_LONG).show()
            }
        }
        if (requestCode == PICK_IMAGE_REQUEST_THREE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.data?.let { requireActivity().contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
                binding.viewModel?.imageUri3?.value = data?.data
            } else {
                Toast.makeText(requireContext(), "Picking picture failed.", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Builds the binding and ViewModel, restores pending camera URIs, wires every button and hides
     * the action bar; the data loads later, in onStart.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.add_solucion_fragment, container, false
        )
        binding.lifecycleOwner = this
        // Kept by a ViewModelProvider, so the photos and texts outlive a rotation.
        binding.viewModel = ViewModelProvider(this)[QuejasViewModel::class.java]
        // A rotation or restart while the camera is open keeps the file it writes to.
        cameraUri1 = savedInstanceState?.getParcelable("cameraUri1")
        cameraUri2 = savedInstanceState?.getParcelable("cameraUri2")
        cameraUri3 = savedInstanceState?.getParcelable("cameraUri3")
        // Sending reads the form as it stands at the tap; slots with no image still get an upload
        // request.
        binding.sendButton.setOnClickListener {
            // This reads usuario and reporteQueja, which are lateinit and are set only after the
            // loads in loadCurrentUser succeed; a tap before that does nothing.
            if (::usuario.isInitialized && ::reporteQueja.isInitialized) enqueueUploadWorkers(args.reporteQuejaId)
        }
        binding.addImageButton11.setOnClickListener {
            permissionHelper = PermissionHelper(requireActivity())
            // When checkPermissions returns true, permissions are requested and no source dialog
            // opens, so the user has to tap again. The slots map addImageButton11 to 1,
            // addImageButton22 to 2 and addImageButton33 to 3.
            if (permissionHelper!!.checkPermissions(cameraPermissions)) {
                requestPermissions(cameraPermissions, 0)
            } else {
                showImageSourceDialog(1)
            }
        }
        binding.addImageButton22.setOnClickListener {
            permissionHelper = PermissionHelper(requireActivity())
            if (permissionHelper!!.checkPermissions(cameraPermissions)) {
                requestPermissions(cameraPermissions, 0)
            } else {
                showImageSourceDialog(2)
            }
        }
        binding.addImageButton33.setOnClickListener {
            permissionHelper = PermissionHelper(requireActivity())
            if (permissionHelper!!.checkPermissions(cameraPermissions)) {
                requestPermissions(cameraPermissions, 0)
            } else {
                showImageSourceDialog(3)
            }
        }
        // Going back only navigates; nothing typed or chosen is sent or queued.
        binding.backButton.setOnClickListener { v: View ->
            val action = SolucionNavDirections.actionBack()
            Navigation.findNavController(v).navigate(action)
        }
        // The casts and the !! on activity and the action bar can throw when the host is missing,
        // is not an AppCompatActivity, or has no action bar; the catch logs it and the view is
        // still returned.
        try {
            val appCompatActivity = activity as AppCompatActivity?
            val supportActionBar = appCompatActivity!!.supportActionBar
            supportActionBar!!.hide()
        } catch (ex: Exception) {
            logger(ex.stackTraceToString())
        }
        dataViewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        // calle is read from QuejasViewModel itself, not from this fragment's instance, and the
        // same value goes into the report update at send time.
        binding.setTitle(QuejasViewModel.calle)
        return binding.root
    }

    /**
     * The keys match the ones read back in onCreateView; a null URI is stored as null and restores
     * as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("cameraUri1", cameraUri1)
        outState.putParcelable("cameraUri2", cameraUri2)
        outState.putParcelable("cameraUri3", cameraUri3)
    }

    /**
     * Code 0 is the only request code this fragment passes to requestPermissions. On a denial the
     * helper's dialog shows, and on a grant nothing opens, so the user taps the image button
     * again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == 0) {
            if (!permissionHelper!!.allGranted(grantResults)) {
                permissionHelper!!.showDialog()
            }
        }
    }

    /**
     * Runs on every start, so returning to the fragment loads the user, report and messages again.
     */
    override fun onStart() {
        super.onStart()
        loadCurrentUser()
    }

    /**
     * The file name is fixed for slot one, so a new photo replaces the previous one. The file is
     * deleted and recreated empty before the camera writes into it.
     */
    private fun launchCameraForImageOne() {
        val cacheDir = requireActivity().externalCacheDir
        val photoFile = File(cacheDir, "photoreporte11.jpg")
        if (photoFile.exists()) {
            photoFile.delete()
        }
        photoFile.createNewFile()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri1 =
                FileProvider.getUriForFile(requireContext(), "mx.gob.peltenia.fileprovider", photoFile)
        } else {
            cameraUri1 = Uri.fromFile(photoFile)
        }
        // The camera app writes the full image to EXTRA_OUTPUT; onActivityResult then reads it
        // back by cameraUri1.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri1)
        startActivityForResult(intent, QUEJA_REQUEST_IMAGE_CAPTURE_ONE)
    }

    /**
     * Same steps as launchCameraForImageOne, for slot two, with its own file, URI field and
     * request code.
     */
    private fun launchCameraForImageTwo() {
        val cacheDir = requireActivity().externalCacheDir
        val photoFile = File(cacheDir, "photoreporte22.jpg")
        if (photoFile.exists()) {
            photoFile.delete()
        }
        photoFile.createNewFile()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri2 =
                FileProvider.getUriForFile(requireContext(), "mx.gob.peltenia.fileprovider", photoFile)
        } else {
            cameraUri2 = Uri.fromFile(photoFile)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri2)
        startActivityForResult(intent, QUEJA_REQUEST_IMAGE_CAPTURE_TWO)
    }

    /**
     * Same steps as launchCameraForImageOne, for slot three, with its own file, URI field and
     * request code.
     */
    private fun launchCameraForImageThree() {
        val cacheDir = requireActivity().externalCacheDir
        val photoFile = File(cacheDir, "photoreporte33.jpg")
        if (photoFile.exists()) {
            photoFile.delete()
        }
        photoFile.createNewFile()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri3 =
                FileProvider.getUriForFile(requireContext(), "mx.gob.peltenia.fileprovider", photoFile)
        } else {
            cameraUri3 = Uri.fromFile(photoFile)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri3)
        startActivityForResult(intent, QUEJA_REQUEST_IMAGE_CAPTURE_THREE)
    }

    /**
     * Three loads run strictly in sequence: the user record, then the report, then the wellbeing
     * messages, each started only inside the previous one's success. Without a signed-in user
     * nothing loads, and the send button stays inert. Non-success results are ignored, so the
     * chain simply stops there.
     */
    private fun loadCurrentUser() {
        val firebaseAuth = FirebaseAuth.getInstance()
        val firebaseUser = firebaseAuth.currentUser
        if (firebaseUser != null) {
            val uid = firebaseUser.uid
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
            dataViewModel.loadUserData(uid).observe(viewLifecycleOwner) { result: Result<Usuario?> ->
                if (result is Result.Success<*>) {
                    usuario = result.data as Usuario
                    logger("QUEJA REPORTE ID FROM LIVE DATA " + args.categoria + "  - " + args.reporteQuejaId)
                    dataViewModel.loadReporteQuejaData(args.reporteQuejaId)
                        .observe(viewLifecycleOwner) { result ->
                            if (result is Result.Success<*>) {
                                reporteQueja = result.data as ReporteQueja
                                dataViewModel.loadMensajesBienstar()
                                    .observe(viewLifecycleOwner) { result ->
                                        if (result is Result.Success<*>) {
                                            val mensajes = result.data as MensajeBienestar
                                            // Each entry in the message list becomes one dropdown
                                            // option, shown with the popup item layout.
                                            val adapter = ArrayAdapter(
                                                requireContext(),
                                                R.layout.dropdown_menu_popup_item,
                                                mensajes.mensajes.toTypedArray()
                                            )
                                            editTextFilledExposedDropdown = binding.mensajeDropdown
                                            editTextFilledExposedDropdown.setAdapter(adapter)
                                        }
                                    }
                            }
                        }
                }
            }
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT returns a document URI, which is what makes the persistable read grant
     * in onActivityResult possible. A photo value other than 1, 2 or 3 starts nothing.
     */
    private fun openImagePicker(photo: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "image/*"
        when (photo) {
            1 -> startActivityForResult(intent, PICK_IMAGE_REQUEST_ONE)
            2 -> startActivityForResult(intent, PICK_IMAGE_REQUEST_TWO)
            3 -> startActivityForResult(intent, PICK_IMAGE_REQUEST_THREE)
        }
    }

    /**
     * Every request reads the loaded reporteQueja and usuario, which is why the send button checks
     * that both are initialized first.
     */
    private fun enqueueUploadWorkers(reporteQuejaId: String) {
        // The requests wait until the device has a connected network; they stay queued while
        // offline.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        /*
        Se sube la primera foto.
         */
        var inputData = Data.Builder()
        // The three image requests share the same first three keys and differ only in the URI key
        // and worker class. A slot without an image sends the text "null", because toString on a
        // null Uri gives that string.
        val datos = arrayOf(
                "key-reporte-queja-sub-categoria" to "SOLUCIONADO",
                "key-image-id" to reporteQueja.id,
                "key-image-activity" to "Solucion",
                "key-image-uri-1" to binding.viewModel?.imageUri1?.value.toString()
            )
        for ((key, value) in datos) {
            inputData.put(
                key, value
            )
        }
        val dataUploader1 = inputData.build()
        var workRequest = OneTimeWorkRequest.Builder(ImageReporteQuejaUploaderWorker1::class.java)
            .setConstraints(constraints).setInputData(dataUploader1).build()

        /*
        Se sube la segunda foto.
         */
        inputData = Data.Builder()
        val dataPairs2 = arrayOf(
            "key-reporte-queja-sub-categoria" to "SOLUCIONADO",
            "key-image-id" to reporteQueja.id,
            "key-image-activity" to "Solucion",
            "key-image-uri-2" to binding.viewModel?.imageUri2?.value.toString()
        )
        for ((key, value) in dataPairs2) {
            inputData.put(
                key, value
            )
        }
        val dataUploader2 = inputData.build()
        val workRequest2 =
            OneTimeWorkRequest.Builder(ImageReporteQuejaUploaderWorker2::class.java)
                .setConstraints(constraints).setInputData(dataUploader2).build()

        /*
        Se sube la tercera foto.
         */
        inputData = Data.Builder()
        val dataPairs3 = arrayOf(
            "key-reporte-queja-sub-categoria" to "SOLUCIONADO",
            "key-image-id" to reporteQueja.id,
            "key-image-activity" to "Solucion",
            "key-image-uri-3" to binding.viewModel?.imageUri3?.value.toString()
        )
        for ((key, value) in dataPairs3) {
            inputData.put(
                key, value
            )
        }
        val dataUploader3 = inputData.build()
        val workRequest3 =
            OneTimeWorkRequest.Builder(ImageReporteQuejaUploaderWorker3::class.java)
                .setConstraints(constraints).setInputData(dataUploader3).build()

        /*
        Se sube el reporte actualizado.
         */
        inputData = Data.Builder()
        // Apart from reporteQueja.id, the values come from three sources: the form through the
        // ViewModel (description and message, either possibly null), the loaded user, and the
        // shared calle, latitud and longitud on QuejasViewModel.
        val dataPairs4 = arrayOf(
            "key-reporte-queja-id" to reporteQueja.id,
            "key-reporte-queja-descripcion" to binding.viewModel?.descripcion?.value,
            "key-reporte-queja-uid-solucionador" to usuario.uid,
            "key-reporte-queja-nombres" to usuario.nombres,
            "key-reporte-queja-apellido-paterno" to usuario.apellidoPaterno,
            "key-reporte-queja-apellido-materno" to usuario.apellidoMaterno,
            "key-reporte-queja-correo-electronico" to usuario.correo,
            "key-reporte-queja-" to usuario.telefono,
            "key-reporte-queja-estatus" to "SOLUCIONADO",
            "key-reporte-queja-calle" to QuejasViewModel.calle,
            "key-reporte-queja-mensaje" to binding.viewModel?.mensaje?.value,
            "key-reporte-queja-latitud" to QuejasViewModel.latitud,
            "key-reporte-queja-longitud" to QuejasViewModel.longitud
        )
        // Data.Builder.put accepts only Data's supported value types and throws on any other.
        for ((key, value) in dataPairs4) {
            inputData.put(
                key, value
            )
        }
        val dataUploader4 = inputData.build()
        val workRequest4 =
            OneTimeWorkRequest.Builder(NewSolucionQuejaWorker::class.java).setConstraints(constraints)
                .setInputData(dataUploader4).build()

        // The chain runs the three photo uploads and then the report update one after another; if
        // one fails, WorkManager marks the requests after it as failed and does not run them.
        WorkManager.getInstance(requireContext()).beginWith(workRequest).then(workRequest2).then(workRequest3)
            .then(workRequest4)
            .enqueue()
        // Navigation happens right after queuing, so the uploads continue in the background after
        // this fragment is gone.
        val action = SolucionNavDirections.actionSubmitted(
            args.categoria, args.subcategoria
        )
        findNavController().navigate(action)
    }

    /**
     * Not cancelable, so back and outside taps do nothing; only Camera, Gallery or Cancel close
     * it. Camera and Gallery start their activity first and dismiss afterwards.
     */
    private fun showImageSourceDialog(photo: Int) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_camera_galery)
        val camera = dialog.findViewById<TextView>(R.id.camera)
        val gallery = dialog.findViewById<TextView>(R.id.gallery)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)
        camera.setOnClickListener {
            when (photo) {
                1 -> launchCameraForImageOne()
                2 -> launchCameraForImageTwo()
                3 -> launchCameraForImageThree()
            }
            dialog.dismiss()
        }
        gallery.setOnClickListener {
            when (photo) {
                1 -> openImagePicker(1)
                2 -> openImagePicker(2)
                3 -> openImagePicker(3)
            }
            dialog.dismiss()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    companion object {
        // Request codes for the gallery picker and the camera, one per image slot.
        private const val PICK_IMAGE_REQUEST_ONE = 233
        private const val PICK_IMAGE_REQUEST_TWO = 234
        private const val PICK_IMAGE_REQUEST_THREE = 235
        /**
         * The camera codes follow the picker codes: 236 to 238 map to slots one to three.
         */
        private const val QUEJA_REQUEST_IMAGE_CAPTURE_ONE = 236
        private const val QUEJA_REQUEST_IMAGE_CAPTURE_TWO = 237
        private const val QUEJA_REQUEST_IMAGE_CAPTURE_THREE = 238
    }
}
