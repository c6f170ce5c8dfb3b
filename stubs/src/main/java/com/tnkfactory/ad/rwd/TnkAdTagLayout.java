// Stand-in for the TNK ad SDK's TnkAdTagLayout (the SDK is not served): the point tag of a row.
package com.tnkfactory.ad.rwd;

public class TnkAdTagLayout {
    public int bgTagNoraml;
    public int bgTagCheck;
    public int tcTagNormal;
    public int tcTagCheck;
    public String tagNormalFormat;
    public String tagCheckFormat;
    public String pointUnitFormat;
}
