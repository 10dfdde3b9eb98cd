/*
 * Abstract data-binding base for a complaint summary layout. The constructor receives sixteen
 * views and forwards the binding component, root and observed-field count to ViewDataBinding. It
 * keeps only the two buttons and three text views as fields. A subclass supplies setComplaint, and
 * getComplaint returns whatever ReporteQueja is held in mComplaint.
 */
package app.databinding;

import android.view.View;

import mx.gob.peltenia.data.ReporteQueja;

public abstract class ComplaintSummaryBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.button.MaterialButton btnPrimary;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  public final android.widget.TextView detailText;
  public final com.google.android.material.button.MaterialButton btnSecondary;
  /**
   * getComplaint reads this field as it is. Writing the field directly bypasses setComplaint and
   * any rebind a subclass schedules there.
   */
  public ReporteQueja mComplaint;

  public ComplaintSummaryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView cardView
        , android.widget.LinearLayout constraintLayout
        , com.google.android.material.button.MaterialButton btnPrimary
        , android.view.View divider
        , com.mikhaellopez.circularimageview.CircularImageView actionIcon
        , com.mikhaellopez.circularimageview.CircularImageView chipDot1
        , android.widget.ImageView chipDot2
        , android.widget.LinearLayout chip2
        , android.widget.TextView titleText
        , android.widget.LinearLayout directionRow
        , android.widget.LinearLayout header
        , android.widget.LinearLayout headerContent
        , android.widget.TextView subtitleText
        , android.widget.TextView detailText
        , com.google.android.material.button.MaterialButton btnSecondary
        , android.widget.LinearLayout subtitle
        ) {
    super(bindingComponent, root, localFieldCount);
    this.btnPrimary = btnPrimary;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.btnSecondary = btnSecondary;
  }
  public ReporteQueja getComplaint() {
    return mComplaint;
  }

  /**
   * getComplaint reads mComplaint, so an implementation that does not assign it leaves
   * getComplaint returning the earlier value.
   */
  public abstract void setComplaint(ReporteQueja complaint);
}
