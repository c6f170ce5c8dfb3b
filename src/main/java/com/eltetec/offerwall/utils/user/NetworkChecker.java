package com.eltetec.offerwall.utils.user;

/**
 * The same check as utils.check.NetworkChecker.
 */
public class NetworkChecker extends com.eltetec.offerwall.utils.check.NetworkChecker {
}
