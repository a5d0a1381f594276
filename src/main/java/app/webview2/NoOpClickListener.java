/*
 * A dialog click listener that ignores every click and holds no state.
 */
package app.webview2;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
