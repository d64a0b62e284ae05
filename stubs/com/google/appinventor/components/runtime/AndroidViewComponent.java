// Stand-in for App Inventor's visible components: a view in its form's layout.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
  final Form container;
  final View view;

  AndroidViewComponent(Form container, View view) {
    this.container = container;
    this.view = view;
    container.layout.addView(view, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container;
  }

  public void Height(int height) {
    view.getLayoutParams().height = container.length(height, true);
    view.requestLayout();
  }
}
