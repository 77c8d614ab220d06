// Stand-in for AndroidX's ActivityResultLauncher: launch(input) starts the activity.
package androidx.activity.result;

public interface ActivityResultLauncher<I> {
    void launch(I input);
}
