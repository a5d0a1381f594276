// Stand-in for javax.inject's Provider (as Firebase's generated factories use it) under a relocated name.
package app.factory;

public interface InstanceFactory {
    Object get();
}
