/*
 * Tells the data-binding runtime which binding class to construct for an inflated layout.
 * getDataBinder switches on the layout resource id and builds the matching binding from the given
 * component and root view. The other overrides always answer null or 0, so only single-root
 * layouts listed in the switch can be bound through this mapper.
 */
package mx.gob.peltenia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ComplaintDetailBinding;
import app.databinding.ComplaintErrorBinding;
import app.databinding.ComplaintFormBinding2;
import app.databinding.ComplaintFormBindingImpl;
import app.databinding.ComplaintItemBindingImpl;
import app.databinding.ComplaintSummaryBindingImpl;
import app.databinding.FragmentLoginBindingImpl;
import app.databinding.IssueLayoutBindingImpl;
import app.databinding.ProductFormBindingImpl;
import app.databinding.QuejaItemBindingImpl;
import app.databinding.QuejasErrorBinding;
import app.databinding.QuejasListBinding2;
import app.databinding.RecoverPasswordBinding;
import app.databinding.RegisterBinding;
import app.databinding.ReportItemBinding;
import app.databinding.SearchSpinnerBinding;
import app.databinding.SelmeLixListBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.UserInfoBinding;

/**
 * Maps each data-binding layout of the app to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Binding class names do not follow layout names. For example, login_fragment gets
    // FragmentLoginBindingImpl and signup_fragment gets RegisterBinding. A new layout therefore
    // needs its own case here, naming the class its screen expects.
    switch (layoutId) {
      case R.layout.login_fragment: return new FragmentLoginBindingImpl(component, view);
      case R.layout.issue_layout: return new IssueLayoutBindingImpl(component, view);
      case R.layout.signup_fragment: return new RegisterBinding(component, view);
      case R.layout.reset_password_fragment: return new RecoverPasswordBinding(component, view);
      case R.layout.add_queja_fragment: return new ProductFormBindingImpl(component, view);
      case R.layout.add_reporte_queja_fragment: return new ComplaintFormBindingImpl(component, view);
      case R.layout.add_solucion_fragment: return new ComplaintFormBinding2(component, view);
      case R.layout.menu_monitor_fragment: return new UserInfoBinding(component, view);
      case R.layout.main_activity: return new ToolbarBindingImpl(component, view);
      case R.layout.queja_item: return new QuejaItemBindingImpl(component, view);
      case R.layout.queja_reporte_item: return new ReportItemBinding(component, view);
      case R.layout.queja_reporte_ciudadano_item: return new ComplaintSummaryBindingImpl(component, view);
      case R.layout.error_loading_quejas: return new QuejasErrorBinding(component, view);
      case R.layout.error_loading_reporte_quejas: return new ComplaintErrorBinding(component, view);
      case R.layout.queja_fragment: return new QuejasListBinding2(component, view);
      case R.layout.selme_lix_fragment: return new SelmeLixListBinding(component, view);
      case R.layout.dialog_search_spinner: return new SearchSpinnerBinding(component, view);
      case R.layout.detalles_selme_lix_fragment: return new ComplaintDetailBinding(component, view);
      case R.layout.detalles_reporte_quejas_solucionador_fragment: return new ComplaintItemBindingImpl(component, view);
    }
    // Reached for any layout not listed, so this mapper supplies no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views, such as merge layouts, are not handled and always yield
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Lookup by layout tag always answers 0, so no view is ever matched to a layout by its tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids have names here, so an id cannot be turned back into a property name.
    return null;
  }
}
