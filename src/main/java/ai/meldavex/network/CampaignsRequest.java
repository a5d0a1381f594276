/*
 * Fetches the list of in-app campaigns with a GET and decodes the server's JSON array into
 * Campaign objects for the callback. notifyResult first applies the inherited status-code check
 * and parses the body only when that check finds no error. Each array element is decoded on its
 * own with kotlinx.serialization, so an element that fails to decode is dropped and the rest still
 * reach the callback.
 */
package ai.meldavex.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ai.meldavex.campaign.Campaign;
import ai.meldavex.util.Logger;

import kotlin.jvm.internal.Reflection;

import g3.TextBuilder;

import java.util.ArrayList;

import org.json.JSONArray;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.SerializersKt;

public final class CampaignsRequest
  extends Request
{
  private final int screenDensity;
  private final String language;
  private final Function2<java.util.List<Campaign>, String, Unit> callback;
  private final Logger logger;
  
  public CampaignsRequest(String domain, String protocol, int screenDensity, String language, boolean useCustomDomain, Function2<java.util.List<Campaign>, String, Unit> callback, Logger logger)
  {
    super(Request.Method.GET, "/api/campaigns", Request.Type.PROTOCOL, useCustomDomain ? domain : "inapp." + domain, protocol);
    this.screenDensity = screenDensity;
    this.language = language;
    this.callback = callback;
    this.logger = logger;
  }
  
  @Override
  public String getQueryString()
  {
    return TextBuilder.appendAll(new StringBuilder("?dpi=").append(this.screenDensity).append("&lang="), this.language, "&version=2");
  }
  
  @Override
  public void notifyResult()
  {
    String errorDescription = getErrorDescription();
    // An error derived from the status code takes priority, and the callback then gets a null
    // list.
    if (errorDescription != null) {
      this.callback.invoke(null, errorDescription);
      return;
    }
    Response response = getResponse();
    if (response != null)
    {
      String str = response.getString();
      if (str != null) {
        try
        {
          JSONArray jsonArray = new JSONArray(str);
          ArrayList arrayList = new ArrayList();
          int length = jsonArray.length();
          for (int i = 0; i < length; i++)
          {
            try
            {
              Json json = Json.Default;
              // Each element is read with getString and that text is decoded. Any failure is
              // caught per element.
              String string = jsonArray.getString(i);
              arrayList.add(json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Campaign.class)), string));
            }
            catch (Throwable th)
            {
              Logger logger = this.logger;
              if (logger != null) {
                // The logger is optional; without one, invalid entries are skipped silently. For
                // example, three elements where #1 fails give a list of two and the log entry
                // "Campaign #1 is invalid".
                logger.e("Campaign #" + i + " is invalid", th);
              }
            }
          }
          this.callback.invoke(arrayList, null);
        }
        catch (Exception exception)
        {
          // Reached when the body cannot be parsed as a JSON array. The callback gets null and the
          // parser message appended to a fixed prefix.
          Function2<java.util.List<Campaign>, String, Unit> statusCheck = this.callback;
          StringBuilder sb = new StringBuilder();
          sb.append("unable to parse server response, ");
          sb.append(exception.getMessage());
          statusCheck.invoke(null, sb.toString());
        }
        return;
      }
    }
    // Reached after a successful status when there is no response or the response has no text
    // body.
    this.callback.invoke(null, "can't find campaign list in server response");
  }
}
