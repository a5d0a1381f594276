/*
 * Immutable holder for the outcome of a request: the HTTP status code plus a text body and a
 * downloaded file, each of which callers treat as possibly null.
 */
package ai.meldavex.network;

import java.io.File;

public final class Response
{
  private final int code;
  private final File file;
  private final String string;
  
  /**
   * The arguments come in the order code, string, file, which differs from the field order.
   */
  public Response(int code, String string, File file)
  {
    this.code = code;
    this.file = file;
    this.string = string;
  }
  
  public final int getCode()
  {
    return this.code;
  }
  
  public final File getFile()
  {
    return this.file;
  }
  
  public final String getString()
  {
    return this.string;
  }
}
