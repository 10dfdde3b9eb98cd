package mx.gob.peltenia.ui.getLocation

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

// El panel inferior no reacciona a cambios de estado ni al arrastre
class BottomSheetListener : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Both methods are abstract in BottomSheetCallback, so they must be overridden, even empty.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
