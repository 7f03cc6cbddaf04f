// Stand-in for the ads SDK's ad listener (no ad network here): c is called when a load fails.
package b3;

public abstract class c_2 {
    public void c(j_2 error) {
    }
}
