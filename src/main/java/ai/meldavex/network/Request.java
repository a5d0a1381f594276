/*
 * Base for every HTTP call in this package. It holds the method, path, type, host and scheme,
 * builds the URL, and interprets the stored response. A sender sets the response through send or
 * setResponse. After that, getErrorDescription turns the status code into a message and
 * getRequestAllowedFrom turns it into a backoff date, both read from the stored response.
 * Subclasses customize getBody, getPath, getQueryString and isValid, which by default give no
 * body, the constructor path, no query and always valid. The size field is a plain counter that
 * batching subclasses use to enforce their byte limits.
 */
package ai.meldavex.network;

import app.browser.EasingCurves;

import gc.NumberRange;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rb.ButtonIcon;

public abstract class Request
{
  private final String domain;
  private final String protocol;
  private final Method method;
  private final String path;
  private final Type type;
  /**
   * Starts at 0 and changes only through setSize.
   */
  private int size;
  /**
   * Stays null until send or setResponse runs; a null response is reported as "no server
   * response".
   */
  private Response response;
  
  public enum Method {POST, GET}
  public enum Type {PROTOCOL, DOWNLOAD};

  public Request(Method method, String path, Type type, String domain, String protocol)
  {
    this.method = method;
    this.path = path;
    this.type = type;
    this.domain = domain;
    this.protocol = protocol;
  }
  
  /**
   * Null means the request has no body.
   */
  public JSONObject getBody()
  {
    return null;
  }
  
  public final String getDomain()
  {
    return this.domain;
  }
  
  public final String getErrorDescription() {
    String errorDescription;
    Response response = this.response;
    if (response == null)
    {
      errorDescription = "no server response";
    }
    else
    {
      Integer code = response != null ? Integer.valueOf(response.getCode()) : null;
      // Success codes: 200 up to, but not including, 300
      NumberRange statusCodeRange = ButtonIcon.until(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_MULT_CHOICE);
      boolean isSuccess = code != null && statusCodeRange.contains(code.intValue());
      int statusCode = HttpURLConnection.HTTP_OK;
      // Codes in the success range give null. Otherwise the code is matched against 401, 403, 404,
      // 429, 410 and 400 in turn, and any code not listed maps to "internal server error". For
      // example, 429 gives "over quota", and both 302 and 503 give "internal server error".
      if (isSuccess)
      {
        errorDescription = null;
      }
      else
      {
        statusCode = HttpURLConnection.HTTP_UNAUTHORIZED;
        if (code == null || code.intValue() != statusCode)
        {
          statusCode = HttpURLConnection.HTTP_FORBIDDEN;
          if (code == null || code.intValue() != statusCode)
          {
            statusCode = HttpURLConnection.HTTP_NOT_FOUND;
            if (code == null || code.intValue() != statusCode)
            {
              statusCode = 429;
              if (code == null || code.intValue() != statusCode)
              {
                statusCode = 410;
                if (code == null || code.intValue() != statusCode)
                {
                  statusCode = HttpURLConnection.HTTP_BAD_REQUEST;
                  if (code == null || code.intValue() != statusCode)
                  {
                    errorDescription = "internal server error";
                  }
                  else
                  {
                    errorDescription = "bad request";
                  }
                }
                else
                {
                  errorDescription = "apiKey is revoked";
                }
              }
              else
              {
                errorDescription = "over quota";
              }
            }
            else
            {
              errorDescription = "not found";
            }
          }
          else
          {
            // This message is the one for status 403.
            errorDescription = "either apiKey or applicationId doesn't match an existing app on the Grow platform";
          }
        }
        else
        {
          errorDescription = "missing authorization header";
        }
      }
    }
    return errorDescription;

  }
  
  public final Method getMethod()
  {
    return this.method;
  }
  
  /**
   * Not final: subclasses may override it, and getUrl uses the overriding path.
   */
  public String getPath()
  {
    return this.path;
  }
  
  public final String getProtocol()
  {
    return this.protocol;
  }
  
  /**
   * Null means no query is appended to the URL.
   */
  public String getQueryString()
  {
    return null;
  }
  
  /**
   * Returns when the next request may be sent, or null when there is no limit. Codes 401 and 410
   * block for a year, 403 for 4 hours, and 429 for 1 day.
   */
  public final Date getRequestAllowedFrom()
  {
    Date res = null;
    Response response = this.response;
    if (response != null)
    {
      Integer code = (response != null) ? Integer.valueOf(response.getCode()) : null;
      boolean isBlocked = false;
      // Statuses 401 and 410 share the one-year block. A 429 received at time t yields t plus
      // 86,400,000 ms. Every other code, and a missing response, returns null.
      if ((code != null && code.intValue() == HttpURLConnection.HTTP_UNAUTHORIZED) || (code != null && code.intValue() == 410))
      {
        isBlocked = true;
      }
      if (isBlocked)
      {
        long now = new Date().getTime();
        long yearMillis = TimeUnit.DAYS.toMillis(365L);
        res = new Date(now + yearMillis);
      }
      else if (code != null && code.intValue() == 403)
      {
        long now = new Date().getTime();
        long fourHoursMillis = TimeUnit.HOURS.toMillis(4L);
        res = new Date(now + fourHoursMillis);
      }
      else if (code != null && code.intValue() == 429)
      {
        long now = new Date().getTime();
        long oneDayMillis = TimeUnit.DAYS.toMillis(1L);
        res = new Date(now + oneDayMillis);
      }
    }
    return res;
  }
  
  public final Response getResponse()
  {
    return this.response;
  }
  
  public final int getSize()
  {
    return this.size;
  }
  
  public final Type getType()
  {
    return this.type;
  }
  
  /**
   * Defaults to true; batching subclasses override it to require at least one item.
   */
  public boolean isValid()
  {
    return true;
  }
  
  public abstract void notifyResult();
  
  public final void send(RequestSender sender)
  {
    // Replaces any earlier response. If the sender returns null, the error later reads as "no
    // server response".
    this.response = sender.send(this);
  }
  
  public final void setResponse(Response response)
  {
    this.response = response;
  }
  
  public final void setSize(int size)
  {
    this.size = size;
  }
  
  public final URL getUrl() {
    try
    {
      String str = (this.protocol + "://" + this.domain) + getPath();

      String query = getQueryString();
      if (query != null)
      {
        str = EasingCurves.concat(str, query);
      }
      return new URL(str);
    }
    catch (Throwable e)
    {
      // A malformed URL propagates unchecked through rethrow instead of being wrapped.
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
