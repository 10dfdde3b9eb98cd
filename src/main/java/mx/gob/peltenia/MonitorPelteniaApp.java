/*
 * Runs once when the process starts and turns on Firestore's local persistence, so reads and
 * writes can use an on-device cache.
 */
package mx.gob.peltenia;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

import android.app.Application;

public class MonitorPelteniaApp extends Application {

  @Override
  public void onCreate() {
    super.onCreate();

    FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    FirebaseFirestoreSettings settings =
        new FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(true)
            .build();
    // Firestore settings have to be applied before the instance is used for anything else, and
    // Application.onCreate runs before any activity.
    firebaseFirestore.setFirestoreSettings(settings);
  }
}
