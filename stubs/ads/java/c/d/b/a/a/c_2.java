/*
 * Stand-in for the second ad SDK's request classes, as the app calls them: a builder (a_2) that
 * collects test devices into the request (b_2). No ad is ever requested from a server here.
 */
package c.d.b.a.a;

import java.util.HashSet;

public class c_2 {
    public final b_2 a;

    c_2(b_2 request) {
        this.a = request;
    }

    /**
     * The request's contents: the test devices in d.
     */
    public static class b_2 {
        public final HashSet<String> d = new HashSet<>();

        public void a(String testDevice) {
            d.add(testDevice);
        }
    }

    /**
     * Builder: a() makes the request.
     */
    public static class a_2 {
        public final b_2 a = new b_2();

        public c_2 a() {
            return new c_2(a);
        }
    }
}
