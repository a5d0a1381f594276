// Stand-in for a Firebase component interface under a relocated name, asked for as a set; the files call nothing on it.
package app.sampling;

public interface Sampler {
}
