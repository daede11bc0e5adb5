/*
 * Holds a name, value and encryption type and renders them as one indented line of text.
 */
package app;

public final class ReportEntry {
    public ReportField name;
    public EncryptionType encryptionType;
    public ReportField value;

    public ReportEntry(ReportField name, ReportField value, EncryptionType encryptionType) {
        this.name = name;
        this.value = value;
        this.encryptionType = encryptionType;
    }

    @Override
    public final String toString() {
        // Output looks like "    Name = a,     Value = b;     EncryptionType as value = c; ", with
        // each part built separately and concatenated at the end.
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append("    Name = ");
        nameBuilder.append(this.name.toString());
        nameBuilder.append(", ");
        String valueText = "";
        String namePart = nameBuilder.toString();
        StringBuilder valueBuilder = new StringBuilder();
        valueBuilder.append("    Value = ");
        // A null value prints as empty text, but a null name or encryptionType throws a
        // NullPointerException.
        if (this.value != null) {
            valueText = this.value.toString();
        }
        valueBuilder.append(valueText);
        valueBuilder.append("; ");
        String valuePart = valueBuilder.toString();
        StringBuilder typeBuilder = new StringBuilder();
        typeBuilder.append("    EncryptionType as value = ");
        typeBuilder.append(this.encryptionType.toString());
        typeBuilder.append("; ");
        return namePart + valuePart + typeBuilder.toString();
    }
}
