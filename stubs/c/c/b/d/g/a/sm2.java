package c.c.b.d.g.a;

// Stand-in for the ad SDK's interstitial manager (not rebuilt): e is the loaded ad's service,
// null while none is loaded.
public class sm2 {
    public uk2 e;
}
