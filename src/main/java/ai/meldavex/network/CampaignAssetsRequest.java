/*
 * Downloads the asset file for one in-app message, identified by its id, with a GET of download
 * type. It then passes the resulting file and any error description to the callback. The query
 * string carries the screen density, the language and a fixed version parameter.
 */
package ai.meldavex.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import g3.TextBuilder;

public final class CampaignAssetsRequest
  extends Request
{
  private final String messageId;
  private final int screenDensity;
  private final String language;
  private final Function2<java.io.File, String, Unit> callback;
  
  public CampaignAssetsRequest(String messageId, String domain, String protocol, int screenDensity, String language, boolean useCustomDomain, Function2<java.io.File, String, Unit> callback)
  {
    // The message id becomes part of the path. The host is prefixed with "inapp." unless a custom
    // domain is used.
    super(Request.Method.GET, "/api/campaign/" + messageId, Request.Type.DOWNLOAD, useCustomDomain ? domain : "inapp." + domain, protocol);
    this.messageId = messageId;
    this.screenDensity = screenDensity;
    this.language = language;
    this.callback = callback;
  }
  
  @Override
  public String getQueryString()
  {
    return TextBuilder.appendAll(new StringBuilder("?dpi=").append(screenDensity).append("&lang="), language, "&version=2");
  }

  public final String getMessageId()
  {
    return messageId;
  }
  
  @Override
  public void notifyResult()
  {
    Function2<java.io.File, String, Unit> statusCheck = callback;
    Response response = getResponse();
    // The file is null when there is no response. A response with an error status still yields its
    // file, so the callback can receive a file together with an error.
    statusCheck.invoke(response != null ? response.getFile() : null, getErrorDescription());
  }
}
