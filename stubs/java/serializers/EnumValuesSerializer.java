// Stands in for kotlinx-serialization's EnumSerializer under a relocated name: the enum's constants, whose descriptor TaggedCallback case 27 builds.
package serializers;

public class EnumValuesSerializer {
    public final Enum[] values;

    public EnumValuesSerializer(Enum[] values) {
        this.values = values;
    }
}
