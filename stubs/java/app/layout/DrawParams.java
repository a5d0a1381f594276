// Stand-in for Compose UI's BuildDrawCacheParams under a relocated name.
package app.layout;

public interface DrawParams {
}
