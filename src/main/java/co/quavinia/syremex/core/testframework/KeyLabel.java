/*
 * Wraps one char as a label whose equality, hash and text all follow that char alone.
 */
package co.quavinia.syremex.core.testframework;

public final class KeyLabel extends CoreTestFramework.Label {
    public final char label;

    public KeyLabel(char c) {
        super();
        this.label = c;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyLabel)) {
            return false;
        }
        // Only the char is compared, so two KeyLabels built from 'a' are equal, and no other Label
        // type ever equals a KeyLabel.
        return this.label == ((KeyLabel) obj).label;
    }

    @Override
    public final int hashCode() {
        // Character.hashCode is the char's own code, so 'a' hashes to 97, consistent with equals.
        return Character.hashCode(this.label);
    }

    @Override
    public final String toString() {
        return "Key(label=" + this.label + ")";
    }
}
