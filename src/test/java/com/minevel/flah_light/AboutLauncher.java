/*
 * Asserts nothing and only reports: Robolectric brings About up, the view tree is printed depth
 * first from the decor view, and then that view is drawn into a bitmap, which native graphics mode
 * fills with real pixels.
 */
package com.minevel.flah_light;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts About as Android starts it, prints each view of its window (class, text, size) and writes
 * a picture of the window to target/about.png. Run by name: mvn -B test -Dtest=AboutLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutLauncher {
  @Test
  public void start() throws Exception {
    // setup() runs create through resume and makes the window visible, so the decor view is laid
    // out with a nonzero size; createBitmap would throw on a zero one.
    About about = Robolectric.buildActivity(About.class).setup().get();
    View window = about.getWindow().getDecorView();
    print(window, "");
    Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(picture));
    try (FileOutputStream out = new FileOutputStream("target/about.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Picture of the window: target/about.png");
  }

  private static void print(View view, String indent) {
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getName() + text + " " + view.getWidth() + "x" + view.getHeight());
    // Children are printed two more spaces in per level, so the indent shows each view's depth.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
