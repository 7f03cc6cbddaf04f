// Stand-in for the ads SDK's full-screen content callback (no ad network here): c is called when
// the ad is dismissed.
package androidx.activity.result;

public abstract class c_2 {
    public void c() {
    }
}
