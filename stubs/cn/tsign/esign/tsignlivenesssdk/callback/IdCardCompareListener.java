// Stand-in for the tsign liveness SDK (cn.tsign, not served): lets the app accept or refuse the
// ID card that was read.
package cn.tsign.esign.tsignlivenesssdk.callback;

public interface IdCardCompareListener {
    boolean compare(String idCard, String name);
}
