/*
 * Abstract data-binding base for a form layout. It exposes a button, a floating action button and
 * a RoundedImageView as final fields, plus a public ReporteViewModel slot. The constructor hands
 * the binding component, root view and observed-field count to ViewDataBinding and keeps three of
 * the views it is passed.
 */
package app.databinding;

import android.view.View;

import reporte.ReporteViewModel;

public abstract class ComplaintFormBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.Button button;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
  public final mx.gob.peltenia.util.RoundedImageView imageView;
  /**
   * The field is public and has no setter here, so assigning it directly schedules no rebind.
   */
  public ReporteViewModel mViewModel;

  public ComplaintFormBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button button
        , com.google.android.material.textfield.TextInputLayout constraintLayout
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , mx.gob.peltenia.util.RoundedImageView imageView
        , com.google.android.material.textfield.TextInputLayout toolbar
        , com.google.android.material.textfield.TextInputLayout toolbar1
        ) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.fab = fab;
    this.imageView = imageView;
  }
}
