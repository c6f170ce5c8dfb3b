package co.vellezo.offerwall.ui.activity.offerwalllist

import co.vellezo.offerwall.ui.base.BaseFragment

/**
 * Base of the list screen's fragment; VellezoInternal.offerwallListFragment names the class to
 * build, through its no-argument constructor.
 */
abstract class BaseOfferwallListFragment : BaseFragment(), OfferwallListContract.View
