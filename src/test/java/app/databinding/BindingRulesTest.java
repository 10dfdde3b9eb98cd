package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mx.gob.peltenia.BR;
import mx.gob.peltenia.MainActivity;
import mx.gob.peltenia.R;
import mx.gob.peltenia.TestSupport;
import mx.gob.peltenia.data.Result;
import mx.gob.peltenia.data.Usuario;
import mx.gob.peltenia.ui.quejas.QuejasFragment;
import mx.gob.peltenia.ui.selmeLix.SelmeLixFragment;
import viewmodel.AddQuejaViewModel;

/** The data-binding rules the screens rest on, through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class BindingRulesTest {

  private MainActivity activity;
  private final List<String> calls = new ArrayList<>();

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private <T extends ViewDataBinding> T inflate(int layout) {
    return DataBindingUtil.inflate(LayoutInflater.from(activity), layout, null, false);
  }

  @Test
  public void boundIncludeIsFoundAndRebindsWithItsParent() {
    QuejasListBinding2 list = inflate(R.layout.queja_fragment);
    QuejasErrorBinding error = (QuejasErrorBinding) list.errorLoadingBinding;
    assertSame(list.getRoot(), error.getRoot().getParent());

    list.setResult(new Result.Error(new Exception("Sin categorías")));
    assertTrue(list.hasPendingBindings());
    list.executePendingBindings();
    assertEquals("Sin categorías", error.titleView.getText().toString());
    assertEquals(View.VISIBLE, error.getRoot().getVisibility());
    assertEquals(View.GONE, list.quejasList.getVisibility());

    list.invalidateAll();
    assertTrue(error.hasPendingBindings());
    list.executePendingBindings();
    assertFalse(error.hasPendingBindings());

    SelmeLixListBinding reports = inflate(R.layout.selme_lix_fragment);
    assertTrue(reports.errorLoadingBinding instanceof ComplaintErrorBinding);
    reports.setResult(new Result.Success<>(Collections.emptyList()));
    reports.executePendingBindings();
    assertEquals(View.GONE, reports.errorLoadingBinding.getRoot().getVisibility());
    assertEquals(View.VISIBLE, reports.recyclerView.getVisibility());
  }

  @Test
  public void twoWayFieldWritesItsLiveDataAndLiveDataReachesTheView() {
    ProductFormBindingImpl form = inflate(R.layout.add_queja_fragment);
    AddQuejaViewModel viewModel = new AddQuejaViewModel();
    form.setLifecycleOwner(activity);
    form.setViewModel(viewModel);
    form.executePendingBindings();

    form.mboundView1.setText("Baches");
    form.mboundView3.setText("Hoyos en la calle");
    assertEquals("Baches", viewModel.getTitle().getValue());
    assertEquals("Hoyos en la calle", viewModel.getDescription().getValue());

    viewModel.getType().setValue("Vialidad");
    viewModel.getImageUri().setValue(Uri.parse("file:///foto.jpg"));
    TestSupport.idle();
    form.executePendingBindings();
    assertEquals("Vialidad", form.mboundView2.getText().toString());
    assertEquals(activity.getString(R.string.prompt_change_image), form.submitButton.getText().toString());
  }

  @Test
  public void setVariableDispatchesByBrId() {
    UserInfoBinding card = inflate(R.layout.menu_monitor_fragment);
    Usuario usuario = new Usuario("u1", "ana@x.mx", "Ana", "Pérez", "Luna", "", "CIUDADANO", "", "",
        Timestamp.now(), true);
    assertTrue(card.setVariable(BR.usuario, usuario));
    assertTrue(card.setVariable(BR.selected, true));
    assertFalse(card.setVariable(BR.result, Result.Loading.INSTANCE));
    card.executePendingBindings();
    assertEquals("ana@x.mx", card.nameText.getText().toString());
    assertEquals("Ana Pérez Luna", card.subtitleText.getText().toString());

    SelmeLixListBinding reports = inflate(R.layout.selme_lix_fragment);
    assertTrue(reports.setVariable(BR.listener, new SelmeLixFragment.ActionListener() {
      @Override
      public void onRefresh() {
        calls.add("refresh");
      }

      @Override
      public void onDetail() {
        calls.add("detail");
      }
    }));
    assertTrue(reports.setVariable(BR.result, Result.Loading.INSTANCE));
    assertTrue(reports.setVariable(BR.refreshing, true));
    assertTrue(reports.setVariable(BR.showEmptyState, true));
    reports.executePendingBindings();
    assertTrue(reports.swipeRefresh.isRefreshing());
    assertTrue(reports.fab.isOrWillBeHidden());
    reports.fab.performClick();
    reports.errorLoadingBinding.submitButton.performClick();
    assertEquals(List.of("detail", "refresh"), calls);

    QuejasListBinding2 quejas = inflate(R.layout.queja_fragment);
    assertTrue(quejas.setVariable(BR.listener, new QuejasFragment.QuejasCallbacks() {
      @Override
      public void onAddClick() {
        calls.add("add");
      }

      @Override
      public void onRefresh() {
        calls.add("retry");
      }
    }));
    quejas.executePendingBindings();
    quejas.addFab.performClick();
    quejas.errorLoadingBinding.retryButton.performClick();
    assertEquals(List.of("detail", "refresh", "add", "retry"), calls);
  }

  @Test
  public void errorLayoutShowsOnlyForErrorWithItsMessage() {
    QuejasErrorBinding error = inflate(R.layout.error_loading_quejas);
    ComplaintErrorBinding reportsError = inflate(R.layout.error_loading_reporte_quejas);
    Result[] others = {null, Result.Loading.INSTANCE, new Result.Success<>("ok")};
    for (Result result : others) {
      error.setResult(result);
      reportsError.setResult(result);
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
    assertEquals("Sin conexión", error.titleView.getText().toString());
    assertEquals(View.VISIBLE, reportsError.getRoot().getVisibility());
  }
}
