// Stand-in for Compose's PositionCalculator under a relocated name (y = screenToLocal, n = localToScreen).
package app.state;

public interface ScreenPositionMapper {
    long y(long screenPosition);

    long n(long localPosition);
}
