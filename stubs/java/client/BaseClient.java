// Stands in for the Play-services sign-in callbacks base class under a relocated name.
package client;

public abstract class BaseClient {
}
