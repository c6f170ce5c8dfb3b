// Stand-in for the TNK ad SDK's TnkAdHeaderLayout (the SDK is not served): the point header.
package com.tnkfactory.ad.rwd;

public class TnkAdHeaderLayout {
    public int layout;
    public int idPointAmount;
    public int idPointUnit;
}
