// Stand-in for an ad banner service: a grey strip in the layout; LoadAd keeps each request (unit id,
// test mode) so a run can see it, and loads nothing: no network.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class ThunkableAdMobBanner extends AndroidViewComponent {
  public final List<String> loadRequests = new ArrayList<>();
  private String adUnitId;
  private boolean testMode;

  public ThunkableAdMobBanner(Form container) {
    super(container, new View(container));
    view.setBackgroundColor(Color.LTGRAY);
    view.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
    Height(50);
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void TestMode(boolean testMode) {
    this.testMode = testMode;
  }

  public void LoadAd() {
    loadRequests.add(adUnitId + (testMode ? " (test mode on)" : " (test mode off)"));
  }
}
