// Stand-in for AndroidX's ActivityResultCallback, under the name the app calls: a(result).
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
