// Stands in for the Play-services cloud-messaging response callback under a relocated name.
package app.rpc;

public interface ResponseTask {
    void execute();
}
