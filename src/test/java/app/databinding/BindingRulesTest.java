/*
 * Inflates both error layouts inside a Robolectric activity and drives their result variable
 * through each Result case. Pending bindings are executed after every change, so the binding rules
 * apply before visibility and text are read. A null result and Loading must hide both layouts. An
 * Error must show both, and on the quejas layout the exception's message must appear as the title.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mx.gob.peltenia.MainActivity;
import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Result;

/** The error-layout rule the lists rest on, through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class BindingRulesTest {

  @Test
  public void errorLayoutShowsOnlyForErrorWithItsMessage() {
    // A fully set-up MainActivity gives the inflater an activity context with the app's theme.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    QuejasErrorBinding error = DataBindingUtil.inflate(LayoutInflater.from(activity),
        R.layout.error_loading_quejas, null, false);
    ComplaintErrorBinding reportsError = DataBindingUtil.inflate(LayoutInflater.from(activity),
        R.layout.error_loading_reporte_quejas, null, false);
    // null is one of the cases because a binding variable starts out null before any result
    // arrives.
    Result[] others = {null, Result.Loading.INSTANCE};
    for (Result result : others) {
      error.setResult(result);
      reportsError.setResult(result);
      // Without executePendingBindings the views would still show their earlier state when the
      // assertions read them.
      error.executePendingBindings();
      reportsError.executePendingBindings();
      assertEquals(View.GONE, error.getRoot().getVisibility());
      assertEquals(View.GONE, reportsError.getRoot().getVisibility());
    }
    error.setResult(new Result.Error(new Exception("Sin conexión")));
    reportsError.setResult(new Result.Error(new Exception("Sin conexión")));
    error.executePendingBindings();
    reportsError.executePendingBindings();
    assertEquals(View.VISIBLE, error.getRoot().getVisibility());
    // Only the quejas layout's title is checked against the exception's message.
    assertEquals("Sin conexión", error.titleView.getText().toString());
    assertEquals(View.VISIBLE, reportsError.getRoot().getVisibility());
  }
}
