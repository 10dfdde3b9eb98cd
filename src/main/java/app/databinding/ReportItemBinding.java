/*
 * One-way binding of a ReporteQueja to a card of text views. setComplaint stores the report and
 * flags bit 0x1, while invalidateAll flags 0x2. When either bit is set, executeBindings reads
 * every field of the report and writes the results to eleven text views. Nothing is observed, so
 * the card changes only when a new report is set or all bindings are invalidated. Derived values
 * are the full name, an upper-cased description, the creation date as text and two strings taken
 * from the address.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.gob.peltenia.R;
import mx.gob.peltenia.data.ReporteQueja;

public class ReportItemBinding extends ComplaintSummaryBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 12 to 24; the bound, tagged views fill slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.image22, 14);
        sViewsWithIds.put(R.id.rating, 15);
        sViewsWithIds.put(R.id.nombre, 16);
        sViewsWithIds.put(R.id.bt_toggle, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.lyt_more, 19);
        sViewsWithIds.put(R.id.image1, 20);
        sViewsWithIds.put(R.id.rating1, 21);
        sViewsWithIds.put(R.id.buttons_lyt, 22);
        sViewsWithIds.put(R.id.solucionar, 23);
        sViewsWithIds.put(R.id.cancelar, 24);
    }
    // views
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.TextView subcategoryText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView neighborhoodText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView emailText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView descriptionText;

    public ReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-five slots cover tagged slots 0 to 11 plus id slots 12 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout registers no observable; the remaining
        // arguments hand slots 9 to 24 to the superclass's views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (android.view.View) bindings[18]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[20]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Slot 0 is the CardView root; slots 1 to 8 are the text views this class owns.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.subcategoryText = (android.widget.TextView) bindings[1];
        this.subcategoryText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.neighborhoodText = (android.widget.TextView) bindings[3];
        this.neighborhoodText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[6];
        this.emailText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[7];
        this.phoneText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[8];
        this.descriptionText.setTag(null);
        // The three superclass text views are bound in executeBindings too, so their tags are
        // cleared as well.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        // Links this binding to its root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding expressions and request a rebind on the next frame.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; executeBindings treats it like a new report through mask
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // This layout observes no fields.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 9 is the complaint, the same id passed to notifyPropertyChanged in
        // setComplaint. Any other id returns false so the caller knows it was not accepted.
        if (9 == variableId) {
            setComplaint((ReporteQueja) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setComplaint(ReporteQueja Complaint) {
        // The report is stored before the dirty bit is set, so a pass that sees 0x1 reads the new
        // report.
        mComplaint = Complaint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 9 changed, then schedules the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and cleared under the lock, so bits set during the update
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String complaintGetApellidoMaterno = null;
        java.lang.String complaintGetDireccionToString = null;
        java.lang.String complaintGetCorreo = null;
        java.lang.String complaintGetUrbanizacionTexto = null;
        java.lang.String complaintGetNombres = null;
        java.lang.String complaintGetEstatus = null;
        com.google.firebase.Timestamp complaintGetCreatedAt = null;
        java.lang.String complaintGetTelefono = null;
        java.util.Date complaintGetCreatedAtToDate = null;
        java.lang.String complaintCreatedAtText = null;
        java.lang.String complaintGetApellidoPaterno = null;
        java.lang.String complaintGetDescripcion = null;
        java.lang.String complaintDescripcionUpperCase = null;
        java.lang.String complaintFullName = null;
        java.lang.String complaintGetSubCategoriaQueja = null;
        mx.gob.peltenia.data.Direccion complaintGetDireccion = null;
        // A null report skips every getter below, and those values stay null.
        mx.gob.peltenia.data.ReporteQueja complaint = mComplaint;

        // Read data from field if condition met.
        if ((dirtyFlags & 0x3L) != 0) {

            // read complaint property nullable
            if (complaint != null) {

                // read complaint.getApellidoMaterno()
                complaintGetApellidoMaterno = complaint.getApellidoMaterno();
                // read complaint.direccion
                complaintGetDireccion = complaint.getDireccion();
                // read complaint.createdAt
                complaintGetCreatedAt = complaint.getCreatedAt();
                // read complaint.getCorreo()
                complaintGetCorreo = complaint.getCorreo();
                // read complaint.getApellidoPaterno()
                complaintGetApellidoPaterno = complaint.getApellidoPaterno();
                // read complaint.getDescripcion()
                complaintGetDescripcion = complaint.getDescripcion();
                // read complaint.getEstatus()
                complaintGetEstatus = complaint.getEstatus();
                // read complaint.getSubCategoriaQueja()
                complaintGetSubCategoriaQueja = complaint.getSubCategoriaQueja();
                // read complaint.getTelefono()
                complaintGetTelefono = complaint.getTelefono();
                // read complaint.getNombres()
                complaintGetNombres = complaint.getNombres();
            }
            // The neighborhood text and the address text are read only when the report has an
            // address; otherwise both stay null.
            if (complaintGetDireccion != null) {

                // read complaint.direccion.getUrbanizacionTexto()
                complaintGetUrbanizacionTexto = complaintGetDireccion.getUrbanizacionTexto();
                // read complaint.direccion.toString()
                complaintGetDireccionToString = complaintGetDireccion.toString();
            }
            // Timestamp.toDate converts the Firebase timestamp. Date.toString later renders it in
            // Date's fixed format and the default time zone, and with no timestamp the date text
            // stays null.
            if (complaintGetCreatedAt != null) {

                // read complaint.createdAt.toDate()
                complaintGetCreatedAtToDate = complaintGetCreatedAt.toDate();
            }
            // read complaint.getDescripcion() != null ? complaint.getDescripcion().toUpperCase() : null
            complaintDescripcionUpperCase = complaintGetDescripcion != null ? complaintGetDescripcion.toUpperCase() : null;
            if (complaintGetCreatedAtToDate != null) {

                // read complaint.createdAt.toDate().toString()
                complaintCreatedAtText = complaintGetCreatedAtToDate.toString();
            }
            // read complaint.nombres + " " + complaint.apellidoPaterno + " " + complaint.apellidoMaterno
            complaintFullName = complaintGetNombres + " " + complaintGetApellidoPaterno + " " + complaintGetApellidoMaterno;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subcategoryText, complaintGetSubCategoriaQueja);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, complaintCreatedAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.neighborhoodText, complaintGetUrbanizacionTexto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, complaintGetEstatus);
            // nameText and titleText share the full name: nombres "A", apellidoPaterno "B" and
            // apellidoMaterno "C" give "A B C".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, complaintFullName);
            // emailText and subtitleText both show the email.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, complaintGetCorreo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, complaintGetTelefono);
            // The description is upper-cased with the default locale: "abc" becomes "ABC".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, complaintDescripcionUpperCase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, complaintFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, complaintGetCorreo);
            // detailText shows whatever Direccion.toString returns.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, complaintGetDireccionToString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mDirtyFlags starts with every bit set and the constructor's invalidateAll narrows it to 0x2,
     * so a new binding reports pending work until its first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
}
