/*
 * Shows a form for a new queja and turns a save into chained background work. The form fields live
 * in an AddQuejaViewModel bound to the layout, and the image picker fills its image URI through
 * onActivityResult. On save, the title, type, description and image URI are copied into
 * WorkManager input data. An image-upload worker then runs before a new-queja worker, both waiting
 * for a network connection, and the fragment navigates back.
 */
package mx.gob.peltenia.ui.addQueja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import app.databinding.ProductFormBinding;

import androidx.work.WorkManager;

import timber.log.Timber;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.TuplesKt;

import mx.gob.peltenia.R;
import mx.gob.peltenia.worker.ImageQuejaUploaderWorker;
import mx.gob.peltenia.worker.NewQuejaWorker;

import androidx.navigation.fragment.NavHostFragment;

import viewmodel.AddQuejaViewModel;

public final class AddQuejaFragment extends Fragment {

  public ProductFormBinding binding;

  static {
    // Loading the class constructs a Companion that has no members and is not kept.
    new Companion();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.add_queja_fragment, container, false);
    // Setting the lifecycle owner lets the layout's bound LiveData fields refresh the views.
    binding.setLifecycleOwner(this);
    // A new view model is built each time the view is created, so form values do not survive view
    // recreation.
    AddQuejaViewModel addViewModel = new AddQuejaViewModel();
    binding.setViewModel(addViewModel);

    // The floating button saves and the submit button opens the image picker.
    binding.fab.setOnClickListener(view -> AddQuejaFragment.this.onSaveClicked(view));
    binding.submitButton.setOnClickListener(
        view -> AddQuejaFragment.this.onPickImageClicked(view));

    return binding.getRoot();

  }

  private void onSaveClicked(View v) {
    enqueueUploads();
  }

  private void onPickImageClicked(View v) {
    openImagePicker();
  }

  /**
   * onActivityResult checks this code and ignores results carrying any other code.
   */
  private static final int READ_REQUEST_CODE = 233;

  public final void openImagePicker() {
    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
    // Limits the document picker to image MIME types.
    intent.setType("image/*");
    startActivityForResult(intent, READ_REQUEST_CODE);
  }

  public final void enqueueUploads() {
    AddQuejaViewModel viewModel = binding.getViewModel();

    /** Applying constraints for image uploader. */
    Constraints constraints =
        new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();

    OneTimeWorkRequest.Builder imageQuejaUploaderBuilder =
        new OneTimeWorkRequest.Builder(ImageQuejaUploaderWorker.class).setConstraints(constraints);

    // When the view model is missing, each of these values becomes null.
    Pair<String, String> titleDataPair = TuplesKt.to("key-title-new-deal", viewModel != null ? viewModel.getTitle().getValue() : null);
    Pair<String, String> typeDataPair = TuplesKt.to("key-type-new-deal", viewModel != null ? viewModel.getType().getValue() : null);
    Pair<String, String> descriptionPair = TuplesKt.to("key-desc-new-deal", viewModel != null ? viewModel.getDescription().getValue() : null);
    // Unlike the other three, String.valueOf turns a missing URI into the text "null" rather than
    // a null value.
    Pair<String, String> imageUri = TuplesKt.to("key-image-uri", String.valueOf(viewModel != null ? viewModel.getImageUri().getValue() : null));

    Data.Builder dataBuilder = new Data.Builder();
    for (Pair<String, String> pair : Arrays.asList(titleDataPair, typeDataPair, descriptionPair, imageUri)) {
      dataBuilder.put(pair.getFirst(), pair.getSecond());
    }
    Data data = dataBuilder.build();

    /** Setting input data for image uploader. */
    OneTimeWorkRequest imageQuejaUploadWorkRequest =
        imageQuejaUploaderBuilder.setInputData(data).build();

    /** Creating Work Request for the new queja worker. */
    OneTimeWorkRequest newQuejaWorkRequest =
        new OneTimeWorkRequest.Builder(NewQuejaWorker.class)
            .setConstraints(constraints)
            .build();

    // The new-queja worker starts only after the upload succeeds, and WorkManager passes the
    // upload worker's output data to it as input.
    WorkManager.getInstance(requireContext())
        .beginWith(imageQuejaUploadWorkRequest)
        .then(newQuejaWorkRequest)
        .enqueue();

    // Navigates back right away, without waiting for the work to finish.
    NavHostFragment.findNavController(this).navigateUp();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Timber.d("onActivityResult:" + requestCode + ':' + resultCode + ':' + data);
    // Results carrying other request codes are ignored.
    if (requestCode == READ_REQUEST_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        AddQuejaViewModel viewModel = binding.getViewModel();
        if (null != viewModel) {
          // When no data intent comes back, the URI is set to null.
          viewModel.getImageUri().setValue(data != null ? data.getData() : null);
        }
      } else {
        // Any result other than OK, cancellation included, shows this toast.
        Toast.makeText(requireContext(), "Picking picture failed.", Toast.LENGTH_LONG).show();
      }
    }
  }

  public static final class Companion {

    public Companion() {
    }

  }
}
