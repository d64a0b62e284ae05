/*
 * Checks the About screen under Robolectric, on top of the App Inventor and Kawa stubs: what its
 * definition puts on screen, and how the stub EventDispatcher routes events to handlers bound in
 * the form's environment. Tests bind names and procedures there directly and re-register events to
 * reach paths the screen never takes. They then look for started activities, alerts and the
 * activity's result.
 */
package com.minevel.flah_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.youngandroid.runtime;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutTest {
  /**
   * JUnit builds a new instance per test, so each test has its own About, already past $define and
   * Initialize.
   */
  private final About about = Robolectric.buildActivity(About.class).setup().get();

  private ViewGroup layout() {
    // The content frame's first child is the form's vertical layout, whose children are the
    // components in the order they were created.
    return (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
  }

  private String startedActivity() {
    // Each call takes the next intent off Robolectric's queue of started activities, so a start is
    // seen only once; null means none is waiting.
    Intent started = shadowOf(about).getNextStartedActivity();
    return started == null ? null : started.getComponent().getClassName();
  }

  @Test
  public void startBuildsTheScreen() {
    assertEquals("About", about.getTitle().toString());
    assertTrue(about.getActionBar().isShowing());
    TextView button1 = (TextView) layout().getChildAt(1);
    assertEquals("Funy SMS", button1.getText().toString());
    assertEquals(0xFFF44336, button1.getCurrentTextColor());
    assertTrue(button1.getTypeface().isBold());
    int screenHeight = about.getResources().getDisplayMetrics().heightPixels;
    // Form.length turns a percent p into p*heightPixels/100: 50 percent of 800 pixels is 400, the
    // same as 800/2.
    assertEquals(screenHeight / 2, layout().getChildAt(0).getLayoutParams().height);
  }

  @Test
  public void initializeLoadsTheAd() {
    // A single entry shows that Initialize called LoadAd once, during setup, with test mode off.
    assertEquals(List.of("ca-app-pub-0000000000000000/0000000000 (test mode off)"), about.AdMob_Banner1.loadRequests);
  }

  @Test
  public void tapOnButton1OpensSms() {
    layout().getChildAt(1).performClick();
    assertEquals("com.minevel.flah_light.SMS", startedActivity());
    // No generic any$Button$Click handler is defined: the generic event is ignored, with no alert.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void backClosesTheScreenWithScreen1() {
    // Android's Activity handles back on the key up of a tracked press, so both the down and the
    // up are sent.
    about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertTrue(about.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(about).getResultCode());
    // The value reaches the result through runtime's close-screen-with-value, which stores it as a
    // string under RESULT_NAME and finishes.
    assertEquals("Screen1", shadowOf(about).getResultIntent().getStringExtra(runtime.RESULT_NAME));
  }

  @Test
  public void eventsReachOnlyTheComponentBoundUnderTheirName() {
    // An event for a name that is not bound is unregistered: once the name is bound, it is not routed.
    EventDispatcher.registerEventForDelegation(about, "Ghost", "LongClick");
    assertFalse(EventDispatcher.dispatchEvent(about.Button1, "LongClick"));
    about.addToFormEnvironment(misc.string$To$Symbol("Ghost"), about.Button1);
    // Ghost$LongClick is bound to Button1's Click handler, so a routed LongClick starts the SMS
    // screen just as a tap does.
    about.addToFormEnvironment(misc.string$To$Symbol("Ghost$LongClick"), about.Button1$Click);
    assertFalse(EventDispatcher.dispatchEvent(about.Button1, "LongClick"));
    assertNull(startedActivity());
    EventDispatcher.registerEventForDelegation(about, "Ghost", "LongClick");
    // Registered again after the binding, Ghost now reaches that handler, and dispatch reports the
    // event as handled.
    assertTrue(EventDispatcher.dispatchEvent(about.Button1, "LongClick"));
    assertEquals("com.minevel.flah_light.SMS", startedActivity());

    // Another instance than the one bound under "Button1" raises Click: it is not handled.
    assertFalse(EventDispatcher.dispatchEvent(new Button(about), "Click"));
    assertNull(startedActivity());
  }

  @Test
  public void aFailingHandlerShowsAnAlertThatClosesTheScreen() {
    // Label1 has no Click handler: applying the missing handler fails as a plain runtime error.
    EventDispatcher.registerEventForDelegation(about, "Label1", "Click");
    EventDispatcher.dispatchEvent(about.Label1, "Click");
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

    // Without the banner in the form's environment, Initialize's LoadAd fails with the runtime's own error.
    about.form$Mnenvironment = Environment.make("About");
    // With only the form and its Initialize handler bound, runtime.lookup finds no banner and
    // throws a YailRuntimeError whose error type becomes the alert's title.
    about.addToFormEnvironment(About.ABOUT_SYMBOL, about);
    about.addToFormEnvironment(About.ABOUT_INITIALIZE_SYMBOL, about.About$Initialize);
    EventDispatcher.dispatchEvent(about, "Initialize");
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Unknown Component", shadowOf(alert).getTitle());
    assertFalse(about.isFinishing());
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // The dialog's button click is delivered as a message on the main looper, so the looper is
    // idled before finish shows.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(about.isFinishing());
  }

  @Test
  public void aPermissionErrorOfAComponentsHandlerRaisesPermissionDenied() {
    List<Object> denied = new ArrayList<>();
    about.addToFormEnvironment(misc.string$To$Symbol("Button1$Click"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw new PermissionException("CAMERA");
      }
    });
    about.addToFormEnvironment(misc.string$To$Symbol("About$PermissionDenied"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        return denied.addAll(List.of(args));
      }
    });
    EventDispatcher.registerEventForDelegation(about, "About", "PermissionDenied");
    about.Button1.Click();
    // Form.PermissionDenied raised the event with the component, the failing event's name and the
    // permission, in that order.
    assertEquals(List.of(about.Button1, "Click", "CAMERA"), denied);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void stringAppendJoinsSymbolNames() throws Throwable {
    assertSame(misc.string$To$Symbol("Button1$Click"),
        About.string$Mnappend(new Object[] {misc.string$To$Symbol("Button1"), misc.string$To$Symbol("$Click")}));
    assertThrows(WrongType.class, () -> About.string$Mnappend(new Object[] {misc.string$To$Symbol("Button1"), "Click"}));
  }
}
