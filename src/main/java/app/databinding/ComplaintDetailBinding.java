/*
 * Fills the complaint detail layout from a ReporteQueja and a show-details flag. Each setter
 * stores its variable, sets its bit in dirtyFlags under the object lock and requests a rebind;
 * executeBindings later takes and clears those bits, derives display strings from the complaint
 * (upper-cased description, address and answer, the date text, a joined name and up to three
 * solution image strings) and writes them to the views, then sets visibility of the detail
 * sections. Mask 0x5 joins a complaint change with a full rebind and 0x6 joins a flag change with
 * one, so each kind of change touches only its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.Timestamp;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.Date;
import java.util.List;

import adapters.BindingAdapters;
import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Direccion;
import mx.gob.peltenia.data.ReporteQueja;
import mx.gob.peltenia.data.Respuesta;

public class ComplaintDetailBinding extends ComplaintDetailBaseBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids that carry no binding expression to slots 16 to 27 of the array built by
     * mapBindings; slots 0 to 15 belong to views found through their binding tags.
     */
    public static final SparseIntArray viewIds;

    public final ScrollView scrollView;
    public final TextView subcategoryText;
    public final LinearLayout detailsLayout;
    public final TextView dateText;
    public final TextView urbanizationText;
    public final TextView statusText;
    public final TextView personNameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView descriptionText;

    // 0x1: complaint changed, 0x2: showDetails changed, 0x4: full rebind
    public long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.add_image_button11, 25);
        viewIds.put(R.id.add_image_button22, 26);
        viewIds.put(R.id.add_image_button33, 27);
        viewIds.put(R.id.bt_toggle, 21);
        viewIds.put(R.id.divider, 22);
        viewIds.put(R.id.image22, 18);
        viewIds.put(R.id.image_view, 16);
        viewIds.put(R.id.irlugar, 24);
        viewIds.put(R.id.lyt_more, 23);
        viewIds.put(R.id.nombre, 20);
        viewIds.put(R.id.rating, 19);
        viewIds.put(R.id.title, 17);
    }

    public ComplaintDetailBinding(DataBindingComponent bindingComponent, View rootView) {
        // Asks for 28 slots, one more than the highest slot index used in viewIds.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 28, includes, viewIds));
    }

    public ComplaintDetailBinding(DataBindingComponent bindingComponent, View rootView, Object[] objects) {
        // Slot indices must match viewIds and the layout's tagged views; for example slot 24
        // (irlugar) goes to toggleButton and slot 21 (bt_toggle) to the toggle icon parameter.
        super(bindingComponent, rootView, 0, (RelativeLayout) objects[25], (RelativeLayout) objects[26], (RelativeLayout) objects[27], (ImageView) objects[21], (View) objects[22], (CircularImageView) objects[18], (ImageView) objects[16], (ImageView) objects[13], (ImageView) objects[14], (ImageView) objects[15], (MaterialButton) objects[24], (LinearLayout) objects[23], (LinearLayout) objects[20], (LinearLayout) objects[19], (TextView) objects[10], (TextView) objects[9], (TextView) objects[11], (LinearLayout) objects[17]);

        // Marks everything dirty while the constructor runs; invalidateAll at the end narrows it
        // to the full-rebind bit 0x4.
        dirtyFlags = -1;

        // Clears the tags mapBindings used to locate these views, so the views' tags are free
        // again after binding.
        photo1.setTag(null);
        photo2.setTag(null);
        photo3.setTag(null);

        scrollView = (ScrollView) objects[0];
        scrollView.setTag(null);

        subcategoryText = (TextView) objects[1];
        subcategoryText.setTag(null);

        detailsLayout = (LinearLayout) objects[12];
        detailsLayout.setTag(null);

        dateText = (TextView) objects[2];
        dateText.setTag(null);

        urbanizationText = (TextView) objects[3];
        urbanizationText.setTag(null);

        statusText = (TextView) objects[4];
        statusText.setTag(null);

        personNameText = (TextView) objects[5];
        personNameText.setTag(null);

        emailText = (TextView) objects[6];
        emailText.setTag(null);

        phoneText = (TextView) objects[7];
        phoneText.setTag(null);

        descriptionText = (TextView) objects[8];
        descriptionText.setTag(null);

        titleText.setTag(null);
        subtitleText.setTag(null);
        footerText.setTag(null);

        // Registers this binding on the root view so it can later be found from that view.
        setRootTag(rootView);

        // Sets 0x4 and requests the first bind, which fills every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 9 and 12 are the same ids passed to notifyPropertyChanged; any other id returns
        // false so the caller knows this layout has no such variable.
        if (9 == variableId) {
            setComplaint((ReporteQueja) variable);
        } else if (12 == variableId) {
            setShowDetails((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setComplaint(ReporteQueja complaint) {
        // Stored before the flag is set so the bind pass that the flag triggers already sees the
        // new value.
        this.complaint = complaint;
        // The lock matches the swap in executeBindings, so a bit set while a bind runs is kept for
        // the next pass rather than lost.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // Only schedules executeBindings; views keep their old content until that pass runs.
        super.requestRebind();
    }

    @Override
    public void setShowDetails(Boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        String complaintSubCategoriaQueja = null;

        Direccion complaintDireccion = null;

        String respuestaString = null;
        String respuestaToUpperCase = null;

        Date complaintCreatedAtToDate = null;
        String stringValueOfComplaintCreatedAtToDate = null;
        String complaintDescripcion = null;
        String descripcionToUpperCase = null;
        String complaintTelefono = null;
        String complaintApellidoMaterno = null;
        String direccionString = null;

        String complaintNombresComplaintApellidoPaternoComplaintApellidoMaterno = null;

        String direccionUrbanizacionTexto = null;

        String complaintNombres = null;
        List<String> respuestaImagesSolucion = null;
        String respuestaImagesSolucion2 = null;
        String respuestaImagesSolucion0 = null;
        String respuestaImagesSolucion1 = null;
        String direccionToUpperCase = null;
        String complaintEstatus = null;
        String complaintApellidoPaterno = null;
        Respuesta complaintRespuesta = null;
        Timestamp complaintCreatedAt = null;

        String complaintCorreo = null;

        boolean showDetails = false;

        // Takes a snapshot of the bits and clears them atomically; a setter called during the rest
        // of this method sets a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Reads the variables once so the whole pass uses one consistent value of each.
        ReporteQueja complaint = this.complaint;
        Boolean showDetails1 = this.showDetails;

        // True for 0x1 (complaint set) or 0x4 (full rebind); after only setShowDetails the flags
        // are 0x2 and 0x2 & 0x5 is 0, so no text or image is recomputed.
        if((dirtyFlags & 0x5L) != 0) {

            // Each later step checks its own input for null, so a null complaint or missing
            // address, answer or date leaves the matching strings null and the views are cleared
            // rather than failing.
            if(complaint != null) {

                complaintDireccion = complaint.getDireccion();
                complaintCorreo = complaint.getCorreo();
                complaintApellidoPaterno = complaint.getApellidoPaterno();
                complaintRespuesta = complaint.getRespuesta();
                complaintSubCategoriaQueja = complaint.getSubCategoriaQueja();
                complaintApellidoMaterno = complaint.getApellidoMaterno();
                complaintCreatedAt = complaint.getCreatedAt();
                complaintDescripcion = complaint.getDescripcion();
                complaintEstatus = complaint.getEstatus();
                complaintTelefono = complaint.getTelefono();
                complaintNombres = complaint.getNombres();

            }

            if(complaintDireccion != null) {
                direccionUrbanizacionTexto = complaintDireccion.getUrbanizacionTexto();

                // The whole address object's toString feeds the subtitle, separate from the
                // urbanization text taken above.
                direccionString = complaintDireccion.toString();
            }

            if(complaintRespuesta != null) {

                respuestaImagesSolucion = complaintRespuesta.getImagesSolucion();

                respuestaString = complaintRespuesta.toString();
            }

            if(complaintCreatedAt != null) {

                // Converts the Firebase Timestamp to java.util.Date so Date.toString can format it
                // below.
                complaintCreatedAtToDate = complaintCreatedAt.toDate();
            }

            if(complaintDescripcion != null) {
                // toUpperCase with no argument uses the device's default locale.
                descripcionToUpperCase = complaintDescripcion.toUpperCase();
            }

            if(direccionString != null) {
                direccionToUpperCase = direccionString.toUpperCase();
            }
            // getFromList gives null when the index is past the list end, so with one image only
            // photo1 gets a value and photo2 and photo3 get null.
            if(respuestaImagesSolucion != null) {
                respuestaImagesSolucion2 = getFromList(respuestaImagesSolucion, 2);
                respuestaImagesSolucion0 = getFromList(respuestaImagesSolucion, 0);
                respuestaImagesSolucion1 = getFromList(respuestaImagesSolucion, 1);
            }
            if(respuestaString != null) {
                respuestaToUpperCase = respuestaString.toUpperCase();
            }
            if(complaintCreatedAtToDate != null) {
                // Date.toString gives the default Java form such as "Tue Mar 05 14:30:00 CST
                // 2024", in the device's time zone.
                stringValueOfComplaintCreatedAtToDate = complaintCreatedAtToDate.toString();
            }

            complaintNombresComplaintApellidoPaternoComplaintApellidoMaterno = complaintNombres + " " + complaintApellidoPaterno + " " + complaintApellidoMaterno;

        }

        if((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so the detail sections are hidden until a
            // flag is set.
            showDetails = safeUnbox(showDetails1);
        }

        // Same mask as the computation block, so views are written only when their inputs were
        // recomputed in this pass.
        if((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.loadImage(this.photo1, respuestaImagesSolucion0);
            BindingAdapters.loadImage(this.photo2, respuestaImagesSolucion1);
            BindingAdapters.loadImage(this.photo3, respuestaImagesSolucion2);
            TextViewBindingAdapter.setText(subcategoryText, complaintSubCategoriaQueja);
            TextViewBindingAdapter.setText(dateText, stringValueOfComplaintCreatedAtToDate);
            TextViewBindingAdapter.setText(urbanizationText, direccionUrbanizacionTexto);
            TextViewBindingAdapter.setText(statusText, complaintEstatus);
            TextViewBindingAdapter.setText(personNameText, complaintNombresComplaintApellidoPaternoComplaintApellidoMaterno);
            TextViewBindingAdapter.setText(emailText, complaintCorreo);
            TextViewBindingAdapter.setText(phoneText, complaintTelefono);
            TextViewBindingAdapter.setText(descriptionText, descripcionToUpperCase);
            // The subtitle shows the upper-cased address and the footer the upper-cased answer.
            TextViewBindingAdapter.setText(subtitleText, direccionToUpperCase);
            TextViewBindingAdapter.setText(footerText, respuestaToUpperCase);
        }

        // Runs for 0x2 or 0x4; the footer's text comes from the complaint block, but whether it
        // shows depends only on this flag.
        if((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setVisible(detailsLayout, showDetails);
            BindingAdapters.setVisible(titleText, showDetails);
            BindingAdapters.setVisible(footerText, showDetails);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // No nested bindings exist here, so only this object's own bits are checked.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x4 alone already selects both the 0x5 and 0x6
            // blocks.
            dirtyFlags = 0x4L;
        }

        requestRebind();
    }
}
