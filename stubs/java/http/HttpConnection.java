// Stands in for an HTTP client connection under a relocated name; failing calls release their pending work under its monitor.
package http;

public class HttpConnection {
}
