/*
 * Receives the picked text together with the position the adapter reported with it.
 */
package util;

/**
 * Told by SearchSpinnerDialog which item was picked.
 */
public interface ItemSelectedListener {
    void onItemSelected(String item, int position);
}
