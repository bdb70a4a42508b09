/*
 * Stand-in for the second ad SDK's interstitial, as the app calls it: it takes a unit id and a
 * request, and loads nothing (there is no ad server here).
 */
package c.d.b.a.a;

import android.content.Context;

public class h {
    public final Loader a = new Loader();
    public String unitId;

    public h(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public static class Loader {
        public c_2.b_2 request;

        /**
         * Keeps the request; nothing is loaded.
         */
        public void a(c_2.b_2 request) {
            this.request = request;
        }
    }
}
