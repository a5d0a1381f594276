// Stand-in for Compose UI's AnnotatedString under a relocated name.
package text;

public interface StyledText {
}
