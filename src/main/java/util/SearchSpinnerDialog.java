/*
 * Shows the given strings in a RecyclerView through SearchAdapter. Every change of the
 * SearchView's query is fed to the adapter's filter. A row click comes back through onItemClick,
 * which passes it to the ItemSelectedListener and then dismisses the dialog.
 */
package util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchListBaseBinding;
import app.util.ItemClickListener;
import app.util.SearchAdapter;

import mx.gob.peltenia.R;

/**
 * A list of items with a search field that filters them as typed. A click hands the item to the
 * listener and closes the dialog; the close views only close it.
 */
public class SearchSpinnerDialog extends DialogFragment implements ItemClickListener {
    private final List<String> items;
    private final ItemSelectedListener listener;

    public SearchSpinnerDialog(List<String> items, ItemSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchListBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_search_spinner, container, false);
        View root = binding.getRoot();
        // The dialog itself is the adapter's click listener, which is how a row click reaches
        // onItemClick below.
        SearchAdapter adapter = new SearchAdapter(items, this);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        SearchView searchView = root.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering has already happened while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter computes its results on a worker thread and publishes them later on the
                // main thread, so the rows change a moment after the keystroke. An empty query
                // brings the whole list back.
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        root.findViewById(R.id.closeImgView).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.closeTxtView).setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    public void onItemClick(String item, int position) {
        // The listener is told before dismiss, so it runs while the dialog is still attached.
        listener.onItemSelected(item, position);
        dismiss();
    }
}
