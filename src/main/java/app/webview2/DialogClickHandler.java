/*
 * A dialog button handler with two behaviours, chosen by kind. Kind 0 routes the stored URL
 * through ActionRouter from the section's activity. Any other kind confirms a JavaScript prompt
 * with the text typed into the layout's value field. The pressed button is never read, so every
 * button bound to this handler acts the same.
 */
package app.webview2;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import app.webview3.WebViewChromeClient;

import com.gpshopper.pcrichard.R;

import java.util.List;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object owner;
  public final Object data;

  public DialogClickHandler(Object owner, int kind, Object data) {
    this.kind = kind;
    this.owner = owner;
    this.data = data;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int kind = this.kind;
    Object data = this.data;
    Object owner = this.owner;
    switch (kind) {
      case 0: {
        WebSection section = (WebSection) owner;
        String url = (String) data;
        com.google.gson.internal.bind.a_2.H(section, "this$0");
        com.google.gson.internal.bind.a_2.H(url, "$url");
        List routes = app.routing.ActionRouter.routes;
        app.routing.ActionRouter.route(section.activity, url, null);
        return;
      }
      default: {
        JsPromptResult result = (JsPromptResult) owner;
        View layout = (View) data;
        int zero = WebViewChromeClient.ZERO;
        com.google.gson.internal.bind.a_2.H(result, "$result");
        EditText input = (EditText) layout.findViewById(R.id.value);
        String text = input.getText().toString();
        // The prompt is confirmed even when the field is empty, with an empty string as its value.
        result.confirm(text);
      }
    }
  }
}
