/*
 * Stand-in for Google Maps' SupportMapFragment (not the real library): an empty view holding a new
 * GoogleMap stand-in, handed to onMapReady on the main thread and stopped when the view is destroyed.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap();
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map.stop();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // The map is read when the post runs, so before onCreateView this hands over null; Google
        // Maps waits for the map.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
