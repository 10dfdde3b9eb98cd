/*
 * Hosts the navigation graph and toolbar, and runs sign-in and sign-out through an AuthManager.
 * onCreate binds the layout, finds the NavController, builds the app-bar configuration, attaches
 * the toolbar to it, and then creates the AuthManager. The menu handler, onActivityResult and
 * signOut all use that AuthManager. A menu choice opens the reports list, starts sign-in, or
 * offers sign-out in a snackbar. Sign-out results arrive as LiveData and sign-in results through
 * an activity-result callback, and success in either case navigates to the login destination.
 */
package mx.gob.peltenia;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import app.util.AuthManager;

import com.google.android.material.snackbar.Snackbar;

import app.databinding.ToolbarBinding;

import app.queja.ui.QuejaFragmentDirections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import mx.gob.peltenia.data.Result;

import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

public final class MainActivity extends AppCompatActivity {

  public AppBarConfiguration appBarConfiguration;
  public ToolbarBinding binding;
  public NavController navController;
  public AuthManager authManager;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
    navController = Navigation.findNavController(this, R.id.nav_host_fragment);
    // Top-level destinations come from the graph root, and no drawer layout is set. When the
    // controller cannot go up, the fallback returns false, so onSupportNavigateUp falls through to
    // the superclass.
    appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph())
        .setOpenableLayout(null)
        .setFallbackOnNavigateUpListener(FalseSupplier.INSTANCE::invoke)
        .build();

    // Forces the light theme whatever the system setting is.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    // The toolbar must be the support action bar before setupActionBarWithNavController can update
    // its title and Up button.
    setSupportActionBar(binding.toolbar);

    NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

    // The menu and activity-result handlers use this field without a null check, so it has to be
    // set here before they can run.
    authManager = new AuthManager(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_show_reports:
        // Opens the reports list with "ALL" passed as both arguments of the generated action.
        navController.navigate(
            QuejaFragmentDirections.factory.actionToSelmeLix("ALL", "ALL")
        );
        break;
      case R.id.action_sign_in:
        // The sign-in flow starts only when no user is signed in, and its result comes back
        // through onActivityResult.
        if (!authManager.isSignedIn()) {
          authManager.startSignIn();
        } else {
          Toolbar toolbar = binding.toolbar;
          String currentEmail = authManager.getCurrentEmail();
          // When the email is null, a literal fallback is used as the single format argument.
          String message = getString(R.string.prompt_already_login,
          new Object[]{ currentEmail != null ? currentEmail : "You're " });
          Snackbar.make(toolbar, message, Snackbar.LENGTH_LONG)
              .setAction(R.string.prompt_sign_out, it -> signOut())
              .setActionTextColor(Color.RED)
              .show();
        }
        break;
      case R.id.actions_exportar_reporte:
        // Tapping the export item only hides it; nothing else happens here.
        item.setVisible(false);
        break;
      default:
        // Unhandled items return whatever the superclass reports, while every handled case breaks
        // out to return true.
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  /**
   * Both a successful sign-in and a successful sign-out navigate here.
   */
  public final void navigateToLogin() {
    navController.navigate(R.id.loginFragment);
  }

  @Override public boolean onSupportNavigateUp() {
    // The NavController handles Up first, and the default behaviour runs only when it cannot
    // navigate.
    return NavigationUI.navigateUp(navController, appBarConfiguration)
        || super.onSupportNavigateUp();
  }

  public final void signOut() {
    // The activity is the lifecycle owner, so delivery stops once it is destroyed. Each call
    // registers another observer on the returned LiveData.
    authManager
        .signOut().observe(this, this::onAuthResult);
  }

  private void onAuthResult(Result r) {
    // A null value is ignored, as is any result that is neither Success nor Error.
    if (null == r) {
      return;
    }
    if (r instanceof Result.Success) {
      navigateToLogin();
    } else if (r instanceof Result.Error) {
      String localizedMessage = ((Result.Error) r).getException().getLocalizedMessage();
      Snackbar.make(binding.getRoot(),
          localizedMessage == null ? "Unknown Error" : localizedMessage,
          Snackbar.LENGTH_LONG).show();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded whatever its request code, and AuthManager reports sign-in
    // outcomes through the callback.
    authManager.handleSignInResult(requestCode, resultCode, data, new SignInResultCallback());
  }

  /**
   * Adapts the two-argument Kotlin callback that AuthManager expects, taking a sign-in flag and an
   * exception.
   */
  final class SignInResultCallback extends Lambda implements Function2 {

    public SignInResultCallback() {
      super(2);
    }

    public final void showLoginResult(boolean authenticated, Exception e) {
      if (authenticated) {
        navigateToLogin();
      } else {
        Toolbar toolbar = binding.toolbar;
        String reason = "Unknown Error";
        // A null exception or a null message leaves "Unknown Error" as the reason in the prompt.
        if (e != null) {
          String localizedMessage = e.getLocalizedMessage();
          if (localizedMessage != null) {
            reason = localizedMessage;
          }
        }
        String message =
          MainActivity.this.getString(
              R.string.prompt_failed_to_login,
              new Object[]{ reason });
        Snackbar.make(toolbar, message, Snackbar.LENGTH_LONG)
            .show();
      }
    }

    @Override
    public Object invoke(Object authenticated, Object error) {
      // The first argument is unboxed to boolean, so it has to be a non-null Boolean. The function
      // returns Unit because the Kotlin caller expects one.
      showLoginResult((Boolean) authenticated, (Exception) error);
      return Unit.INSTANCE;
    }
  }

}
