// Stand-in for the TNK ad SDK's TnkAdDetailItemLayout (the SDK is not served): one action row of the detail popup.
package com.tnkfactory.ad.rwd;

public class TnkAdDetailItemLayout {
    public int layout;
    public int idAction;
    public int idTagPoint;
    public int idTagUnit;
}
