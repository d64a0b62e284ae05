// Plain stand-in for App Inventor's RetValManager, the error channel to the REPL companion: a built
// app has no companion, so an error only goes to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", error);
  }
}
