package c.c.b.d.g.a;

// Stand-in for the ad SDK's remote interstitial service (not rebuilt): p0() is "is loaded".

import android.os.RemoteException;

public interface uk2 {
    boolean p0() throws RemoteException;
}
