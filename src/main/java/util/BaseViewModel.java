/*
 * Implements data binding's Observable on top of ViewModel. Callbacks a binding adds are kept in a
 * PropertyChangeRegistry and dropped when the binding removes them.
 */
package util;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

/**
 * A ViewModel that bindings can observe.
 */
public abstract class BaseViewModel extends ViewModel implements Observable {

    /**
     * There is one registry per ViewModel. Because a ViewModel survives configuration changes,
     * callbacks stay in the registry until they are removed.
     */
    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}
