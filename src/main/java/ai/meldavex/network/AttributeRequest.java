/*
 * Collects attributes into a POST request that is capped by a byte budget, then sends them as one
 * JSON body and reports the outcome to a callback. Callers add attributes one at a time until add
 * returns false. The running total is kept in the size counter inherited from Request, so the
 * limit check and the stored total share one value. After the send, notifyResult reads the
 * inherited error description and gives the callback either the collected list or an empty list
 * with the error.
 */
package ai.meldavex.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ai.meldavex.attribute.Attribute;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.EmptyList;

public final class AttributeRequest
  extends Request
{
  private final List<Attribute> attributes;
  private final int maxSize;
  private final Function2<List<Attribute>, String, Unit> callback;

  public AttributeRequest(String domain, String protocol, boolean useCustomDomain, int maxSize, Function2<List<Attribute>, String, Unit> callback)
  {
    // Unless useCustomDomain is set, the host gets a prefix, so "example.com" becomes
    // "valet-data.example.com".
    super(Request.Method.POST, "/api/attributes", Request.Type.PROTOCOL, useCustomDomain ? domain : "valet-data." + domain, protocol);
    this.maxSize = maxSize;
    this.callback = callback;
    this.attributes = new ArrayList();
  }
  
  public final boolean add(Attribute attribute)
  {
    String string = attribute.toJSON().toString();
    byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
    int sizeInBytes = bytes.length;
    // Size is the UTF-8 byte length of the attribute's JSON text. For example, with 900 bytes
    // held, a 150-byte attribute and maxSize 1000, the total is 1050, so it is rejected and
    // nothing changes. A total exactly equal to maxSize is accepted.
    if (getSize() + sizeInBytes > this.maxSize) {
      return false;
    }
    setSize(getSize() + sizeInBytes);
    this.attributes.add(attribute);
    return true;
  }
  
  @Override
  public JSONObject getBody()
  {
    try
    {
      JSONObject object = new JSONObject();
      JSONArray array = new JSONArray();
          
      // The body calls toJSON again for each attribute rather than reusing the text measured in
      // add.
      for (Attribute attribute:this.attributes) {
        array.put(attribute.toJSON());
      }
      object.put("attributes", array);
      return object;
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  @Override
  public boolean isValid()
  {
    // XOR with true negates the check, so the request is valid only once at least one attribute
    // has been added.
    return ((Collection)this.attributes).isEmpty() ^ true;
  }
  
  @Override
  public void notifyResult()
  {
    String errorDescription = getErrorDescription();
    if (errorDescription != null)
    {
      // On failure the callback gets EmptyList.INSTANCE rather than null, together with the error
      // text.
      this.callback.invoke(EmptyList.INSTANCE, errorDescription);
      return;
    }
    // On success the callback receives this request's own list object.
    this.callback.invoke(this.attributes, null);
  }

  // Rethrows a checked exception without wrapping or declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
