/*
 * Launches the app with no user and checks that the toolbar is the action bar and the start
 * destination is the login fragment. It then navigates to signup and back with the up action.
 */
package mx.gob.peltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.gob.peltenia.ui.login.LoginFragment;

/** The start shows the toolbar as the action bar and the nav host at login; up goes back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startsAtLoginWithToolbarAndNavigatesUp() {
    MainActivity activity = TestSupport.launch();

    assertSame(activity.binding.toolbar, activity.findViewById(R.id.toolbar));
    assertTrue(activity.getSupportActionBar() != null);
    assertEquals(R.id.loginFragment, TestSupport.currentDestination(activity));
    assertTrue(TestSupport.currentFragment(activity) instanceof LoginFragment);

    activity.navController.navigate(R.id.action_loginFragment_to_signupFragment);
    TestSupport.idle();
    assertEquals(R.id.signupFragment, TestSupport.currentDestination(activity));
    // Returns true because the nav controller had a back entry to pop, from signup to login.
    assertTrue(activity.onSupportNavigateUp());
    TestSupport.idle();
    assertEquals(R.id.loginFragment, TestSupport.currentDestination(activity));
  }
}
