/*
 * Registers a device for QA with a POST that carries its name and, when present, its model and
 * token. notifyResult passes the raw HTTP status code, or null when there is no response, along
 * with the inherited error description, and leaves the code for the caller to interpret.
 */
package ai.meldavex.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class QaDeviceRegistrationRequest
  extends Request
{
  private final Function2<Integer, String, Unit> callback;
  private final String name;
  private final String model;
  private final String token;
  
  public QaDeviceRegistrationRequest(String domain, String protocol, String name, String model, String token, Function2<Integer, String, Unit> callback)
  {
    super(Request.Method.POST, "/api/registerQaDevice", Request.Type.PROTOCOL, domain, protocol);
    this.name = name;
    this.model = model;
    this.token = token;
    this.callback = callback;
  }
  
  @Override
  public JSONObject getBody()
  {
    try
    {
      JSONObject object = new JSONObject();
      object.put("name", this.name);
      String str = this.model;
      // Model and token are left out of the body when null, rather than being sent as null values.
      if (str != null)
      {
        object.put("model", str);
      }
      if (this.token != null)
      {
        object.put("token", this.token);
      }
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
    Function2<Integer, String, Unit> statusCheck = this.callback;
    Response response = getResponse();
    Integer code = response != null ? Integer.valueOf(response.getCode()) : null;

    // The code and the error text can both be non-null at once, for example 404 with "not found".
    statusCheck.invoke(code, getErrorDescription());
  }

  // Rethrows a checked exception without wrapping or declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
