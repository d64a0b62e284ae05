// Stand-in for App Inventor's Form: a screen whose components stand in one vertical layout; it runs
// the screen's $define, then raises Initialize, and raises BackPressed on back.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
  private static Form activeForm;
  LinearLayout layout;
  private String appName;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    // Initialize is raised at once, before any layout pass, in this stub, unlike App Inventor,
    // which posts it until the screen has a size.
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  public abstract void $define();

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  /** Runs the component's Initialize method, where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException e) {
      // Nothing to initialise.
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  public void ActionBar(boolean enabled) {
    ActionBar actionBar = getActionBar();
    if (actionBar == null) {
      return;
    } else if (enabled) {
      actionBar.show();
    } else {
      actionBar.hide();
    }
  }

  public void AppName(String appName) {
    this.appName = appName;
  }

  /**
   * An unreadable image throws a Missing Asset error in this stub, unlike App Inventor, which logs
   * it and shows no background image.
   */
  public void BackgroundImage(String path) {
    layout.setBackground(asset(path));
  }

  public void Title(String title) {
    setTitle(title);
  }

  Drawable asset(String path) {
    try (InputStream in = getAssets().open(path)) {
      return new BitmapDrawable(getResources(), in);
    } catch (IOException e) {
      throw new YailRuntimeError("Cannot read the asset " + path, "Missing Asset");
    }
  }

  /** A component's size in pixels: -1 automatic, -2 fill parent, -1000-p p percent of the screen, else dp. */
  int length(int size, boolean vertical) {
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    if (size <= -1000) {
      return (-size - 1000) * (vertical ? metrics.heightPixels : metrics.widthPixels) / 100;
    } else if (size < 0) {
      return size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    return Math.round(size * metrics.density);
  }
}
