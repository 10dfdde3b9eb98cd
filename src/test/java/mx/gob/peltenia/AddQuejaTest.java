/*
 * Drives the citizen's add-queja flow end to end under Robolectric. The test opens the form from
 * the list, picks an image through the document picker, fills the texts and saves. It then
 * releases the queued work one worker at a time and reads the stored queja back from Firestore.
 * Each step follows the same pattern: act, idle the main looper through TestSupport, then assert
 * on the destination or the stored data. A second save without an image checks that the chain
 * still completes.
 */
package mx.gob.peltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ProductFormBindingImpl;
import mx.gob.peltenia.data.Queja;
import mx.gob.peltenia.ui.addQueja.AddQuejaFragment;
import mx.gob.peltenia.ui.quejas.QuejasFragment;
import mx.gob.peltenia.worker.ImageQuejaUploaderWorker;
import mx.gob.peltenia.worker.NewQuejaWorker;

/**
 * The add button opens the form; save chains the image upload and the new queja, stored
 * inactive with its texts and the uploaded image's URL.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddQuejaTest {

  @Test
  public void savedQuejaIsStoredWithTextsAndUploadedImage() throws Exception {
    // WorkManager is put in test mode before the activity starts, so the work the form enqueues
    // goes to the test driver and waits there for its constraints.
    TestSupport.initWorkManager(RuntimeEnvironment.getApplication());
    MainActivity activity = QuejasTest.openList("CIUDADANO");
    AddQuejaFragment fragment = openForm(activity);
    // The cast reaches the concrete binding's view fields (mboundView1 to 3, fab and
    // submitButton).
    ProductFormBindingImpl form = (ProductFormBindingImpl) fragment.binding;

    // A cancelled pick toasts; a picked image is kept.
    form.submitButton.performClick();
    // The form starts the picker for a result, and the shadow hands back its Intent so the test
    // can answer it.
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
    // Answering RESULT_CANCELED with no data is a cancelled pick.
    shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
    TestSupport.idle();
    assertEquals("Picking picture failed.", ShadowToast.getTextOfLatestToast());
    form.submitButton.performClick();
    pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    // A real PNG file is written so the upload worker has bytes to read.
    Uri image = Uri.fromFile(png(activity));
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
    TestSupport.idle();
    assertEquals(image, fragment.binding.getViewModel().getImageUri().getValue());
    // Once an image is held, the pick button's label changes.
    assertEquals(activity.getString(R.string.prompt_change_image), form.submitButton.getText().toString());

    // mboundView1 to 3 take the title, type and description, as the stored fields checked below
    // show.
    form.mboundView1.setText("Baches");
    form.mboundView2.setText("Vialidad");
    form.mboundView3.setText("Hoyos en la calle");
    form.fab.performClick();
    TestSupport.idle();
    // Saving returns to the list right away; the queja is stored later by the work chain.
    assertEquals(R.id.quejaFragment, TestSupport.currentDestination(activity));

    // The chain waits for a network; the test driver meets it, one worker after the other.
    assertEquals(WorkInfo.State.SUCCEEDED, runWork(activity, ImageQuejaUploaderWorker.class).getState());
    // The queja worker can run only after the uploader has succeeded, since it reads the
    // uploader's URL output.
    assertEquals(WorkInfo.State.SUCCEEDED, runWork(activity, NewQuejaWorker.class).getState());
    assertEquals(1, quejas().size());
    Queja queja = quejas().get(0);
    assertEquals("Baches", queja.getNombreQueja());
    assertEquals("Vialidad", queja.getMensaje());
    assertEquals("Hoyos en la calle", queja.getDescripcion());
    assertEquals(false, queja.getActivado());
    // Here the stored URL is a file URL. A non-empty file at its path shows the upload wrote the
    // picked image's bytes.
    Uri uploaded = Uri.parse(queja.getImageURL());
    assertEquals("file", uploaded.getScheme());
    assertTrue(new File(uploaded.getPath()).length() > 0);

    // Without a picked image the upload is skipped and the queja is stored with no image URL.
    form = (ProductFormBindingImpl) openForm(activity).binding;
    form.mboundView1.setText("Fugas");
    form.fab.performClick();
    TestSupport.idle();
    // runWork takes the first unfinished work with the tag, so the finished workers from the first
    // save are passed over.
    assertEquals(WorkInfo.State.SUCCEEDED, runWork(activity, ImageQuejaUploaderWorker.class).getState());
    assertEquals(WorkInfo.State.SUCCEEDED, runWork(activity, NewQuejaWorker.class).getState());
    // The queja is found by title, because the collection now holds two quejas. Its URL is the ""
    // fallback, since no URL came down the chain.
    assertEquals("", quejas().stream().filter(q -> "Fugas".equals(q.getNombreQueja())).findFirst().get().getImageURL());
  }

  /**
   * Taps the list's add button, then checks that the form has become the destination before
   * returning it.
   */
  private static AddQuejaFragment openForm(MainActivity activity) {
    ((QuejasFragment) TestSupport.currentFragment(activity)).binding.addFab.performClick();
    TestSupport.idle();
    assertEquals(R.id.addQuejaFragment, TestSupport.currentDestination(activity));
    return (AddQuejaFragment) TestSupport.currentFragment(activity);
  }

  /**
   * Releases one piece of work. It finds the first unfinished WorkInfo tagged with the worker's
   * class name, which WorkManager adds to every request, marks its constraints met through the
   * test driver, and waits for the final WorkInfo. If no unfinished work has the tag, get() on the
   * empty Optional throws NoSuchElementException.
   */
  private static WorkInfo runWork(Activity activity, Class<?> worker) throws Exception {
    UUID id = WorkManager.getInstance(activity).getWorkInfosByTag(worker.getName()).get().stream()
        .filter(info -> !info.getState().isFinished()).findFirst().get().getId();
    WorkManagerTestInitHelper.getTestDriver(activity).setAllConstraintsMet(id);
    return TestSupport.awaitWork(activity, id);
  }

  private static List<Queja> quejas() {
    // Maps every document in the quejas collection to Queja. getResult is read straight away,
    // without waiting on the task.
    return FirebaseFirestore.getInstance().collection("quejas").get().getResult().toObjects(Queja.class);
  }

  private static File png(Activity activity) throws Exception {
    File file = new File(activity.getCacheDir(), "baches.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // A 4 by 4 bitmap gives a small, valid PNG; PNG ignores the quality value. The same file
      // name is overwritten on every call.
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }
}
