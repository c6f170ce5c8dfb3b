// Stand-in for the TNK ad SDK's TnkLayout (the SDK is not served): the offerwall look, set field by field.
package com.tnkfactory.ad;

import com.tnkfactory.ad.rwd.TnkAdWallLayout;

public class TnkLayout {
    public TnkAdWallLayout adwall = new TnkAdWallLayout();
}
