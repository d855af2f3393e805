// Stand-in for the crash reporter's start-up entry point (obfuscated name): no crash reporting here.
package a.a.a.a;

import android.content.Context;

public class f {

    public static void a(Context context, Object... kits) {
    }
}
