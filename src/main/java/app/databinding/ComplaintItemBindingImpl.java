/*
 * Fills one complaint card from a ReporteQueja. setComplaint stores the report, sets dirty bit 0x1
 * and asks for a rebind. executeBindings later reads the report, derives display strings and
 * pushes them into the text and image views. The constructor gets all 27 views of the inflated
 * root through mapBindings, hands most of them to the ComplaintSummaryBinding2 constructor and
 * keeps nine as its own fields. It then calls invalidateAll so the first pass binds everything.
 * mDirtyFlags is the state shared by the setters and executeBindings, and every read or write of
 * it synchronizes on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.Timestamp;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.Date;
import java.util.List;

import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Direccion;
import mx.gob.peltenia.data.ReporteQueja;
import mx.gob.peltenia.data.Respuesta;

public class ComplaintItemBindingImpl extends ComplaintSummaryBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slot in the array that mapBindings fills, here slots 14 to 26;
        // slots 0 to 13 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.image22, 16);
        sViewsWithIds.put(R.id.rating, 17);
        sViewsWithIds.put(R.id.nombre, 18);
        sViewsWithIds.put(R.id.bt_toggle, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.lyt_more, 21);
        sViewsWithIds.put(R.id.respuesta, 22);
        sViewsWithIds.put(R.id.irlugar, 23);
        sViewsWithIds.put(R.id.add_image_button11, 24);
        sViewsWithIds.put(R.id.add_image_button22, 25);
        sViewsWithIds.put(R.id.add_image_button33, 26);
    }

    // views
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView subcategoryText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView descriptionText;
    /**
     * Bit set of pending work, where 0x1 means the complaint changed and 0x4 means a full rebind.
     * It starts as -1 (all bits set) until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ComplaintItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 27 slots, indexed as in
        // sViewsWithIds; the second constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ComplaintItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. The cast slots are passed by
        // position, so their order has to follow the superclass constructor's parameters.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[26]
                , (ImageView) bindings[19]
                , (View) bindings[20]
                , (CircularImageView) bindings[16]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (MaterialButton) bindings[23]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[22]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[15]
        );
        // Tags are cleared once mapBindings has read them, which leaves the views' tag slots free.
        this.photo1.setTag(null);
        this.photo2.setTag(null);
        this.photo3.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.subcategoryText = (TextView) bindings[1];
        this.subcategoryText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.emailText = (TextView) bindings[6];
        this.emailText.setTag(null);
        this.phoneText = (TextView) bindings[7];
        this.phoneText.setTag(null);
        this.descriptionText = (TextView) bindings[8];
        this.descriptionText.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass sees complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so it replaces other pending bits with 0x4, which the 0x5
            // mask in executeBindings matches.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 routes to setComplaint and id 12 to setShowDetails; any other id returns false to
        // report that it is not handled.
        if (9 == variableId) {
            setComplaint((ReporteQueja) variable);
        } else if (12 == variableId) {
            // The cast throws ClassCastException if a value for id 12 is not a Boolean.
            setShowDetails((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setComplaint(@Nullable ReporteQueja Complaint) {
        // Stored before the dirty bit is set, so the rebind requested afterwards reads the new
        // report. A null report is accepted, and executeBindings then passes null to the image
        // setters and to most text views.
        this.mComplaint = Complaint;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 9 changed before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setShowDetails(@Nullable Boolean ShowDetails) {
        // not used.
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a copy of the flags and clears them under the lock. A setter that runs during the
        // pass therefore sets a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step of this pass uses the same report.
        ReporteQueja complaint = mComplaint;

        Direccion address = null;
        Respuesta answer = null;
        Timestamp createdAt = null;
        List<String> complaintImages = null;
        Date createdAtDate = null;
        String names = null;
        String lastName = null;
        String lastName2 = null;
        String addressString = null;
        String answerString = null;
        String suburb = null;
        String created = null;
        String fullName = null;
        String phone = null;
        String email = null;
        String photo11 = null;
        String subcategory = null;
        String photo21 = null;
        String photo31 = null;
        String description = null;
        String status = null;

        // 0x5 matches the complaint bit 0x1 and the full-rebind bit 0x4. For example, after
        // construction the flags are 0x4, and 0x4 & 0x5 = 4, so all values are derived.
        if ((dirtyFlags & 0x5L) != 0) {

            if (complaint != null) {
                // read complaint.direccion
                address = complaint.getDireccion();
                // read complaint.correo
                email = complaint.getCorreo();
                // read complaint.apellidoPaterno
                lastName = complaint.getApellidoPaterno();
                // read complaint.respuesta
                answer = complaint.getRespuesta();
                // read complaint.subCategoriaQueja
                subcategory = complaint.getSubCategoriaQueja();
                // read complaint.apellidoMaterno
                lastName2 = complaint.getApellidoMaterno();
                // read complaint.createdAt
                createdAt = complaint.getCreatedAt();
                // read complaint.images
                complaintImages = complaint.getImages();
                // read complaint.descripcion
                description = complaint.getDescripcion();
                // read complaint.estatus
                status = complaint.getEstatus();
                // read complaint.telefono
                phone = complaint.getTelefono();
                // read complaint.nombres
                names = complaint.getNombres();
            }
            // The address view gets only the suburb text, while the address's whole toString,
            // upper-cased, goes to titleText.
            if (address != null) {
                // read complaint.direccion.urbanizacionTexto
                suburb = address.getUrbanizacionTexto();
                // read complaint.direccion.toString()
                addressString = address.toString();
            }
            // The answer's toString becomes the subtitle text; when there is no answer the
            // subtitle gets null.
            if (answer != null) {
                // read complaint.respuesta.toString()
                answerString = answer.toString();
            }
            if (createdAt != null) {
                // read complaint.createdAt.toDate()
                createdAtDate = createdAt.toDate();
            }
            // getFromList returns null for an index past the list end. A report with one image
            // therefore sets photo11 and leaves photo21 and photo31 null.
            if (complaintImages != null) {
                photo11 = getFromList(complaintImages, 0);
                photo21 = getFromList(complaintImages, 1);
                photo31 = getFromList(complaintImages, 2);
            }
            // Each upper-casing step is guarded against null, so a missing field stays null.
            // toUpperCase with no argument uses the device's default locale.
            if (description != null) {
                // read complaint.descripcion.toUpperCase()
                description = description.toUpperCase();
            }
            // read complaint.nombres + " "
            fullName = names + " ";
            if (addressString != null) {
                // read complaint.direccion.toString().toUpperCase()
                addressString = addressString.toUpperCase();
            }
            if (answerString != null) {
                // read complaint.respuesta.toString().toUpperCase()
                answerString = answerString.toUpperCase();
            }
            // Date.toString formats the moment in the device's default time zone.
            if (createdAtDate != null) {
                // read complaint.createdAt.toDate().toString()
                created = createdAtDate.toString();
            }
            // read complaint.nombres + " " + complaint.apellidoPaterno
            fullName = fullName + lastName;
            // read complaint.nombres + " " + complaint.apellidoPaterno + " "
            fullName = fullName + " ";
            // read complaint.nombres + " " + complaint.apellidoPaterno + " " + complaint.apellidoMaterno
            fullName = fullName + lastName2;
        }
        // Same mask as the derivation block, so views are written only in passes where the values
        // were derived.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null URL reaches setImageUrl for every slot beyond the number of images in the
            // report.
            com.app.core.ui.BindingsKt.setImageUrl(this.photo1, photo11);
            com.app.core.ui.BindingsKt.setImageUrl(this.photo2, photo21);
            com.app.core.ui.BindingsKt.setImageUrl(this.photo3, photo31);
            TextViewBindingAdapter.setText(this.subcategoryText, subcategory);
            TextViewBindingAdapter.setText(this.dateText, created);
            TextViewBindingAdapter.setText(this.addressText, suburb);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.nameText, fullName);
            TextViewBindingAdapter.setText(this.emailText, email);
            TextViewBindingAdapter.setText(this.phoneText, phone);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            // titleText and subtitleText come from the superclass and get the upper-cased address
            // and answer strings.
            TextViewBindingAdapter.setText(this.titleText, addressString);
            TextViewBindingAdapter.setText(this.subtitleText, answerString);
        }
    }
}
