/*
 * Reuses the event batching, size limit and callback handling of EventRequest, but posts to a
 * campaign-specific path. It does this by overriding getPath, which Request calls when it builds
 * the URL.
 */
package ai.meldavex.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CampaignEventRequest extends EventRequest
{
  private final String path;
  
  public CampaignEventRequest(String domain, String protocol, boolean useCustomDomain, int maxSize, Function2<java.util.List<ai.meldavex.event.Event>, String, Unit> callback)
  {
    super(domain, protocol, useCustomDomain, maxSize, callback);
    path = "/api/campaignEvents";
  }
  
  @Override
  public String getPath()
  {
    return this.path;
  }
}
