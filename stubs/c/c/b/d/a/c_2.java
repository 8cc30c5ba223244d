package c.c.b.d.a;

// Stand-in for the ad SDK's ad listener (not rebuilt): t(code) failed to load, q() closed,
// E() loaded.
public abstract class c_2 {
    public void t(int errorCode) {
    }

    public void q() {
    }

    public void E() {
    }
}
