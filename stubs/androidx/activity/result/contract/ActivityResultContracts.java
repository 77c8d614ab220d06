// Stand-in for AndroidX's ActivityResultContracts: the "start an activity for a result" contract.
package androidx.activity.result.contract;

public class ActivityResultContracts {
    /**
     * Empty here, unlike AndroidX, where this contract builds intents.
     */
    public static class StartActivityForResult {
    }
}
