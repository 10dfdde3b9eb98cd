/*
 * Renders one ReporteQueja into a card: first image, status, full name, contact data, description,
 * address, response and subcategory. A Boolean shows or hides an inner ConstraintLayout. Nothing
 * inside the complaint is observed, so setComplaint and setFlag are the only triggers. Each sets a
 * dirty bit and schedules executeBindings, which snapshots the bits and refreshes the text group
 * (mask 0x5) or the visibility (mask 0x6). invalidateAll sets 0x4, which both masks include.
 */
package app.databinding;

import android.view.View;

import java.util.List;

import adapters.BindingAdapters;
import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Direccion;
import mx.gob.peltenia.data.ReporteQueja;
import mx.gob.peltenia.data.Respuesta;

public class ComplaintSummaryBindingImpl extends ReporteQuejaBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12–20 of the 21-slot bindings array hold views found only by id. Slots 0–11 hold
        // the views with binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rating, 12);
        sViewsWithIds.put(R.id.nombre, 13);
        sViewsWithIds.put(R.id.bt_toggle, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.lyt_more, 16);
        sViewsWithIds.put(R.id.image1, 17);
        sViewsWithIds.put(R.id.name1, 18);
        sViewsWithIds.put(R.id.rating1, 19);
        sViewsWithIds.put(R.id.reviews_text1, 20);
    }
    /**
     * These are cast from slots 0 and 3–10 in the constructor. The other bound views arrive
     * through the superclass constructor.
     */
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final android.widget.TextView urbanizacionText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView fullNameText;
    public final android.widget.TextView emailText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView addressText;

    public ComplaintSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ComplaintSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots because complaint and flag are plain variables. That is why
        // onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[15]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            );
        // setTag(null) removes the binding marker that mapBindings used to locate each view.
        this.avatarImage.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.constraintLayout.setTag(null);
        this.urbanizacionText = (android.widget.TextView) bindings[3];
        this.urbanizacionText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.fullNameText = (android.widget.TextView) bindings[5];
        this.fullNameText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[6];
        this.emailText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[7];
        this.phoneText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[8];
        this.descriptionText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[9];
        this.addressText.setTag(null);
        this.responseText.setTag(null);
        this.subcategoryText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x4 and queues the first bind.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in. Any pending 0x1 or 0x2 is dropped, but 0x4 satisfies
     * both masks, so no update is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 12 is the visibility flag and 9 is the complaint. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setComplaint((ReporteQueja) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Changing fields of the same ReporteQueja after this call does not refresh the card. Call
     * this again, or invalidateAll, so that bit 0x1 re-reads every getter.
     */
    public void setComplaint(ReporteQueja Complaint) {
        this.mComplaint = Complaint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Null is accepted here and later unboxed to false.
     */
    public void setFlag(Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * No slots are registered, so no callback can arrive and this returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads both variables once into locals and computes the strings only when bit 0x1 or 0x4 is
     * set. It then writes views in two groups with the same masks, so a pass started only by
     * setFlag touches nothing but constraintLayout's visibility.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock. A setter that runs during this pass sets a new bit
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReporteQueja complaint = mComplaint;
        java.lang.Boolean flag = mFlag;
        java.lang.String imagesItem0Complaint = null;
        java.lang.String complaintDireccionUrbanizacionTexto = null;
        java.lang.String complaintEstatus = null;
        java.lang.String complaintFullName = null;
        java.lang.String complaintCorreo = null;
        java.lang.String complaintTelefono = null;
        java.lang.String complaintDescripcionToUpperCase = null;
        java.lang.String complaintDireccionToStringToUpperCase = null;
        java.lang.String complaintRespuestaToStringToUpperCase = null;
        java.lang.String complaintSubCategoriaQueja = null;
        boolean flagSafeUnboxFlag = false;

        // Example: nombres "Ana", apellidoPaterno "Ruiz" and apellidoMaterno "Lopez" produce
        // fullNameText "Ana Ruiz Lopez". The description and the toString() of direccion and
        // respuesta are upper-cased with String.toUpperCase(), which follows the default locale.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String complaintApellidoMaterno = null;
            Direccion complaintDireccion = null;
            java.lang.String complaintApellidoPaterno = null;
            Respuesta complaintRespuesta = null;
            List<java.lang.String> complaintImages = null;
            java.lang.String complaintDescripcion = null;
            java.lang.String complaintNombres = null;
            java.lang.String complaintDireccionToString = null;
            java.lang.String complaintRespuestaToString = null;

            // With a null complaint every local stays null, so each TextView and the image adapter
            // receive null.
            if (complaint != null) {
                // read complaint.apellidoMaterno
                complaintApellidoMaterno = complaint.getApellidoMaterno();
                // read complaint.direccion
                complaintDireccion = complaint.getDireccion();
                // read complaint.correo
                complaintCorreo = complaint.getCorreo();
                // read complaint.apellidoPaterno
                complaintApellidoPaterno = complaint.getApellidoPaterno();
                // read complaint.respuesta
                complaintRespuesta = complaint.getRespuesta();
                // read complaint.images
                complaintImages = complaint.getImages();
                // read complaint.descripcion
                complaintDescripcion = complaint.getDescripcion();
                // read complaint.estatus
                complaintEstatus = complaint.getEstatus();
                // read complaint.subCategoriaQueja
                complaintSubCategoriaQueja = complaint.getSubCategoriaQueja();
                // read complaint.telefono
                complaintTelefono = complaint.getTelefono();
                // read complaint.nombres
                complaintNombres = complaint.getNombres();
            }

            // A null direccion leaves urbanizacionText and addressText with null while the other
            // fields still bind.
            if (complaintDireccion != null) {
                // read complaint.direccion.urbanizacionTexto
                complaintDireccionUrbanizacionTexto = complaintDireccion.getUrbanizacionTexto();
                // read complaint.direccion.toString()
                complaintDireccionToString = complaintDireccion.toString();
            }
            if (complaintRespuesta != null) {
                // read complaint.respuesta.toString()
                complaintRespuestaToString = complaintRespuesta.toString();
            }
            // getFromList returns null instead of throwing when the list is empty, so a complaint
            // without images passes null to setImageUrl.
            if (complaintImages != null) {
                // read complaint.images.get(0)
                imagesItem0Complaint = androidx.databinding.ViewDataBinding.getFromList(complaintImages, 0);
            }
            if (complaintDescripcion != null) {
                // read complaint.descripcion.toUpperCase()
                complaintDescripcionToUpperCase = complaintDescripcion.toUpperCase();
            }
            // read complaint.nombres + " " + complaint.apellidoPaterno + " " + complaint.apellidoMaterno
            complaintFullName = ((((complaintNombres) + (" ")) + (complaintApellidoPaterno)) + (" ")) + (complaintApellidoMaterno);
            if (complaintDireccionToString != null) {
                // read complaint.direccion.toString().toUpperCase()
                complaintDireccionToStringToUpperCase = complaintDireccionToString.toUpperCase();
            }
            if (complaintRespuestaToString != null) {
                // read complaint.respuesta.toString().toUpperCase()
                complaintRespuestaToStringToUpperCase = complaintRespuestaToString.toUpperCase();
            }
        }
        // Runs for bit 0x2 (setFlag) or 0x4. A complaint change alone does not re-read the flag.
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(flag)
            flagSafeUnboxFlag = androidx.databinding.ViewDataBinding.safeUnbox(flag);
        }
        // All ten views update together whenever the complaint changes, because there is no
        // per-field dirty bit.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setImageUrl(this.avatarImage, imagesItem0Complaint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urbanizacionText, complaintDireccionUrbanizacionTexto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, complaintEstatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameText, complaintFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, complaintCorreo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, complaintTelefono);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, complaintDescripcionToUpperCase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, complaintDireccionToStringToUpperCase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.responseText, complaintRespuestaToStringToUpperCase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subcategoryText, complaintSubCategoriaQueja);
        }
        // safeUnbox has already turned a null flag into false, so BindingAdapters.setVisible
        // receives false in that case.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.constraintLayout, flagSafeUnboxFlag);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): complaint
        flag 1 (0x2L): flag
        flag 2 (0x4L): null
    flag mapping end*/
}
