/*
 * Posts a snapshot of device settings as JSON and tells the callback only whether the call
 * succeeded. getBody copies fields from DeviceInfo, encodes booleans as 1 or 0, and leaves out
 * optional values that are null. notifyResult turns the inherited error description into FALSE
 * with the message, or TRUE with null.
 */
package ai.meldavex.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ai.meldavex.device.DeviceInfo;
import ai.meldavex.device.PushType;

import org.json.JSONObject;

public final class DeviceInfoRequest
  extends Request
{
  private final DeviceInfo deviceInfo;
  private final Function2<Boolean, String, Unit> callback;
  
  public DeviceInfoRequest(String domain, String protocol, DeviceInfo deviceInfo, boolean useCustomDomain, Function2<Boolean, String, Unit> callback)
  {
    super(Request.Method.POST, "/api/deviceInfo", Request.Type.PROTOCOL, useCustomDomain ? domain : "valet-data." + domain, protocol);
    this.deviceInfo = deviceInfo;
    this.callback = callback;
  }
  
  @Override
  public JSONObject getBody()
  {
    try
    {
      JSONObject object = new JSONObject();
      object.put("type", deviceInfo.getType());
      object.put("manufacturer", deviceInfo.getManufacturer());
      object.put("model", deviceInfo.getModel());
      // Booleans go out as the integers 1 and 0 rather than JSON true and false.
      Object analyticsEnabled = (deviceInfo.getAnalyticsEnabled() ? 1 : 0);
      object.put("analyticsEnabled", analyticsEnabled);
      Boolean notificationsEnabled = deviceInfo.getNotificationsEnabled();
      // When the notification setting is unknown (null), the key is omitted instead of being sent
      // as 0.
      if (notificationsEnabled != null)
      {
        boolean notificationsEnabledValue = notificationsEnabled.booleanValue() ? true : false;
        object.put("notificationsEnabled", notificationsEnabledValue ? 1 : 0);
      }
      String pushToken = deviceInfo.getPushToken();
      if (pushToken != null)
      {
        object.put("pushToken", pushToken);
      }
      PushType pushType = deviceInfo.getPushType();
      if (pushType != null)
      {
        // The push type is sent as its getValue result, not as the enum name.
        object.put("pushType", pushType.getValue());
      }
      object.put("osVersion", deviceInfo.getOsVersion());
      object.put("lang", deviceInfo.getLanguage());
      // The value is divided by 1000 before sending; for example, 7200000 is sent as 7200.
      object.put("timeZone", deviceInfo.getTimeZone() / 1000);
      object.put("timeZoneName", deviceInfo.getTimeZoneId());
      String userId = deviceInfo.getUserId();
      if (userId != null)
      {
        object.put("userId", userId);
      }
      // Tracking is always sent, encoded as 1 or 0 like analyticsEnabled.
      object.put("trackingAllowed", (deviceInfo.getTrackingAllowed() ? 1 : 0));
      return object;
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  @Override
  public void notifyResult()
  {
    String errorDescription = getErrorDescription();
    if (errorDescription != null)
    {
      // Failure is reported as Boolean.FALSE together with the error text.
      callback.invoke(Boolean.FALSE, errorDescription);
      return;
    }
    callback.invoke(Boolean.TRUE, null);
  }

  // Rethrows a checked exception without wrapping or declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
