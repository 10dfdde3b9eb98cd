/*
 * Loads the seed file, optionally signs in with the account given by the system properties, then
 * launches MainActivity and lets it run for three seconds. It then draws the window's decor view
 * into a bitmap, saves it as target/start.png, and prints the visible texts by walking the view
 * tree.
 */
package mx.gob.peltenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches MainActivity under Robolectric on the stand-ins with the
 * seed data of stubs/, lets it settle, writes target/start.png and prints the texts on the screen.
 * With -Dstart.email and -Dstart.password it signs in with a seeded account first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class StartApp {

  @Test
  public void start() throws Exception {
    stubs.SeedData.load(new File("stubs/seed.json"));
    String email = System.getProperty("start.email");
    if (email != null && !email.isEmpty()) {
      // The password property defaults to empty when only the email is given.
      FirebaseAuth.getInstance().signInWithEmailAndPassword(email, System.getProperty("start.password", ""));
    }
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View root = activity.getWindow().getDecorView();
    // The three-second idle gives asynchronous loads time to finish before the screen is drawn, so
    // the picture shows loaded content.
    TestSupport.idleFor(3000);
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen written to " + png.getAbsolutePath() + "; texts on it:");
    printTexts(root);
  }

  private static void printTexts(View view) {
    // Hidden views and their whole subtrees are skipped, so only what is on screen is printed.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof EditText) {
      EditText field = (EditText) view;
      // An empty field prints its hint, so blank inputs still show what they ask for.
      System.out.println("  [field] " + (field.getText().length() > 0 ? field.getText() : field.getHint()));
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
