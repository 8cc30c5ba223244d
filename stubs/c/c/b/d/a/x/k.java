package c.c.b.d.a.x;

// Stand-in for the ad SDK's native ad (not rebuilt; shrunk names kept): b() is its headline,
// a_2.m(ad) its loaded listener.
public class k {
    private final String headline;

    public k(String headline) {
        this.headline = headline;
    }

    public String b() {
        return headline;
    }

    public interface a_2 {
        void m(k nativeAd);
    }
}
