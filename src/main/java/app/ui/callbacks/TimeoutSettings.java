/*
 * MultiDex application subclass holding a single mutable timeoutMs value, initially 4800.
 */
package app.ui.callbacks;

public class TimeoutSettings extends androidx.multidex.MultiDexApplication {
    public long timeoutMs = 4800L;
}
