// Stand-in for App Inventor's Button: a button whose tap raises Click; an image, once set, is its
// background in place of the colour.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class Button extends AndroidViewComponent {
  private final android.widget.Button button;
  private Drawable image;

  public Button(Form container) {
    super(container, new android.widget.Button(container));
    button = (android.widget.Button) view;
    button.setOnClickListener(clicked -> Click());
  }

  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }

  public void BackgroundColor(int argb) {
    if (image == null) {
      button.setBackgroundColor(argb);
    }
  }

  public void FontBold(boolean bold) {
    button.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void FontSize(float size) {
    button.setTextSize(size);
  }

  /**
   * An unreadable image throws a Missing Asset error in this stub, unlike App Inventor, which logs
   * the failure instead.
   */
  public void Image(String path) {
    image = container.asset(path);
    button.setBackground(image);
  }

  public void Text(String text) {
    button.setText(text);
  }

  public void TextColor(int argb) {
    button.setTextColor(argb);
  }

  public void Width(int width) {
    button.getLayoutParams().width = container.length(width, false);
    button.requestLayout();
  }
}
