// Stand-in for the tsign liveness SDK (cn.tsign, not served): colours and art of the SDK screens
// (resource ids). The stand-in shows no screens, so the style is only kept.
package cn.tsign.esign.tsignlivenesssdk.bean.custom;

import cn.tsign.esign.tsignlivenesssdk.enums.EnumLogo;

public class CustomStyle {
    private int titleBackgroundColor;
    private int titleTextColor;
    private int buttonBackgroundResource;
    private int buttonTextColor;
    private EnumLogo logoIconOrText = EnumLogo.icon;
    private int cameraCornerColor;

    public static CustomStyle getDefault() {
        return new CustomStyle();
    }

    public void setTitleBackgroundColor(int color) {
        titleBackgroundColor = color;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setButtonBackgroundResource(int resId) {
        buttonBackgroundResource = resId;
    }

    public void setButtonTextColor(int color) {
        buttonTextColor = color;
    }

    public void setLogoIconOrText(EnumLogo logo) {
        logoIconOrText = logo;
    }

    public void setCameraCornerColor(int color) {
        cameraCornerColor = color;
    }
}
