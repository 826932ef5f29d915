// Stand-in for the support library's FragmentActivity, served only as an AAR: hands on to the platform Activity.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
