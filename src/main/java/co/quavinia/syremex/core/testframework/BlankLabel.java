/*
 * A Label subclass with no data of its own, plus one shared instance held in INSTANCE.
 */
package co.quavinia.syremex.core.testframework;

public final class BlankLabel extends CoreTestFramework.Label {
    public static final BlankLabel INSTANCE = new BlankLabel();

    public BlankLabel() {
        super();
    }
}
