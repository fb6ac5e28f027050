// Stand-in for the tsign liveness SDK (cn.tsign, not served): logo as icon or text.
package cn.tsign.esign.tsignlivenesssdk.enums;

public enum EnumLogo {
    icon,
    text
}
