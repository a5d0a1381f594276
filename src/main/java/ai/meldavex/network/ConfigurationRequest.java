package ai.meldavex.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts to the given domain as is, with no subdomain prefix.
 */
public final class ConfigurationRequest
  extends Request
{
  private final Function2<JSONObject, String, Unit> callback;
  
  public ConfigurationRequest(String domain, String protocol, Function2<JSONObject, String, Unit> callback)
  {
    super(Request.Method.POST, "/api/configuration", Request.Type.PROTOCOL, domain, protocol);
    this.callback = callback;
  }
  
  @Override
  public void notifyResult()
  {
    // A body that is not valid JSON throws from the constructor. That exception is caught and its
    // description is passed to the callback when no other error is present.
    try
    {
      Function2<JSONObject, String, Unit> statusCheck = this.callback;
      Response response = getResponse();
      JSONObject json = null;
      String parseError = null;
      
      if (response != null)
      {
        String string = response.getString();
        if (string != null) {
          try
          {
            json = new JSONObject(string);
          }
          catch (JSONException e)
          {
            parseError = e.toString();
          }
        }
      }
      String errorDescription = getErrorDescription();
      if (errorDescription == null) {
        errorDescription = parseError;
      }

      // The JSON object and the error text are sent together. Either may be null, and a JSON error
      // body can arrive with a non-null error.
      statusCheck.invoke(json, errorDescription);
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }

  // Rethrows a checked exception without wrapping or declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
