/*
 * Receives the string value of the clicked row and its adapter position.
 */
package app.util;

/**
 * Told by SearchAdapter which row was clicked.
 */
public interface ItemClickListener {
    void onItemClick(String item, int position);
}
